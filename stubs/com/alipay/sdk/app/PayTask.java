// Stand-in for the Alipay SDK (com.alipay.sdk), a billing service. Nothing is paid: pay() answers
// resultStatus 6001 (cancelled by the user) in Alipay's result format. Only a test may make the
// next payment answer another status, through setNextResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static String nextResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next pay() answers (for example "9000", paid). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public String pay(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = CANCELLED;
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }
}

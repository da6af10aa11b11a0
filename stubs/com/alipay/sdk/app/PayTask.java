// Stand-in for the Alipay SDK (com.alipay.sdk), a billing service. Nothing is paid: pay() answers
// resultStatus 6001 (cancelled by the user) in Alipay's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores the order; Alipay's call pays it.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + CANCELLED + "};memo={};result={}";
    }
}

// Stand-in for Umeng's push SDK (com.umeng.message). There is no push server to register with,
// so registration reports failure to its callback, no device token is given and no notification
// ever arrives to show or to click.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push server");
    }

    /**
     * The number is ignored here; Umeng's PushAgent caps how many of its notifications show at
     * once.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}

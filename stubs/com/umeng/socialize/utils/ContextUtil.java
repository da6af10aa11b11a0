// Stand-in for Umeng's share SDK (com.umeng.socialize): the application context the SDK was
// started with (UMShareAPI.get sets it).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}

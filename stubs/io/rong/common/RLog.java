// Stand-in for RongCloud IM SDK 2.x (io.rong.common.RLog): the SDK's log, onto android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

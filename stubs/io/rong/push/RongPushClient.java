// Stand-in for RongCloud IM SDK 2.x (io.rong.push.RongPushClient): registration with the phone makers'
// push services. There is no push server here, so registering does nothing.
package io.rong.push;

import android.content.Context;

public class RongPushClient {
    public static void registerHWPush(Context context) {
    }

    public static void registerMiPush(Context context, String appId, String appKey) {
    }
}

// Stand-in for Umeng's share SDK (com.umeng.socialize): the app keys of each platform. With no
// platform app on the device nothing would use them, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}

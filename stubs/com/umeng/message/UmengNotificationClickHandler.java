// Stand-in for Umeng's push SDK (com.umeng.message): the type of the handler the app gives for
// clicks on push notifications. No push server is reachable, so no notification ever arrives.
package com.umeng.message;

public class UmengNotificationClickHandler {
}

package com.belderen.privateboard.im.service;

import com.umeng.message.UmengNotificationClickHandler;

/**
 * 推送通知的点击处理，由 MyApplication 交给友盟推送。点击时按 SDK 的默认处理打开应用。
 */
public class NotificationClickHandler extends UmengNotificationClickHandler {
}

/*
 * Gathers share-page addresses, QR-code contents and third-party app ids and keys as compile-time
 * constants. Every page address is built on SHARE_HOST, so changing that one value moves them all.
 * Because the values are constant expressions, classes that use them take in the value when they
 * are compiled.
 */
package com.belderen.privateboard.utils;

/**
 * 应用常量：分享页地址和第三方平台的 id。
 * 第三方的 id 与密钥只是占位值，发布时换成在各平台申请到的值。
 */
public class AppConstants {
    /** 分享页所在的站点 */
    private static final String SHARE_HOST = "https://share.boardapp.example/";

    // 分享页，后面拼接 ?参数=id
    public static final String DYNAMIC_SHARE_URL = SHARE_HOST + "share/dynamic.html";
    public static final String EMERGENCY_SHARE_URL = SHARE_HOST + "share/help.html";
    public static final String WANT_ASK_SHARE_URL = SHARE_HOST + "share/fenda.html";
    public static final String EXPERT_SHARE_URL = SHARE_HOST + "share/expert.html";
    public static final String TUTOR_SHARE_URL = SHARE_HOST + "share/master.html";
    public static final String AUDIO_SHARE_URL = SHARE_HOST + "share/audio.html";
    public static final String AUDIO_SERIES_SHARE_URL = SHARE_HOST + "share/audioList.html";
    public static final String SHOW_SHARE_URL = SHARE_HOST + "share/roadshow.html";
    public static final String LIVE_SHARE_URL = SHARE_HOST + "share/live.html";
    /**
     * liveShareUrl and SHARE_URL are the same string as LIVE_SHARE_URL, so all three open the live
     * page.
     */
    public static final String liveShareUrl = LIVE_SHARE_URL;
    public static final String SHARE_URL = LIVE_SHARE_URL;
    /** 在线课程分享页 */
    public static final String shareUrl = SHARE_HOST + "share/course.html";

    // 二维码内容：个人名片和群名片
    public static final String QR_CODE_BASE_URL = SHARE_HOST + "qrcode/user.html";
    public static final String QR_CODE_URL = SHARE_HOST + "qrcode/group.html";

    // 微信（登录、分享、支付共用一个应用）
    public static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * WEIXIN_APP_ID and WX_APP_ID are aliases of WECHAT_APP_ID, so one assignment serves every
     * caller, whichever name it uses.
     */
    public static final String WEIXIN_APP_ID = WECHAT_APP_ID;
    public static final String WX_APP_ID = WECHAT_APP_ID;
    public static final String WEIXIN_APP_SECRET = "WECHAT_APP_SECRET_PLACEHOLDER";

    // QQ
    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    public static final String QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER";

    // Sophix 热修复
    public static final String SOPHIX_ID_SECRET = "SOPHIX_ID_SECRET_PLACEHOLDER";
    public static final String SOPHIX_APP_SECRET = "SOPHIX_APP_SECRET_PLACEHOLDER";
    public static final String SOPHIX_RSA_SECRET = "SOPHIX_RSA_SECRET_PLACEHOLDER";
}

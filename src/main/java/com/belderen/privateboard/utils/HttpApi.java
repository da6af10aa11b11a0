/*
 * Builds the addresses of the app's H5 pages from one base: the system property when it is set,
 * otherwise the default host, followed by "board-h5/".
 */
package com.belderen.privateboard.utils;

/**
 * 服务器地址的设置,和网页(WebViewActivity打开的H5页面)的地址,在API服务器下。
 */
public class HttpApi {

    /**
     * 系统属性:设置后API服务器(RetrofitClient)、IM服务器(ImBaseApi)、网页和七牛上传都用这个地址
     * (如API服务器的替身),否则用代码给的地址。
     */
    public static final String API_HOST_PROPERTY = "privateboard.api.host";

    /**
     * Read once, when the class is first initialised; setting the property later changes nothing.
     * The value is joined as is, so it must end in "/": a value of X/ gives
     * X/board-h5/dailyTreasure.html.
     */
    public static final String H5_URL = System.getProperty(API_HOST_PROPERTY, "https://api.boardapp.example/") + "board-h5/";

    //每日夺宝
    public static final String DAILY_TREASURE_URL = H5_URL + "dailyTreasure.html";
    //会员等级说明
    public static final String MEMBER_LEVEL_URL = H5_URL + "memberLevel.html";
    //投诉
    public static final String COMPLAINT_URL = H5_URL + "complaint.html";
    //音频详情
    public static final String AUDIO_DETAIL_URL = H5_URL + "audioDetail.html";
    //音频系列
    public static final String AUDIO_SERIES_URL = H5_URL + "audioSeries.html";
    //使用说明
    public static final String USER_GUIDE_URL = H5_URL + "userGuide.html";
    //第三方服务
    public static final String THIRD_PARTY_URL = H5_URL + "thirdParty.html";
    //企业诊断
    public static final String ENTERPRISE_DIAGNOSIS_URL = H5_URL + "enterpriseDiagnosis.html";
    //我的诊断
    public static final String MY_DIAGNOSIS_URL = H5_URL + "myDiagnosis.html";
    //申请路演
    public static final String APPLY_ROADSHOW_URL = H5_URL + "applyRoadshow.html";
}

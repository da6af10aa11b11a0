/*
 * Builds the body that UserInfoRequest.smsQuickLogin posts: the constructor stores the login
 * inputs, while an instance initializer fills in app and device details each time an object is
 * created.
 */
package com.belderen.privateboard.request;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.utils.AppUtils;

public class SMSQuickLoginRequest {

    private String advert;
    private String appVersion;
    private String deviceName;
    private String deviceNo;
    private String ipv4;
    private String ipv6;
    private String latitude;
    private String longitude;
    private String osVersion;
    private String random;
    private String uuid;
    private String vpn;
    private String areaCode;
    private String msisdn;
    private String verifyCode;

    /**
     * The constructor stores random, verifyCode, areaCode and msisdn as given, including null.
     */
    public SMSQuickLoginRequest(String random, String verifyCode, String areaCode, String msisdn) {
        this.random = random;
        this.verifyCode = verifyCode;
        this.areaCode = areaCode;
        this.msisdn = msisdn;
    }

    {
        // Instance initializers run before the constructor body, so each new instance captures
        // these values at that moment. Any field set neither here nor in the constructor keeps
        // Java's default of null.
        appVersion = AppUtils.getVersionName(MyApplication.getAppContext());
        osVersion = AppUtils.getOsVersion();
        deviceName = AppUtils.getBrand();
        deviceNo = AppUtils.getModel();
        uuid = AppUtils.getDeviceId2(MyApplication.getAppContext());
        ipv4 = AppUtils.getIpAddress();
    }
}

/*
 * Login request body that records credentials plus device details read from AppUtils each time an
 * instance is built.
 */
package com.belderen.privateboard.model;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.utils.AppUtils;

public class UserLoginRequestModel {


    /**
     * msisdn               //手机号
     * password             //密码
     * openId : null        //微信或者qq
     * type : null          //注册类型 0微信 1qq
     */
    private String username;
    private String password;
    private String openId;
    private String type;
    /**
     * These initializers run before the constructor body, in declaration order, so
     * MyApplication.getAppContext() must already be usable whenever an instance is created.
     */
    private String appVersion = AppUtils.getVersionName(MyApplication.getAppContext());
    private String osVersion = AppUtils.getOsVersion();
    private String deviceName = AppUtils.getBrand();
    private String deviceNo = AppUtils.getModel();
    private String uuid = AppUtils.getDeviceId2(MyApplication.getAppContext());
    private String ipv4 = AppUtils.getIpAddress();
    private String ipv6;
    private String vpn;
    private String latitude;
    private String longitude;
    private String advert;

    /**
     * 账号密码登录
     */
    public UserLoginRequestModel(String username, String password, String openId, String type) {
        // Only the four login fields are set here; the device values come from the initializers
        // above.
        this.username = username;
        this.password = password;
        this.openId = openId;
        this.type = type;
    }
}

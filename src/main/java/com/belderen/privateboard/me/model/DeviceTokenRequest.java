/*
 * Request body for MeRequest.upLoadDeviceToken, carrying the push device token given to the
 * constructor.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：上传devicetoken的请求对象
 */
public class DeviceTokenRequest {
    private String deviceToken; //	deviceToken	String	t	设备token，用户消息推送
    public DeviceTokenRequest(String deviceToken){
        this.deviceToken=deviceToken;
    }
}

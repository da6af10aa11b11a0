/*
 * Holds the thirteen strings posted as the body of UserInfoRequest.userRegister. They combine
 * msisdn, verification and password values with openId, token and profile fields in one object.
 */
package com.belderen.privateboard.request;

/**
 * 用户注册的请求参数 Model
 */
public class UserRegisterRequest {

    String random;
    String areaCode;
    String verifyCode;
    String msisdn;
    String password;
    String expiresIn;
    String refreshToken;
    String openId;
    String objectId;
    String type;
    String avatar;
    String nickName;
    String accessToken;

    /**
     * Every parameter is a String taken by position, so swapped arguments still compile and end up
     * in the wrong fields. Any argument may be null and is stored as is.
     */
    public UserRegisterRequest(String random, String areaCode, String verifyCode, String msisdn, String password, String expiresIn, String refreshToken, String openId, String objectId, String type, String avatar, String nickName,String accessToken) {
        this.random = random;
        this.areaCode = areaCode;
        this.verifyCode = verifyCode;
        this.msisdn = msisdn;
        this.password = password;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.openId = openId;
        this.objectId = objectId;
        this.type = type;
        this.avatar = avatar;
        this.nickName = nickName;
        this.accessToken=accessToken;
    }

}

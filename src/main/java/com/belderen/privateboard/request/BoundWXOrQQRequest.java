/*
 * Request holder for binding a WeChat or QQ account to a user, filled once through the constructor
 * and without setters.
 */
package com.belderen.privateboard.request;

public class BoundWXOrQQRequest {
    //过期时间
    String expiresIn;
    //刷新token
    String refreshToken;
    //对应第三方的openId
    String openId;
    //用户的userId
    String objectId;
    //绑定类型  0微信，1QQ
    String type;
    //头像
    String avatar;
    String nickname;
    //token
    String accesstoken;

    /**
     * Takes eight Strings in field order, so a misplaced argument compiles without error.
     */
    public BoundWXOrQQRequest(String expiresIn, String refreshToken, String openId, String objectId, String type, String avatar, String nickname, String accesstoken) {
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.openId = openId;
        this.objectId = objectId;
        this.type = type;
        this.avatar = avatar;
        this.nickname = nickname;
        this.accesstoken = accesstoken;
    }
}

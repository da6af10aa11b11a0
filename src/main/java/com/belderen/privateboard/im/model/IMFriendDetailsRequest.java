/*
 * User ID body shared by getFriendDetails, getFriendHomePage and getFriendSimpleInfo in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:获取IM好友详细信息请求
 */

public class IMFriendDetailsRequest {
    private String userId;

    public IMFriendDetailsRequest(String userId) {
        this.userId = userId;
    }
}

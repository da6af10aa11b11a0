/*
 * User ID body for isFriend in IMRequest, answered with IsFriendModel.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:判断对方是否为你的好友Request
 */

public class IsFriendRequest {
    private String userId;

    public IsFriendRequest(String userId) {
        this.userId = userId;
    }
}

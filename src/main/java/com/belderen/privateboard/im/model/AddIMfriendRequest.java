/*
 * User ID body shared by addIMFriend and agreeFriend in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:IM添加好友请求
 */

public class AddIMfriendRequest {
    private String userId;

    public AddIMfriendRequest(String userId) {
        this.userId = userId;
    }
}

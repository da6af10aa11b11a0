/*
 * User ID body for attentionFriend in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:关注好友请求
 */

public class AttentionFriendRequest {
    private String userId;

    public AttentionFriendRequest(String userId) {
        this.userId = userId;
    }
}

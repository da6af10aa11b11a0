/*
 * Wraps a single userId, set once in the constructor.
 */
package com.belderen.privateboard.request;

/**
 * 取消关注好友请求
 */

public class CancelAttentionFriendRequest {


    private String userId;
    public CancelAttentionFriendRequest(String userId) {
        this.userId = userId;
    }
}

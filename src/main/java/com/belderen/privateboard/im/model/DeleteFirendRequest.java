/*
 * User ID body for deleteFirend in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:删除我的好友请求
 */

public class DeleteFirendRequest {
    private String userId;

    public DeleteFirendRequest(String userId) {
        this.userId = userId;
    }
}

/*
 * User ID body for removeBlackList in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:从黑名单中移除request
 */

public class RemoveBlackListRequest {
    private String userId;

    public RemoveBlackListRequest(String userId) {
        this.userId = userId;
    }
}

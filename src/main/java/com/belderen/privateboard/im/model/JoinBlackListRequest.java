/*
 * User ID body for joinBlackList in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:加入到黑名单request
 */

public class JoinBlackListRequest {
    private String userId;

    public JoinBlackListRequest(String userId) {
        this.userId = userId;
    }
}

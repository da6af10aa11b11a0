/*
 * Group ID body for isJoinGroup in IMRequest; it carries no user ID.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:查询某人是否已加入本群接口Request
 */

public class IsJoinGroupRequest {
    private String groupId;

    public IsJoinGroupRequest(String groupId) {
        this.groupId = groupId;
    }
}

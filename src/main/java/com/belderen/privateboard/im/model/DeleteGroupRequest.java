/*
 * Group ID body for deleteGroup in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:删除群组请求
 */

public class DeleteGroupRequest {
    private String groupId;

    public DeleteGroupRequest(String groupId) {
        this.groupId = groupId;
    }
}

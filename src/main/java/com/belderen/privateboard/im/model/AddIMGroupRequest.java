/*
 * Group ID body for addIMGroup in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:申请添加指定群组请求
 */

public class AddIMGroupRequest {
    private String groupId;

    public AddIMGroupRequest(String groupId) {
        this.groupId = groupId;
    }
}

/*
 * Group ID body shared by getGroupMemberList and getGroupInfo in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * 群信息请求
 */

public class GroupInfoRequest {
    // groupId 群ID
    private String groupId;

    public GroupInfoRequest(String groupId) {
        this.groupId = groupId;
    }
}

/*
 * Request body for addGroupMember in IMRequest, holding a group ID and one usersId string; callers
 * join several IDs themselves, e.g. "u1,u2", since nothing here splits or checks it.
 */
package com.belderen.privateboard.im.model;

/**
 * 加入群成员请求
 */

public class AddGroupMemberRequest {
    // 群ID
    private String groupId;
    // 用户ID,多个用户之间用逗号分隔
    private String usersId;


    public AddGroupMemberRequest(String groupId, String usersId) {
        this.groupId = groupId;
        this.usersId = usersId;
    }

    @Override
    public String toString() {
        return "AddGroupMemberRequest{" +
                "groupId='" + groupId + '\'' +
                ", usersId='" + usersId + '\'' +
                '}';
    }
}

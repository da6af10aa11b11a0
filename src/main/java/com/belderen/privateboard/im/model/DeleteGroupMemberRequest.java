/*
 * Request body for deleteGroupMember in IMRequest; usersId is passed on as one string, e.g.
 * "u1,u2", unsplit.
 */
package com.belderen.privateboard.im.model;

/**
 * 删除群成员请求
 */

public class DeleteGroupMemberRequest {
    // groupId 群ID
    private String groupId;
    // usersId 多个用逗号分隔
    private String usersId;

    public DeleteGroupMemberRequest(String groupId, String usersId) {
        this.groupId = groupId;
        this.usersId = usersId;
    }
}

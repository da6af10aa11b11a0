/*
 * Carries the requesting userId and the groupId when a group join is approved.
 */
package com.belderen.privateboard.request;

public class ConsentJoinGroupRequest {

    //加群请求人的userId
    String userId;
    //群Id
    String groupId;

    public ConsentJoinGroupRequest(String userId, String groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }
}

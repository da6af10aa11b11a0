/*
 * Request body pairing a group id with a user id; both are fixed at construction.
 */
package com.belderen.privateboard.tutorExpert.request;

public class TransferGroupRequest {

    private String groupId;

    private String userId;

    public TransferGroupRequest(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }
}

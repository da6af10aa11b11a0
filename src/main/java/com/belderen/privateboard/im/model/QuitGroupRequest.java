/*
 * Group ID body for quitGroup in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * 退出群
 */

public class QuitGroupRequest {

    private String groupId;


    public QuitGroupRequest(String groupId) {
        this.groupId = groupId;
    }
}

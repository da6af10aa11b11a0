/*
 * Request body for modifyFirendNoteName in IMRequest, pairing a user ID with the displayName to
 * set for that user.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:修改好友备注名请求
 */

public class ModifyFirendNoteNameRequest {
    private String userId;
    private String displayName;

    public ModifyFirendNoteNameRequest(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }
}

/*
 * Request body holding one pupil user id, set once in the constructor.
 */
package com.belderen.privateboard.me.model;

/**
 * 接受某人分答
 */
public class AcceptRequest {
    String pupilUserId;

    public AcceptRequest(String pupilUserId) {
        this.pupilUserId = pupilUserId;
    }
}

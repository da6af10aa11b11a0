/*
 * Same single-field shape as AcceptRequest: a pupil user id set at construction.
 */
package com.belderen.privateboard.me.model;

public class AcceptRequestModel {

    String pupilUserId;

    public AcceptRequestModel(String pupilUserId) {
        this.pupilUserId = pupilUserId;
    }
}

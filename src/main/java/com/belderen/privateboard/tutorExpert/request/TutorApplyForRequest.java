/*
 * Request body for getApplyFor, carrying only masterUserId.
 */
package com.belderen.privateboard.tutorExpert.request;

public class TutorApplyForRequest {

    private String masterUserId;

    public TutorApplyForRequest(String masterUserId) {
        this.masterUserId = masterUserId;
    }
}

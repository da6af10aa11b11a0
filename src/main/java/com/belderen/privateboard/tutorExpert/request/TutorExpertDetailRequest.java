/*
 * Request body with a public userId, used by both the tutor and the expert detail calls.
 */
package com.belderen.privateboard.tutorExpert.request;

public class TutorExpertDetailRequest {

    public String userId;

    public TutorExpertDetailRequest(String userId) {
        this.userId = userId;
    }
}

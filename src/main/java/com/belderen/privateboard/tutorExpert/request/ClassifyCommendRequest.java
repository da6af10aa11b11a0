/*
 * Request body carrying the first-level classify id for both classify-commend calls.
 */
package com.belderen.privateboard.tutorExpert.request;

public class ClassifyCommendRequest {

    private String firstClassifyId;

    public ClassifyCommendRequest(String firstClassifyId) {
        this.firstClassifyId = firstClassifyId;
    }
}

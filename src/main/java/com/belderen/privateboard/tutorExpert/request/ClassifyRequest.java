/*
 * Request body with a single type string for the classify calls.
 */
package com.belderen.privateboard.tutorExpert.request;

public class ClassifyRequest {

    private String type;


    public ClassifyRequest(String type) {
        this.type = type;
    }
}

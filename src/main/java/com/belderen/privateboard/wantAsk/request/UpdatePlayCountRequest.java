/*
 * Wraps a single fendaId string as a request body.
 */
package com.belderen.privateboard.wantAsk.request;

public class UpdatePlayCountRequest {

//    fendaId	String　	分答ID
    String fendaId;

    public UpdatePlayCountRequest(String fendaId) {
        this.fendaId = fendaId;
    }
}

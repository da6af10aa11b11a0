/*
 * Wraps one fendaId string; the constructor stores it as given, null included.
 */
package com.belderen.privateboard.request;

public class UpdatePlayCountRequest {

    String fendaId;

    public UpdatePlayCountRequest(String fendaId) {
        this.fendaId = fendaId;
    }
}

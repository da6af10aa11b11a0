/*
 * Request body holding a single fendaId string, set only through the constructor.
 */
package com.belderen.privateboard.tutorExpert.request;

public class ThumbUpFenDarRequest {


    String fendaId;

    public ThumbUpFenDarRequest(String fendaId) {
        this.fendaId = fendaId;
    }
}

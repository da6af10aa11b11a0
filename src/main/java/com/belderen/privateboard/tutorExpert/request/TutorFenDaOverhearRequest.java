/*
 * Request body holding a single fendaId string, set only through the constructor.
 */
package com.belderen.privateboard.tutorExpert.request;

public class TutorFenDaOverhearRequest {

    String fendaId;

    public TutorFenDaOverhearRequest(String fendaId) {
        this.fendaId = fendaId;
    }
}

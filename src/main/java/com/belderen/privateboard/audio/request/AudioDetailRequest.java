/*
 * Wraps one string id, set only through the constructor.
 */
package com.belderen.privateboard.audio.request;

public class AudioDetailRequest {
    String fendaId;

    public AudioDetailRequest(String fendaId) {
        this.fendaId = fendaId;
    }
}

/*
 * Body for audioDetails, carrying the id of the audio to fetch.
 */
package com.belderen.privateboard.audio.request;

public class AudioDetailsRequest {
    int audioId;

    public AudioDetailsRequest(int audioId) {
        this.audioId = audioId;
    }
}

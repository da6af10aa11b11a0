/*
 * Body for attentionAudio, carrying the id of the audio to bind.
 */
package com.belderen.privateboard.audio.request;

public class AudioHouseRequest {
    int audioId;

    public AudioHouseRequest(int audioId) {
        this.audioId = audioId;
    }
}

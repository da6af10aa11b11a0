/*
 * Body for createAudioOrder, carrying the id of the audio list to order.
 */
package com.belderen.privateboard.audio.request;

public class AudioOrderRequest {
    int audioListId;

    public AudioOrderRequest(int audioListId) {
        this.audioListId = audioListId;
    }
}

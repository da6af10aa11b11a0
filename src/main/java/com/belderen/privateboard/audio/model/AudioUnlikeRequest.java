/*
 * Carries the fabulous id sent as the body of unlikeAudio.
 */
package com.belderen.privateboard.audio.model;

public class AudioUnlikeRequest {
    int fabulousId;

    public AudioUnlikeRequest(int fabulousId) {
        this.fabulousId = fabulousId;
    }
}

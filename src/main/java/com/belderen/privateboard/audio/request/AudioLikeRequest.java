/*
 * Body for likeAudio, carrying the id of the audio to like.
 */
package com.belderen.privateboard.audio.request;

public class AudioLikeRequest {
    int audioId;

    public AudioLikeRequest(int audioId) {
        this.audioId = audioId;
    }
}

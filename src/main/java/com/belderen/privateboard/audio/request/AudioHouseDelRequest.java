/*
 * Body for unfollowAudio, carrying the house id to remove.
 */
package com.belderen.privateboard.audio.request;

public class AudioHouseDelRequest {
    int houseId;

    public AudioHouseDelRequest(int houseId) {
        this.houseId = houseId;
    }
}

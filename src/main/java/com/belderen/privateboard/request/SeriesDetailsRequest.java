/*
 * Wraps a single int audioListId; zero or negative values are stored unchecked.
 */
package com.belderen.privateboard.request;

public class SeriesDetailsRequest {

    int audioListId;

    public SeriesDetailsRequest(int audioListId) {
        this.audioListId = audioListId;
    }
}

/*
 * Wraps one search keyword string; the constructor stores it unchanged.
 */
package com.belderen.privateboard.request;

public class SearchAudioRequest {

    String keyWord;

    public SearchAudioRequest(String keyWord) {
        this.keyWord = keyWord;
    }
}

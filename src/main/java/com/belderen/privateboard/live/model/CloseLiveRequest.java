/*
 * Request body holding only the liveId to close, set once at construction.
 */
package com.belderen.privateboard.live.model;

/**
 * 结束一场直播。
 */
public class CloseLiveRequest {

    private String liveId;

    public CloseLiveRequest(String liveId) {
        this.liveId = liveId;
    }
}

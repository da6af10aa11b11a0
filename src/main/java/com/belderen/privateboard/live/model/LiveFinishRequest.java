/*
 * Request body holding only the liveId of the finished live.
 */
package com.belderen.privateboard.live.model;

/**
 * 请求直播结束后的信息。
 */
public class LiveFinishRequest {

    private String liveId;

    public LiveFinishRequest(String liveId) {
        this.liveId = liveId;
    }
}

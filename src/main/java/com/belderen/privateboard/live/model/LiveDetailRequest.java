/*
 * Request body holding only the liveId to look up.
 */
package com.belderen.privateboard.live.model;

/**
 * 请求一场直播的详情。
 */
public class LiveDetailRequest {

    private String liveId;

    public LiveDetailRequest(String liveId) {
        this.liveId = liveId;
    }
}

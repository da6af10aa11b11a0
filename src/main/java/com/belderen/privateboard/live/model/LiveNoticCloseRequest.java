/*
 * Carries only the liveId, fixed at construction and never exposed through a getter.
 */
package com.belderen.privateboard.live.model;

/**
 * 取消直播预告。
 */
public class LiveNoticCloseRequest {

    private String liveId;

    public LiveNoticCloseRequest(String liveId) {
        this.liveId = liveId;
    }
}

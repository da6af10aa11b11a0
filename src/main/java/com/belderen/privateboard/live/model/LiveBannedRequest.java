/*
 * Request body pairing the live's id with the userId of the viewer to mute.
 */
package com.belderen.privateboard.live.model;

/**
 * 在直播间禁言一位观众。
 */
public class LiveBannedRequest {

    private String liveId;
    private String userId;

    public LiveBannedRequest(String liveId, String userId) {
        this.liveId = liveId;
        this.userId = userId;
    }
}

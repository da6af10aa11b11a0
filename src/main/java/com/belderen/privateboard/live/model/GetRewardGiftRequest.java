/*
 * Request body holding only a liveId, fixed at construction.
 */
package com.belderen.privateboard.live.model;

/**
 * 领取宝箱奖励。
 */
public class GetRewardGiftRequest {

    private String liveId;

    public GetRewardGiftRequest(String liveId) {
        this.liveId = liveId;
    }
}

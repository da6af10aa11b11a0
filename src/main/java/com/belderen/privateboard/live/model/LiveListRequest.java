/*
 * Request body holding one liveId as the paging cursor, set at construction.
 */
package com.belderen.privateboard.live.model;

/**
 * 请求直播列表中 liveId 之后的一页；liveId 为空时取第一页。
 */
public class LiveListRequest {

    private String liveId;

    public LiveListRequest(String liveId) {
        this.liveId = liveId;
    }
}

/*
 * Request body made only through the constructor; all three fields are strings, including
 * pageSize.
 */
package com.belderen.privateboard.live.model;

/**
 * 请求主播主页，按 liveId 之后分页。
 */
public class AnchorDetailRequest {

    private String userId;
    private String pageSize;
    private String liveId;

    public AnchorDetailRequest(String userId, String pageSize, String liveId) {
        this.userId = userId;
        this.pageSize = pageSize;
        this.liveId = liveId;
    }
}

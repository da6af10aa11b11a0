/*
 * Request body of a user id and a page size, both held as strings set in the constructor.
 */
package com.belderen.privateboard.live.model;

/**
 * 请求导师推荐的直播。
 */
public class RecommendLiveRequest {

    private String userId;
    private String pageSize;

    public RecommendLiveRequest(String userId, String pageSize) {
        this.userId = userId;
        this.pageSize = pageSize;
    }
}

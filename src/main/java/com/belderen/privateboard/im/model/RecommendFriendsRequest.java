/*
 * Page size body shared by getRecommendFriends and getRecommendGroups in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:获取推荐好友请求
 */

public class RecommendFriendsRequest {
    private int pageSize;

    public RecommendFriendsRequest(int pageSize) {
        this.pageSize = pageSize;
    }
}

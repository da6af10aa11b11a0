/*
 * Request body for MeRequest.feedBack, holding the feedback text as content.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：反馈的请求对象
 */
public class FeedBackRequest {
    String content;
    public FeedBackRequest(String content){
        this.content=content;
    }
}

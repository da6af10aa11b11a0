package com.belderen.privateboard.roadshow.request;

/**
 * Request body naming the user to open a conversation with.
 */
public class StartcConversationRequest {

    private String userId;

    public StartcConversationRequest(String userId) {
        this.userId = userId;
    }
}

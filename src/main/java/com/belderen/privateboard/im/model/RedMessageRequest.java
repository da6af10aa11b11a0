/*
 * Pairs a message text with an id as the body of redMessage in IMRequest; the constructor takes
 * the message first.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:检测红包请求
 */

public class RedMessageRequest {
    private String message;
    private String id;

    public RedMessageRequest(String message, String id) {
        this.message = message;
        this.id = id;
    }
}

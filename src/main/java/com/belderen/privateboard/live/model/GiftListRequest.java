/*
 * Request body with a single type string set at construction.
 */
package com.belderen.privateboard.live.model;

/**
 * 请求礼物列表；type 总是 "0"。
 */
public class GiftListRequest {

    private String type;

    public GiftListRequest(String type) {
        this.type = type;
    }
}

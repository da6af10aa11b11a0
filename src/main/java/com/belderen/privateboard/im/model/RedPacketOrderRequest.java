/*
 * Request body for getRedPacketOrder in IMRequest, with every value held as a string, amounts and
 * counts included. Each constructor fills a different subset of fields and leaves the rest null.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:获取红包顺序码请求
 */

public class RedPacketOrderRequest {
    private String type;
    private String message;
    private String singleamount;
    private String reduserId;
    private String groupId;
    private String totalamount;
    private String number;

    /**
     * Group form without singleamount, which stays null.
     */
    public RedPacketOrderRequest(String groupId, String type, String message, String totalamount, String number) {
        this.groupId = groupId;
        this.type = type;
        this.message = message;
        this.totalamount = totalamount;
        this.number = number;
    }

    public RedPacketOrderRequest(String groupId, String type, String message, String totalamount, String singleamount, String number) {
        this.groupId = groupId;
        this.type = type;
        this.message = message;
        this.totalamount = totalamount;
        this.singleamount = singleamount;
        this.number = number;
    }

    /**
     * Per-user form: it sets reduserId but no groupId, totalamount or number, and here
     * singleamount comes third instead of fifth.
     */
    public RedPacketOrderRequest(String type, String message, String singleamount, String reduserId) {
        this.type = type;
        this.message = message;
        this.singleamount = singleamount;
        this.reduserId = reduserId;
    }
}

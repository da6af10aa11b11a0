/*
 * Id body shared by openRedPacket and getRedPacketOpenRecord in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:开抢红包
 */

public class OpenRedPacketRequest {
    private String id;

    public OpenRedPacketRequest(String id) {
        this.id = id;
    }
}

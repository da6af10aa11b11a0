/*
 * Id body shared by getRedPacketSimpleInfo and getRedPacketDetailInfo in IMRequest.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:获取红包信息请求
 */

public class RedPacketInfoRequest {
    private String id;

    public RedPacketInfoRequest(String id) {
        this.id = id;
    }
}

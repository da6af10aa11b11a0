/*
 * Request body with the liveId and an int orientation flag; the flag is sent as a number, not a
 * string.
 */
package com.belderen.privateboard.live.model;

/**
 * 设置直播的屏幕方向（0 为竖屏）。
 */
public class LiveIsScreenVerticalRequest {

    private String liveId;
    private int isScreenVertical;

    public LiveIsScreenVerticalRequest(String liveId, int isScreenVertical) {
        this.liveId = liveId;
        this.isScreenVertical = isScreenVertical;
    }
}

/*
 * Request body for publishing a notice; all four values, startTime included, are kept as strings
 * exactly as passed to the constructor, with no getters or checks.
 */
package com.belderen.privateboard.live.model;

/**
 * 发布直播预告：封面、标题、主播头衔和开播时间（毫秒）。
 */
public class LiveNoticeRequest {

    private String livePicture;
    private String liveTitle;
    private String masterTitles;
    private String startTime;

    public LiveNoticeRequest(String livePicture, String liveTitle, String masterTitles, String startTime) {
        this.livePicture = livePicture;
        this.liveTitle = liveTitle;
        this.masterTitles = masterTitles;
        this.startTime = startTime;
    }
}

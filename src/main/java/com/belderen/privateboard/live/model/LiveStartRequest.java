/*
 * Request body for starting a live, filled once by the constructor; every value is stored as
 * given, so a null liveId and any isScreenVertical integer are kept unchecked, and nothing reads
 * them back.
 */
package com.belderen.privateboard.live.model;

/**
 * 开始直播：预告的 liveId（可为空）、封面、标题、主播头衔和屏幕方向（0 为竖屏）。
 */
public class LiveStartRequest {

    private String liveId;
    private String livePicture;
    private String liveTitle;
    private String masterTitles;
    private int isScreenVertical;

    public LiveStartRequest(String liveId, String livePicture, String liveTitle, String masterTitles, int isScreenVertical) {
        this.liveId = liveId;
        this.livePicture = livePicture;
        this.liveTitle = liveTitle;
        this.masterTitles = masterTitles;
        this.isScreenVertical = isScreenVertical;
    }
}

/*
 * Only holds the callback for choosing normal, fast or slow playback speed.
 */
package com.belderen.privateboard.live.ui.widget;

/**
 * 回放的播放控制
 */
public class MediaController {

    /**
     * 倍速播放的选择
     */
    public interface PlaySpeedListener {
        void onSpeedNormal();

        void onSpeedFast();

        void onSpeedSlow();
    }
}

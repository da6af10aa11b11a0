/*
 * A process-wide singleton that computes the scanning rectangle from the screen size on first use
 * and caches it.
 */
package com.belderen.privateboard.utils.zxing.camera;

import android.graphics.Rect;

import com.belderen.privateboard.utils.DensityUtils;

/**
 * 扫码框在屏幕上的位置：居中的正方形，边长为屏幕宽度的 5/8，略偏上
 */
public class ScanFrameManager {
    private static ScanFrameManager instance;
    private Rect framingRect;

    public static ScanFrameManager getInstance() {
        if (instance == null) {
            instance = new ScanFrameManager();
        }
        return instance;
    }

    public Rect getFramingRect() {
        // Example: a 1080x1920 screen gives side 675, left 202 and top 415, so Rect(202, 415, 877,
        // 1090). Using a third of the spare height places the square above centre. A non-positive
        // size returns null without caching, so a later call tries again.
        if (framingRect == null) {
            int screenWidth = DensityUtils.getScreenWidth();
            int screenHeight = DensityUtils.getScreenHeight();
            if (screenWidth <= 0 || screenHeight <= 0) {
                return null;
            }
            int side = screenWidth * 5 / 8;
            int left = (screenWidth - side) / 2;
            int top = (screenHeight - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}

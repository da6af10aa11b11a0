/*
 * Resizes a view by editing its existing layout params, so the view must already have params when
 * these methods are called.
 */
package com.belderen.privateboard.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 按宽高比或给定尺寸设置控件大小
 */
public class AspectRatioUtils {

    /**
     * 设置宽高，单位 px；-1 为 MATCH_PARENT
     */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 高度按宽度保持 ratioWidth:ratioHeight，如 16:9 时宽 1080 高 607；未布局时按屏幕宽度
     */
    public static void setAspectRatio(final View view, final int ratioWidth, final int ratioHeight) {
        int width = view.getWidth() > 0 ? view.getWidth() : DensityUtils.getScreenWidth(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps precision: 4:3 at width 720 gives 720*3/4 = 540. The
        // division truncates, and only the height changes.
        params.height = width * ratioHeight / ratioWidth;
        view.setLayoutParams(params);
    }
}

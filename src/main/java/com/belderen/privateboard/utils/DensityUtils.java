/*
 * Converts between dp and px and reports screen and status-bar sizes. The static fields act as a
 * cache filled at startup. Each getter uses a field only when it is positive and otherwise asks
 * the system display metrics, so results are available before startup too.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

/**
 * 屏幕尺寸与单位换算。屏幕参数由 MyApplication.initDisplayMetrics 在启动时填入，
 * 未填入时（如尚未启动应用）取系统的显示参数。
 */
public class DensityUtils {
    public static float density;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenWidthDp;
    public static int screenHeightDp;

    private static float density() {
        return density > 0 ? density : Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * A non-null context always takes precedence over the cache; null falls back to density().
     */
    private static float density(Context context) {
        return context == null ? density() : context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dpToPx(double dp) {
        // Adding 0.5 before the cast rounds to nearest for non-negative values; for example, 16.5
        // dp at density 3.0 gives 49.5 + 0.5 = 50 px.
        return (int) (dp * density() + 0.5f);
    }

    public static int dpToPx(Context context, double dp) {
        return (int) (dp * density(context) + 0.5f);
    }

    /**
     * dp2px, dip2px and dp are plain aliases of dpToPx(double), just as dipToPx and
     * dp2pxForContext are of the context form.
     */
    public static int dp2px(double dp) {
        return dpToPx(dp);
    }

    public static int dip2px(double dp) {
        return dpToPx(dp);
    }

    public static int dp(double dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dp2pxForContext(Context context, double dp) {
        return dpToPx(context, dp);
    }

    /**
     * px 转 dp，四舍五入
     */
    public static int px2dp(Context context, int px) {
        // For example, 100 px at density 2.75 is 36.4 dp, which rounds to 36.
        return (int) (px / density(context) + 0.5f);
    }

    public static int getScreenWidth() {
        return screenWidth > 0 ? screenWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        // Always reads the context's metrics and never the cached screenWidth.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return screenHeight > 0 ? screenHeight : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth() {
        return getScreenWidth();
    }

    public static int getDisplayHeight() {
        return getScreenHeight();
    }

    /**
     * 状态栏高度，取系统的 status_bar_height 尺寸
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns zero when the platform defines no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 状态栏高度，界面已布局时取窗口可见区域的顶部，否则同 getStatusBarHeight
     */
    public static int getStatusBarHeight2(Context context) {
        if (context instanceof Activity) {
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // top is 0 before layout or when the window has no status bar area, and both cases
            // fall back to the resource value.
            if (frame.top > 0) {
                return frame.top;
            }
        }
        return getStatusBarHeight(context);
    }
}

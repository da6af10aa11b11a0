// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the player's screen between
// portrait and landscape. There is no rotation sensor here to follow, so enabling it does nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class OrientationUtils {
    /** How long the screen takes to turn back, in milliseconds. */
    private static final int BACK_DELAY = 500;
    private final Activity activity;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
    }

    /** Turns a landscape screen back to portrait; answers how long to wait before resizing. */
    public int backToProtVideo() {
        int orientation = activity.getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return BACK_DELAY;
        }
        return 0;
    }
}

/*
 * A SwitchCompat plus one method that tints the thumb and track from a single color.
 */
package com.belderen.privateboard.im.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 会话设置里的开关（免打扰、置顶、黑名单）
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开时滑块和轨道用这个颜色，关闭时为灰色
     */
    public void setTintColor(int color) {
        // The empty state set matches every state, so it must come after state_checked; the first
        // matching entry wins.
        int[][] states = {{android.R.attr.state_checked}, {}};
        setThumbTintList(new ColorStateList(states, new int[]{color, Color.rgb(0xF5, 0xF5, 0xF5)}));
        setTrackTintList(new ColorStateList(states, new int[]{color, Color.rgb(0xBD, 0xBD, 0xBD)}));
    }
}

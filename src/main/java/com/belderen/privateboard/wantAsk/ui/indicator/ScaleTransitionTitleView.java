/*
 * Pager title that, on top of its parent's color transition, scales itself between minScale and
 * full size as its page enters or leaves.
 */
package com.belderen.privateboard.wantAsk.ui.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionTitleView extends ColorTransitionPagerTitleView {
    /**
     * Default 0.75; for example, enterPercent 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
     */
    private float minScale = 0.75f;

    public ScaleTransitionTitleView(Context context) {
        super(context);
    }

    // Grows towards full size while the title is entering
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    // Shrinks towards minScale while the title is leaving
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}

/*
 * Hosts the floating-heart effect: each constructor reads the HeartLayout styled attributes into a
 * HeartAnimConfig and builds a DefaultHeartAnimator from it, and addHeart creates a HeartView for
 * a picture index and passes it, with this layout, to the animator's play. The animator can be
 * swapped at runtime, and swapping first stops and removes every heart already added.
 */
package com.belderen.privateboard.live.ui.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belderen.privateboard.R;

/**
 * 点赞的动画布局
 */

@SuppressWarnings("unused")
public class HeartLayout extends RelativeLayout {

    private HeartAnimator animator;

    public HeartLayout(Context context) {
        super(context);
        loadAnimator(null, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAnimator(attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAnimator(attrs, defStyle);
    }

    private void loadAnimator(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);
        animator = new DefaultHeartAnimator(HeartAnimator.HeartAnimConfig.fromAttributes(typedArray));
        // The TypedArray is recycled only after fromAttributes has read it, since it must not be
        // used once returned.
        typedArray.recycle();
    }

    public HeartAnimator getAnimator() {
        return animator;
    }

    public void setAnimator(HeartAnimator animator) {
        clearAnimation();
        this.animator = animator;
    }

    @Override
    public void clearAnimation() {
        // Each child's animation is stopped before all children are removed, so a detached heart
        // does not keep animating.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

    public void addHeart(int colorRandom) {
        HeartView heartView = new HeartView(getContext());
        heartView.setHeartView(colorRandom);
        animator.play(heartView, this);
    }
}

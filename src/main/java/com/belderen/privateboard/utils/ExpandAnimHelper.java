/*
 * Animates a content view's height between 0 and a fixed expanded height and rotates an arrow view
 * to match. The content's visibility is the only state: VISIBLE means expanded, so toggle()
 * collapses it, and GONE means collapsed, so toggle() expands it. The content must already have
 * layout params, since each frame writes the animated height into them.
 */
package com.belderen.privateboard.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 折叠面板：内容在 0 与展开高度之间动画收起或展开，箭头随之转向
 */
public class ExpandAnimHelper {
    private static final long DURATION = 300;

    private final View content;
    private final View arrow;
    private final int expandedHeight;

    public static ExpandAnimHelper create(Context context, View content, View arrow, int expandedHeight) {
        return new ExpandAnimHelper(content, arrow, expandedHeight);
    }

    private ExpandAnimHelper(View content, View arrow, int expandedHeight) {
        this.content = content;
        this.arrow = arrow;
        this.expandedHeight = expandedHeight;
    }

    /**
     * 展开时收起，收起时展开
     */
    public void toggle() {
        // Read once and captured by both listeners, so the end action always matches the direction
        // chosen here.
        final boolean collapse = content.getVisibility() == View.VISIBLE;
        ValueAnimator animator = collapse ? ValueAnimator.ofInt(expandedHeight, 0) : ValueAnimator.ofInt(0, expandedHeight);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = content.getLayoutParams();
                // ofInt yields Integer values. For example, with expandedHeight 300 a collapse
                // steps from 300 down to 0 over 300 ms.
                params.height = (int) animation.getAnimatedValue();
                content.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (collapse) {
                    // Hidden only after the last frame, so the content stays visible while it
                    // shrinks, and the next toggle sees GONE and expands.
                    content.setVisibility(View.GONE);
                }
            }
        });
        if (!collapse) {
            // Shown before the animation starts so the growing height is visible from the first
            // frame.
            content.setVisibility(View.VISIBLE);
        }
        // 180 degrees marks expanded and 0 marks collapsed.
        arrow.animate().rotation(collapse ? 0 : 180).setDuration(DURATION).start();
        animator.start();
    }
}

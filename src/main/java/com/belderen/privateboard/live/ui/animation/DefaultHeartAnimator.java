/*
 * Animates a heart view up from near the bottom of a parent along a random curved path, growing,
 * tilting and fading, then removes it. play adds the view, builds the path with the inherited
 * createPath and randomOffset, and starts a PathAnimation on the view. The shared mCount counts
 * hearts in flight: it rises when an animation starts and falls when it ends, and each new path
 * grows longer with it.
 */
package com.belderen.privateboard.live.ui.animation;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class DefaultHeartAnimator extends HeartAnimator {
    /**
     * Hearts started but not yet ended. createPath reads it, so with three in flight the next path
     * is 45 longer.
     */
    private final AtomicInteger mCount = new AtomicInteger(0);
    private Handler handler;

    public DefaultHeartAnimator(HeartAnimConfig config) {
        super(config);
        handler = new Handler(Looper.getMainLooper());
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void play(final View v, final ViewGroup parent) {
        // Sizes the heart from config in pixels. The view must not already have a parent, or
        // addView throws.
        parent.addView(v, new ViewGroup.LayoutParams(config.width, config.height));

        // number 2 doubles config.length. The tilt is a random angle in [-14.3, 14.3) degrees,
        // reached only at the very end of the run.
        final PathAnimation animation = new PathAnimation(createPath(mCount, parent, 2), randomOffset(), parent, v);
        animation.setDuration(config.duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                mCount.incrementAndGet();
            }

            @Override public void onAnimationEnd(Animation animation) {
                handler.post(new Runnable() {
                    @Override public void run() {
                        // Removal is posted to the main-thread handler rather than done inline, so
                        // the parent is not changed while it is still dispatching this animation's
                        // end.
                        parent.removeView(v);
                    }
                });
                mCount.decrementAndGet();
            }

            @Override public void onAnimationRepeat(final Animation animation) {
            }
        });
        animation.setInterpolator(new LinearInterpolator());
        v.startAnimation(animation);
    }

    /**
     * Linear interpolation that maps x in [preX, nextX] onto [preValue, nextValue]. preX must
     * differ from nextX.
     */
    private static float interpolate(double x, double preX, double nextX, double preValue, double nextValue) {
        return (float) ((x - preX) / (nextX - preX) * (nextValue - preValue) + preValue);
    }

    static class PathAnimation extends Animation {
        private PathMeasure pathMeasure;
        private float pathLength;

        private float rotation;
        private View target;

        public PathAnimation(Path path, float rotation, View parent, View target) {
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
            this.target = target;
            this.rotation = rotation;
            // Each PathAnimation built puts the parent on a hardware layer.
            parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            final Matrix matrix = transformation.getMatrix();
            // POSITION_MATRIX_FLAG puts only the translation to the point at this fraction of the
            // length into the matrix, so the heart is not turned along the tangent. Its tilt comes
            // from setRotation below.
            pathMeasure.getMatrix(pathLength * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);

            target.setRotation(rotation * interpolatedTime);
            float scale = 1;
            // The thresholds use 3000 as a fixed time scale. Below 200/3000 of the run the scale
            // grows from 0.2 to 1.1; up to 300/3000 it settles back to 1; after that it stays at
            // 1. For example, t = 0.05 gives 150, so scale = 0.05 / (2/30) * 0.9 + 0.2 = 0.875.
            if (3000 * interpolatedTime < 200) {
                scale = interpolate(interpolatedTime, 0d, 2f / 30, 0.2f, 1.1f);
            } else if (3000 * interpolatedTime < 300) {
                scale = interpolate(interpolatedTime, 2f / 30, 3f / 30, 1.1f, 1);
            }
            target.setScaleX(scale);
            target.setScaleY(scale);
            // Fades linearly from opaque at the start to invisible at the end.
            transformation.setAlpha(1 - interpolatedTime);
        }
    }
}

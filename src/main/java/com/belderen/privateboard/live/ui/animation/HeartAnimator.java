/*
 * Holds the tuning values for heart animations and builds the random paths and tilts that
 * subclasses play. HeartAnimConfig is filled from a styled TypedArray, with resource defaults for
 * anything missing. createPath and randomOffset both draw from one Random that lives as long as
 * the animator, and play is left to subclasses.
 */
package com.belderen.privateboard.live.ui.animation;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HeartAnimator {
    protected final HeartAnimConfig config;
    private final Random random;

    public HeartAnimator(HeartAnimConfig config) {
        this.config = config;
        this.random = new Random();
    }

    public float randomOffset() {
        // nextFloat is in [0, 1), so the result lies in [-14.3, 14.3).
        return random.nextFloat() * 28.6f - 14.3f;
    }

    public Path createPath(AtomicInteger count, View parent, int number) {
        final Random random = this.random;
        // nextInt needs a positive bound, so bezierXRand and lengthRand must be at least 1 or an
        // IllegalArgumentException is thrown.
        int xRand = random.nextInt(config.bezierXRand);
        int xRand2 = random.nextInt(config.bezierXRand);
        // The start height is measured up from the parent's bottom edge. Before the parent is laid
        // out its height is 0, which puts the start above the top.
        int initY = parent.getHeight() - config.initY;
        // With config.length 100, number 2, two hearts in flight and a random 20, length = 200 +
        // 30 + 20 = 250.
        int length = config.length * number + count.intValue() * 15 + random.nextInt(config.lengthRand);
        // Integer division, so config.bezierFactor must not be 0. With length 250 and factor 6
        // this is 41: the vertical distance of each control point from its end point.
        int bezierFactor = length / config.bezierFactor;
        int pointF = config.xPointFactor + xRand;
        int pointFactor2 = config.xPointFactor + xRand2;
        int finalY = initY - length;
        // The middle point sits half of length above the start, and finalY sits a full length
        // above it.
        int pointFy = initY - (length / 2);
        Path path = new Path();
        path.moveTo(config.initX, initY);
        path.cubicTo(config.initX, initY - bezierFactor, pointF, pointFy + bezierFactor, pointF, pointFy);
        // moveTo starts a second contour at the end of the first. The second curve climbs from the
        // midpoint to finalY at a separately randomized x.
        path.moveTo(pointF, pointFy);
        path.cubicTo(pointF, pointFy - bezierFactor, pointFactor2, finalY + bezierFactor, pointFactor2, finalY);
        return path;
    }

    public abstract void play(final View v, final ViewGroup parent);

    public static class HeartAnimConfig {
        public  int initX;
        public  int initY;
        public  int bezierFactor;
        public  int bezierXRand;
        public  int lengthRand;
        public  int xPointFactor;
        public  int length;
        public  int width;
        public  int height;
        public  int duration;

        /**
         * Reads indexes 0 to 9 of the array. getDimension gives pixels as a float, which the cast
         * truncates, and each missing attribute falls back to its matching resource. bezierFactor
         * and duration are plain integers, not dimensions.
         */
        static HeartAnimConfig fromAttributes(TypedArray typedArray) {
            HeartAnimConfig config = new HeartAnimConfig();
            final Resources res = typedArray.getResources();
            config.initX = (int) typedArray.getDimension(0, res.getDimensionPixelOffset(R.dimen.heart_anim_init_x));
            config.initY = (int) typedArray.getDimension(1, res.getDimensionPixelOffset(R.dimen.heart_anim_init_y));
            config.bezierXRand = (int) typedArray.getDimension(2, res.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));
            config.length = (int) typedArray.getDimension(5, res.getDimensionPixelOffset(R.dimen.heart_anim_length));
            config.lengthRand = (int) typedArray.getDimension(3, res.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));
            config.bezierFactor = typedArray.getInteger(8, res.getInteger(R.integer.heart_anim_bezier_factor));
            config.xPointFactor = (int) typedArray.getDimension(4, res.getDimensionPixelOffset(R.dimen.heart_anim_x_point_factor));
            config.width = (int) typedArray.getDimension(6, res.getDimensionPixelOffset(R.dimen.heart_size_width));
            config.height = (int) typedArray.getDimension(7, res.getDimensionPixelOffset(R.dimen.heart_size_height));
            config.duration = typedArray.getInteger(9, res.getInteger(R.integer.anim_duration));

            return config;
        }
    }
}

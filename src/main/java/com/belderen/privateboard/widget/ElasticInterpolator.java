/*
 * Turns animation progress into a decaying sine wave that overshoots, then settles at 1.
 */
package com.belderen.privateboard.widget;

import android.view.animation.Interpolator;

/**
 * 一个弹性插值器
 */

public class ElasticInterpolator implements Interpolator {

    private float period;

    /**
     * @param period 滞后弹性大小
     */
    public ElasticInterpolator(float period) {
        this.period = period;
    }


    @Override
    public float getInterpolation(float input) {
        // At input 0 this is 1·sin(-π/2)+1 = 0; at input 1 the 2^-10 factor shrinks the swing,
        // leaving about 1.
        return (float) (Math.pow(2d, -10f * input) * Math.sin((input - period / 4)
                * (2d * Math.PI) / period) + 1d);
    }

}

/*
 * Drives the entry and exit of an AnimDialog's container. Entry uses two rebound springs, one per
 * axis, that start the container one screen diagonal away in the chosen direction and pull its
 * translation back to zero. Exit either fades the container and then detaches the dialog's root
 * view, or detaches it at once. One lazily created instance and one SpringSystem are shared by
 * every caller, and animateIn stores the spring config in the instance before the slide methods
 * read it.
 */
package com.belderen.privateboard.utils.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.belderen.privateboard.utils.DensityUtils;

/**
 * 这个是Spring动画的Class
 * 用于显示和隐藏的效果
 */
public class SpringAnimator {
    /**
     * getInstance fills this on first use and returns the same object afterwards.
     */
    public static SpringAnimator instance = null;
    /**
     * Shared by every spring this class creates; the slide methods need it to be set, which
     * getInstance does.
     */
    public static SpringSystem springSystem = null;
    /**
     * Replaced on each animateIn call; slideFromAngle and slideFromDirection use whatever config
     * is stored when they run.
     */
    public SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(AnimDirection.DEFAULT_TENSION, AnimDirection.DEFAULT_FRICTION);

    public static SpringAnimator getInstance() {
        if (springSystem == null) {
            springSystem = SpringSystem.create();
        }
        if (instance == null) {
            instance = new SpringAnimator();
        }
        return instance;
    }

    /**
     * 这个是显示的时候的效果
     */
    public void animateIn(int anim, RelativeLayout container, double tension, double friction) {
        this.springConfig = SpringConfig.fromOrigamiTensionAndFriction(tension, friction);

        // Direction codes are checked first; because they are negative, they would fail
        // isValidAngle anyway.
        if (AnimDirection.isDirection(anim)) {
            slideFromDirection(anim, container);
        } else if (AnimDirection.isValidAngle(anim)) {
            slideFromAngle(anim, container);
        } else {
            // 没有动画直接显示
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 直接指定角度
     */
    public void slideFromAngle (int angle, final RelativeLayout container) {

        double sourceY;
        double sourceX;
        // The start offset equals the screen diagonal computed from DensityUtils' screen size.
        double diagonal = Math.sqrt(DensityUtils.screenHeight * DensityUtils.screenHeight + DensityUtils.screenWidth *
                DensityUtils.screenWidth);


        // Screen Y grows downward, so the sine is negated: angle 90 gives sourceY = -diagonal
        // (start above, slide down), and angle 0 gives sourceX = +diagonal (slide in from the
        // right). On a 1080 x 1920 screen the diagonal is about 2203, so angle 45 starts near
        // (1558, -1558).
        sourceY = -Math.sin(Math.toRadians(angle)) * diagonal;
        sourceX = diagonal * Math.cos(Math.toRadians(angle));


        Spring xSpring = springSystem.createSpring();
        Spring ySpring = springSystem.createSpring();

        // Both listeners make the container visible when their spring starts, then copy each
        // spring value into the translation for their own axis.
        xSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring s) {
                container.setVisibility(View.VISIBLE);
            }

            @Override public void onSpringUpdate(Spring s) {
                container.setTranslationX((float) s.getCurrentValue());
            }

            @Override public void onSpringAtRest(Spring s) {
                // Each spring destroys itself once it settles; a new pair is created on every
                // call.
                s.destroy();
            }
        });

        ySpring.addListener(new SimpleSpringListener() {
            @Override public void onSpringActivate(Spring s) {
                container.setVisibility(View.VISIBLE);
            }

            @Override public void onSpringUpdate(Spring s) {
                container.setTranslationY((float) s.getCurrentValue());
            }

            @Override public void onSpringAtRest(Spring s) {
                s.destroy();
            }
        });

        xSpring.setSpringConfig(springConfig);
        ySpring.setSpringConfig(springConfig);

        // Setting the current value first places the container at the start offset; an end value
        // of zero then sets each spring moving back to the laid-out position.
        xSpring.setCurrentValue(sourceX);
        xSpring.setEndValue(0.0);
        ySpring.setCurrentValue(sourceY);
        ySpring.setEndValue(0.0);

    }

    /**
     * Maps each DIRECTION_* code to its angle; a code not in the list does nothing.
     */
    public void slideFromDirection (int anim, final RelativeLayout container) {
        if (anim == AnimDirection.DIRECTION_270) {
            slideFromAngle(270, container);
        } else if (anim == AnimDirection.DIRECTION_90) {
            slideFromAngle(90, container);
        } else if (anim == AnimDirection.DIRECTION_180) {
            slideFromAngle(180, container);
        } else if (anim == AnimDirection.DIRECTION_0) {
            slideFromAngle(0, container);
        } else if (anim == AnimDirection.DIRECTION_135) {
            slideFromAngle(135, container);
        } else if (anim == AnimDirection.DIRECTION_45) {
            slideFromAngle(45, container);
        } else if (anim == AnimDirection.DIRECTION_225) {
            slideFromAngle(225, container);
        } else if (anim == AnimDirection.DIRECTION_315) {
            slideFromAngle(315, container);
        }
    }


    public void animateOut (int anim, final AnimDialog dialog) {
        // A null dialog is ignored.
        if (dialog == null) {
            return;
        }

        // Only MODE_FADE animates: alpha goes to 0 over 500 ms on an accelerating curve, and the
        // root view is detached and shown cleared only when that animation ends.
        if (anim == AnimDirection.MODE_FADE) {
            dialog.getAnimContainer()
                  .animate()
                  .alpha(0)
                  .setListener(new AnimatorListenerAdapter() {
                      @Override
                      public void onAnimationEnd(Animator animator) {
                          dialog.getDecorView().removeView(dialog.getRootView());
                          dialog.setShown(false);
                      }
                  })
                  .setDuration(500)
                  .setInterpolator(new AccelerateInterpolator())
                  .start();
        } else {
            // Any other mode, MODE_SLIDE included, detaches the root view immediately.
            dialog.getDecorView().removeView(dialog.getRootView());
            dialog.setShown(false);
        }
    }
}

/*
 * Holds the codes that AnimDialog and SpringAnimator use to choose how a dialog enters and leaves,
 * along with the default spring tension and friction.
 */
package com.belderen.privateboard.utils.dialog;

public class AnimDirection {
    /**
     * The direction codes are negative, so they never collide with the plain angles 0 to 360 that
     * SpringAnimator also accepts.
     */
    public static final int DIRECTION_90 = -11;
    public static final int DIRECTION_270 = -12;
    public static final int DIRECTION_180 = -13;
    public static final int DIRECTION_0 = -14;
    public static final int DIRECTION_135 = -15;
    public static final int DIRECTION_45 = -16;
    public static final int DIRECTION_225 = -17;
    public static final int DIRECTION_315 = -18;


    /**
     * Dismissal modes for animateOut: only MODE_FADE animates, and every other value removes the
     * dialog at once.
     */
    public static final int MODE_SLIDE = 1;
    public static final int MODE_FADE = 2;

    public static final double DEFAULT_TENSION = 8.0;
    public static final double DEFAULT_FRICTION = 2.0;

    public static boolean isDirection (int dir) {
        return dir == DIRECTION_90 || dir == DIRECTION_270 || dir == DIRECTION_180 || dir == DIRECTION_0
                || dir == DIRECTION_135 || dir == DIRECTION_45 || dir == DIRECTION_225 || dir == DIRECTION_315;
    }

    public static boolean isValidAngle (int angle) {
        // Both ends are inclusive, so 360 passes and slides exactly like 0.
        return angle >= 0 && angle <= 360;
    }

}

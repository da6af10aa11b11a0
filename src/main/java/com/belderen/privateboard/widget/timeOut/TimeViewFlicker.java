/*
 * Extends the base countdown view by pulsing each digit box that changes on a tick. Before
 * delegating to the base showTime, it compares each new string with the text still shown and adds
 * X and Y scale animators for every field that differs. All of them play together for 500 ms.
 */
package com.belderen.privateboard.widget.timeOut;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * use animation to present which number is updated.
 */
public class TimeViewFlicker extends TimeViewComm {

    public TimeViewFlicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TimeViewFlicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeViewFlicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeViewFlicker(Context context) {
        super(context);
    }

    @Override
    protected void showTime(String day, String hour, String minute, String second) {

        // Example: going from 00:01:00 to 00:00:59 changes the minute and second fields and adds
        // four animators; if nothing changed the set starts empty.
        List<Animator> animators = new LinkedList<>();

        if (isChanged(day, dayView)) {
            // Each changed view shrinks to 70% and returns to full size on both axes.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(dayView, "ScaleX", 1, 0.7f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(dayView, "ScaleY", 1, 0.7f, 1);
            animators.add(scaleX);
            animators.add(scaleY);
        }
        if (isChanged(hour, hourView)) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(hourView, "ScaleX", 1, 0.7f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(hourView, "ScaleY", 1, 0.7f, 1);
            animators.add(scaleX);
            animators.add(scaleY);
        }
        if (isChanged(minute, minuteView)) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(minuteView, "ScaleX", 1, 0.7f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(minuteView, "ScaleY", 1, 0.7f, 1);
            animators.add(scaleX);
            animators.add(scaleY);
        }
        if (isChanged(second, secondView)) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(secondView, "ScaleX", 1, 0.7f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(secondView, "ScaleY", 1, 0.7f, 1);
            animators.add(scaleX);
            animators.add(scaleY);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // Anticipate-overshoot makes the pulse dip past its ends before settling.
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();

        // Must come after the comparisons: the base method writes the new texts, after which every
        // field would compare as unchanged.
        super.showTime(day, hour, minute, second);
    }

    private boolean isChanged(String newText, TextView view) {
        CharSequence oldText = view.getText();
        return !oldText.equals(newText);
    }
}

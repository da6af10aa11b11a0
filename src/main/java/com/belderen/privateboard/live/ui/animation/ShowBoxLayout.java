/*
 * Shows the text of one TreasureBoxMessage as a banner that slides in from the left while fading
 * in, then fades out after a quiet period. showBox sets the text and starts slideIn; when the
 * slide ends, scheduleHide starts a Timer whose task posts to a Handler, and the handler calls
 * dismiss once more than 3000 ms have passed since lastShowTime. These steps share lastShowTime,
 * the timer pair and the dismissing flag, and dismiss drops the timer pair so the next slide
 * builds a new one.
 */
package com.belderen.privateboard.live.ui.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.live.ui.message.TreasureBoxMessage;

import java.util.Timer;
import java.util.TimerTask;

public class ShowBoxLayout extends FrameLayout {
    private View rootView;
    private TextView contentView;

    private int slideDistance;
    private int targetX = 0;
    private long lastShowTime = 0;
    private Timer hideTimer;
    private TimerTask hideTask;
    private TreasureBoxMessage message;

    /**
     * Created with the constructor that takes only a Callback, so it uses the looper of the thread
     * constructing the view; timer ticks only post here, which keeps dismiss and the view calls on
     * that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    if ((System.currentTimeMillis() - lastShowTime) > 3000) {
                        dismiss();
                    }
                    break;
            }
            return false;
        }
    });

    private boolean dismissing = false;
    /**
     * Cancels and nulls the timer and task before fading, since a cancelled Timer or TimerTask
     * cannot be scheduled again; the flag turns repeat calls during the 100 ms fade into no-ops
     * until the end callback clears it.
     */
    private void dismiss() {
        if (!dismissing) {
            dismissing = true;
            if (hideTask != null) {
                hideTask.cancel();
            }
            if (hideTimer != null) {
                hideTimer.cancel();
            }
            hideTask = null;
            hideTimer = null;
            Animation animation = new Animation() {
                @Override
                public void initialize(int width, int height, int parentWidth, int parentHeight) {
                    super.initialize(width, height, parentWidth, parentHeight);
                    rootView.setAlpha(1);
                }

                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    rootView.setAlpha(1 - interpolatedTime);
                }
            };
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    rootView.setAlpha(0);
                    dismissing = false;
                    message = null;
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            animation.setDuration(100);
            rootView.clearAnimation();
            rootView.startAnimation(animation);
        }
    }

    public ShowBoxLayout(Context context) {
        super(context);
        initView(context);
    }

    public ShowBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_live_box_received, this, true);
        rootView.setAlpha(0);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    public void showBox(TreasureBoxMessage message) {
        // Set one second ahead so a tick from a timer still running for an earlier box cannot pass
        // the 3000 ms check during the slide; the slide end replaces it with the real time.
        lastShowTime = System.currentTimeMillis() + 1000;
        this.message = message;
        contentView.setText(message.getMessage());
        slideIn();
    }

    private void slideIn() {
        Animation animation = new Animation() {
            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
                rootView.setAlpha(0);
                // The banner starts one full width left of its place and hidden; slideDistance
                // keeps that width for the per-frame math.
                rootView.offsetLeftAndRight(-width);
                slideDistance = width;
            }
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                rootView.setAlpha(interpolatedTime);
                // Each frame puts the left edge at targetX minus the part of the slide still to
                // go: with width 300 and interpolatedTime 0.25, alreadyOffset is 225 and the left
                // edge lands at -225; at 1 it reaches targetX, which stays 0 here.
                int top = rootView.getLeft();
                int requiredOffset = targetX - top;
                int alreadyOffset = (int) (slideDistance - (slideDistance * interpolatedTime));
                rootView.offsetLeftAndRight(requiredOffset - alreadyOffset);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                // The countdown starts from the end of the slide; a timer left running from an
                // earlier box is kept, and this reset alone extends the time before it hides the
                // banner.
                scheduleHide();
                lastShowTime = System.currentTimeMillis();
                // Selecting the TextView is what lets it scroll if its layout sets marquee
                // ellipsizing.
                contentView.setSelected(true);
            }
            public void onAnimationRepeat(Animation animation) {}
        });
        animation.setDuration(400);
        rootView.clearAnimation();
        rootView.startAnimation(animation);
    }


    private void scheduleHide() {
        if (hideTask == null) {
            hideTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(10001);
                }
            };
        }

        if (hideTimer == null) {
            hideTimer = new Timer();
            // First tick after 2000 ms, then every 1000 ms; with lastShowTime stamped at slide
            // end, the first tick past the 3000 ms check comes about 4000 ms after arrival.
            hideTimer.schedule(hideTask, 2000, 1000);
        }
    }

    /**
     * Null before the first showBox and after a dismiss fade has ended.
     */
    public TreasureBoxMessage getEntity() {
        return message;
    }
}

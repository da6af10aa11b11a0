/*
 * Shows one welcome banner for a user joining the live room: it slides in from the left while
 * fading in and fades out after a quiet period. showJoin builds the welcome text and starts
 * slideIn; the slide's end starts a Timer whose task posts to a Handler, and the handler calls
 * dismiss once more than 3000 ms have passed since lastShowTime. dismiss fades the banner over 100
 * ms and drops the timer pair, so the next slide makes new ones.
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
import com.belderen.privateboard.live.ui.message.SpecialMessage;

import java.util.Timer;
import java.util.TimerTask;

public class ShowJoinLayout extends FrameLayout {
    private View rootView;
    private TextView contentView;

    private int slideDistance;
    private int targetX = 0;
    private long lastShowTime = 0;
    private Timer hideTimer;
    private TimerTask hideTask;
    private SpecialMessage message;

    /**
     * Bound to the looper of the constructing thread, so timer ticks reach dismiss there rather
     * than on the Timer's thread.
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
     * The flag turns repeat calls during the fade into no-ops; the end callback clears it along
     * with the stored message.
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

    public ShowJoinLayout(Context context) {
        super(context);
        initView(context);
    }

    public ShowJoinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowJoinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_live_special_join, this, true);
        rootView.setAlpha(0);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    public void showJoin(SpecialMessage message) {
        // One second ahead, so a tick from a timer still running for a previous banner cannot hide
        // this one during its slide; the slide end sets the real time.
        lastShowTime = System.currentTimeMillis() + 1000;
        this.message = message;

        String userType = "";
        // MASTER in getType1 takes the tutor label and skips the VIP level; otherwise ALWAYS, GOLD
        // and PLATINUM map to the permanent, gold-card and platinum member labels, any other level
        // leaves the label empty, and a null level makes the string switch throw
        // NullPointerException.
        if ("MASTER".equals(message.getType1())) {
            userType = "导师";
        } else {
            switch (message.getVipLevel()) {
                case "ALWAYS":
                    userType = "永久会员";
                    break;
                case "GOLD":
                    userType = "金卡会员";
                    break;
                case "PLATINUM":
                    userType = "白金会员";
                    break;
            }
        }
        // The label is joined straight onto the name with no separator; with an empty label the
        // text is just the greeting, the name and the closing phrase.
        String content = "欢迎 " + userType + message.getName() + " 进入直播间";
        contentView.setText(content);
        slideIn();
    }

    private void slideIn() {
        Animation animation = new Animation() {
            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
                rootView.setAlpha(0);
                // Starts one full width left of its place and hidden; slideDistance keeps the
                // width for the per-frame math.
                rootView.offsetLeftAndRight(-width);
                slideDistance = width;
            }
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                rootView.setAlpha(interpolatedTime);
                // Left edge becomes targetX minus slideDistance times the unfinished fraction:
                // width 240 at 0.5 gives -120, and at 1 it rests at targetX, which stays 0 here.
                int top = rootView.getLeft();
                int requiredOffset = targetX - top;
                int alreadyOffset = (int) (slideDistance - (slideDistance * interpolatedTime));
                rootView.offsetLeftAndRight(requiredOffset - alreadyOffset);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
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
            // First tick 2000 ms after the slide ends, then each second; the banner hides on the
            // first tick more than 3000 ms after lastShowTime, about 4000 ms after arriving.
            hideTimer.schedule(hideTask, 2000, 1000);
        }
    }

    /**
     * Null before the first showJoin and after a dismiss fade has ended.
     */
    public SpecialMessage getEntity() {
        return message;
    }
}

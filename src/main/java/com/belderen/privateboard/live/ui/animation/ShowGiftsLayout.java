/*
 * Shows one gift notice as a card that slides in from the left while fading in, then brings the
 * gift image in from the left, and lets the count be raised with a scale pulse on the digits.
 * showGift fills the card and starts slideIn; the slide's end starts the hide timer and
 * resetGiftImage, which stamps lastShowTime. A Timer task posts to a Handler that calls dismiss
 * once more than 3000 ms pass since lastShowTime, and dismiss fades the card while moving it up by
 * its height. addNumber refreshes lastShowTime, so each accepted increment keeps the card up, and
 * showGift can cut a hide short and reuse the card.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.GiftEntity;
import com.belderen.privateboard.utils.DensityUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ShowGiftsLayout extends FrameLayout {
    private View itemView;
    private SimpleDraweeView portraitView;
    private TextView userNameView;
    private TextView descriptionView;
    private SimpleDraweeView giftImageView;
    private ImageView unitsView;
    private ImageView tensView;

    private int slideOffset;
    private int targetX = 0;
    /**
     * Top edge to return to after the upward hide; the reading taken in initView is replaced when
     * the dismiss animation initializes.
     */
    private int originalTop;
    private int originalLeft;
    private int hideDistance;
    private boolean numberUpdated = false;
    private long lastShowTime = 0;
    private Timer hideTimer;
    private TimerTask hideTask;
    private GiftEntity gift;

    /**
     * Bound to the looper of the constructing thread, so timer ticks reach dismiss there rather
     * than on the Timer's own thread.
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
     * Cancels and nulls the timer pair so the next slide end makes a fresh Timer; while the flag
     * is set, addNumber refuses increments and repeat calls do nothing.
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
                    itemView.setAlpha(1);
                    hideDistance = height;
                    originalTop = itemView.getTop();
                }

                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    itemView.setAlpha(1 - interpolatedTime);
                    // Offsets the card so its top is originalTop minus hideDistance times
                    // progress: for a 120 px card at 0.25 the top lands 30 px above originalTop,
                    // and at 1 a full height above.
                    int top = originalTop - itemView.getTop();
                    int requiredOffset = (int) (hideDistance * interpolatedTime);
                    itemView.offsetTopAndBottom(top - requiredOffset);
                }
            };
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    // A fade that showGift cut short ends after it; the new gift stays.
                    if (!dismissing) {
                        return;
                    }
                    // The card goes back to originalTop, invisible, so the next slideIn starts
                    // from its resting row.
                    itemView.setAlpha(0);
                    itemView.offsetTopAndBottom(originalTop - itemView.getTop());
                    dismissing = false;
                    gift = null;
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            animation.setDuration(800);
            itemView.clearAnimation();
            itemView.startAnimation(animation);
        }
    }

    public ShowGiftsLayout(Context context) {
        super(context);
        initView(context);
    }

    public ShowGiftsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowGiftsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_live_player_gift, this, true);
        itemView.setAlpha(0);

        portraitView = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView);
        userNameView = (TextView) itemView.findViewById(R.id.userName);
        descriptionView = (TextView) itemView.findViewById(R.id.description);
        giftImageView = (SimpleDraweeView) itemView.findViewById(R.id.gift_image);
        tensView = (ImageView) itemView.findViewById(R.id.number1);
        unitsView = (ImageView) itemView.findViewById(R.id.number2);
        linearLayoutView = itemView.findViewById(R.id.linearLayout);

        originalTop = itemView.getTop();
        // Slide target: the card's left edge stops 10 dp, converted to pixels, from the left.
        targetX = DensityUtils.dipToPx(context, 10.0);
    }

    public void showGift(GiftEntity gift) {
        // One second ahead, so a tick from a running timer cannot hide the card mid-slide;
        // resetGiftImage later stamps the real time.
        lastShowTime = System.currentTimeMillis() + 1000;
        // An in-progress hide is abandoned: its animation is stopped and the card is put back at
        // originalTop before the new content is filled in.
        if (dismissing) {
            dismissing = false;
            itemView.clearAnimation();
            itemView.offsetTopAndBottom(originalTop - itemView.getTop());
        }
        this.gift = gift;
        portraitView.setImageURI(gift.getPortraitUri());
        userNameView.setText(gift.getName());
        descriptionView.setText(gift.getGiftName());
        giftImageView.setImageURI(gift.getImgUrl());
        int number = gift.getNumber();
        // A count of 0 is shown and stored as 1, so later increments add to at least 1.
        if (number == 0) {
            number = 1;
            gift.setNumber(1);
        }
        showNumber(number);
        slideIn();
    }

    private void slideIn() {
        Animation animation = new Animation() {
            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
                itemView.setAlpha(0);
                // The card starts one width left and hidden; slideOffset keeps that width for the
                // per-frame math.
                itemView.offsetLeftAndRight(-width);
                slideOffset = width;
                originalLeft = giftImageView.getLeft();
                // Moves the gift image left by its own left plus its width, so its right edge sits
                // at its parent's left edge until resetGiftImage brings it back to originalLeft.
                giftImageView.offsetLeftAndRight(-originalLeft - giftImageView.getWidth());
            }
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                itemView.setAlpha(interpolatedTime);
                // Left edge becomes targetX minus slideOffset times the unfinished fraction: width
                // 400 and targetX 30 at 0.5 give -170, and at 1 the card rests at targetX.
                int top = itemView.getLeft();
                int requiredOffset = targetX - top;
                int alreadyOffset = (int) (slideOffset - (slideOffset * interpolatedTime));
                itemView.offsetLeftAndRight(requiredOffset - alreadyOffset);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                // The hide timer starts only once the card has arrived; resetGiftImage then stamps
                // lastShowTime, which starts the countdown.
                scheduleHide();
                resetGiftImage();
            }
            public void onAnimationRepeat(Animation animation) {}
        });
        animation.setDuration(800);
        itemView.clearAnimation();
        itemView.startAnimation(animation);
    }

    private void resetGiftImage() {
        lastShowTime = System.currentTimeMillis();
        Animation animation = new Animation() {
            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
            }
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Left edge becomes originalLeft times progress: originalLeft 200 at 0.5 puts it
                // at 100, and at 1 it is back where slideIn found it.
                int left = giftImageView.getLeft();
                int requiredOffset = originalLeft - left;
                int alreadyOffset = (int) (originalLeft - (originalLeft * interpolatedTime));
                giftImageView.offsetLeftAndRight(requiredOffset - alreadyOffset);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationEnd(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
        });
        animation.setDuration(400);
        giftImageView.clearAnimation();
        giftImageView.startAnimation(animation);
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
            // First tick after 4000 ms, then each second; by then more than 3000 ms have passed
            // since resetGiftImage, so the card hides on that tick unless addNumber refreshed
            // lastShowTime within the last 3000 ms.
            hideTimer.schedule(hideTask, 4000, 1000);
        }
    }

    /**
     * Needs a prior showGift, since it reads gift. Returns false while the card is hiding or once
     * the stored count is above 95; otherwise it adds number to the count, refreshes lastShowTime
     * and runs the 200 ms digit pulse, then returns true.
     */
    public boolean addNumber(int number) {
        if (!dismissing) {
            int count = gift.getNumber();
            if (count <= 95) {
                lastShowTime = System.currentTimeMillis();
                int i = count + number;
                gift.setNumber(i);
                numberAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {}
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                numberAnimation.setDuration(200);
                linearLayoutView.clearAnimation();
                linearLayoutView.startAnimation(numberAnimation);
                return true;
            }
        }
        return false;
    }

    /**
     * Two digits when number is 10 or more, e.g. 27 puts 2 in tensView and 7 in unitsView; below
     * 10 the digit goes in tensView and unitsView turns INVISIBLE, which keeps its space.
     */
    private void showNumber(int number) {
        if (number >= 10) {
            if (unitsView.getVisibility() != VISIBLE) {
                unitsView.setVisibility(VISIBLE);
            }
            int ten = number / 10;
            int digit = number % 10;
            setDigitImage(ten, tensView);
            setDigitImage(digit, unitsView);
        } else {
            if (unitsView.getVisibility() != INVISIBLE) {
                unitsView.setVisibility(INVISIBLE);
            }
            setDigitImage(number, tensView);
        }
    }

    /**
     * A value outside 0 to 9 matches no case and leaves the image unchanged.
     */
    private void setDigitImage(int digit, ImageView imageView) {
        switch (digit) {
            case 0:
                imageView.setImageResource(R.mipmap.direct_num0);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.direct_num1);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.direct_num2);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.direct_num3);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.direct_num4);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.direct_num5);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.direct_num6);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.direct_num7);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.direct_num8);
                break;
            case 9:
                imageView.setImageResource(R.mipmap.direct_num9);
                break;
        }
    }

    private View linearLayoutView;
    /**
     * A single instance reused by every addNumber call. Scale runs from 1 down to 0.5 over the
     * first half (interpolatedTime 0.2 gives 0.8) and back up to 1 over the second half, where the
     * digits are redrawn from gift's current count, so the new value appears when the digits are
     * smallest.
     */
    private Animation numberAnimation = new Animation() {
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            numberUpdated = false;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (interpolatedTime <= 0.5) {
                interpolatedTime = 1 - interpolatedTime;
            } else if (!numberUpdated && gift != null) {
                showNumber(gift.getNumber());
            }
            linearLayoutView.setScaleX(interpolatedTime);
            linearLayoutView.setScaleY(interpolatedTime);
        }
    };

    /**
     * Null before the first showGift and after a hide has finished.
     */
    public GiftEntity getGiftEntity() {
        return gift;
    }
}

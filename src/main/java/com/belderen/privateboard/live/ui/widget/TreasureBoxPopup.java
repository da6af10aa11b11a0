/*
 * Shows a bottom popup that renders six timed reward boxes and two task rewards, sharing and
 * following, from the status codes in a LiveTreasureBoxRecord. Each code is -1 for not yet
 * available, 0 for claimable and 1 for claimed. The constructor inflates the layout, routes every
 * box image and status label to one click handler, draws the initial state and registers a
 * progress listener on the player activity. That listener animates the box currently counting down
 * and redraws it from the record when it finishes. A click calls claimReward, which requests the
 * gift. On success it writes status 1 into the record and redraws that item, and on error or
 * failure it only reports back to the activity. One popup lives at a time in a static field that
 * dismiss clears, along with the activity listener.
 */
package com.belderen.privateboard.live.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.PopupwindowLiveTreasureBoxBinding;
import com.belderen.privateboard.db.LiveTreasureBoxRecord;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.GetRewardGiftRequest;
import com.belderen.privateboard.live.model.RewardGiftModel;
import com.belderen.privateboard.live.ui.activity.LivePlayerActivity;
import com.belderen.privateboard.widget.LoadingDialog2;

/**
 * Popup that also acts as the click handler for all fourteen clickable views it wires, so onClick
 * tells them apart by view id.
 */
public class TreasureBoxPopup extends PopupWindow implements View.OnClickListener {
    private PopupwindowLiveTreasureBoxBinding binding;
    /**
     * Source of every status the render methods read; claimReward mutates this same object, so
     * changes show up wherever else the reference is held.
     */
    private LiveTreasureBoxRecord record;
    /**
     * Shared popup returned by getInstance; dismiss sets it back to null so the next getInstance
     * builds a new one.
     */
    private static TreasureBoxPopup instance;
    private LivePlayerActivity activity;
    private BoxClickListener boxClickListener;
    /**
     * A single flag for all six boxes: the first onProgress call after a finish does the one-time
     * progress setup, and later calls only move the level until onProgressFinished sets it back to
     * true.
     */
    private boolean idle = true;
    private RewardListener rewardListener;

    /**
     * Inflating with a null parent is intended here because a PopupWindow has no parent view; the
     * annotation silences the lint warning about that.
     */
    @SuppressLint("InflateParams")
    public TreasureBoxPopup(LivePlayerActivity activity, LiveTreasureBoxRecord record) {
        // The activity is kept so drawables can be loaded, dialogs shown and the listener removed;
        // dismiss nulls it, and the error callbacks check for that.
        this.activity = activity;
        this.record = record;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is null and attachToRoot is false, so binding.getRoot() is the bare inflated
        // tree that setContentView takes below.
        binding = DataBindingUtil.inflate(inflater, R.layout.popupwindow_live_treasure_box, null, false);

        // Each box's image and its status label are both wired, so tapping either one claims that
        // box; the two task rewards only have labels.
        binding.treasureBox1Image.setOnClickListener(this);
        binding.treasureBox2Image.setOnClickListener(this);
        binding.treasureBox3Image.setOnClickListener(this);
        binding.treasureBox4Image.setOnClickListener(this);
        binding.treasureBox5Image.setOnClickListener(this);
        binding.treasureBox6Image.setOnClickListener(this);
        binding.tvBox1Status.setOnClickListener(this);
        binding.tvBox2Status.setOnClickListener(this);
        binding.tvBox3Status.setOnClickListener(this);
        binding.tvBox4Status.setOnClickListener(this);
        binding.tvBox5Status.setOnClickListener(this);
        binding.tvBox6Status.setOnClickListener(this);
        binding.tvShareLiveStatus.setOnClickListener(this);
        binding.tvAttentionAnchorStatus.setOnClickListener(this);
        setContentView(binding.getRoot());
        // The popup spans the full screen width and is only as tall as its content.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside close the popup and the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background drawable is set because PopupWindow needs a non-null
        // background for outside touches to dismiss it on older Android versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.dialogWindowAnim);
        // Every item is drawn from the record before the listener is attached, so the popup opens
        // in a consistent state even if no progress event ever arrives.
        updateBox1Status();
        updateBox2Status();
        updateBox3Status();
        updateBox4Status();
        updateBox5Status();
        updateBox6Status();
        updateShareStatus();
        updateFavoriteStatus();
        // The listener is registered on the activity, which from then on pushes countdown progress
        // into this popup until dismiss clears it.
        activity.setTreasureBoxListener(new LivePlayerActivity.TreasureBoxListener() {
            @Override
            public void onProgress(int type, int level) {
                switch (type) {
                    case 0:
                        // The setup runs only once per countdown. It shows the closed-box image,
                        // disables the image so taps on it do nothing mid-countdown, and labels
                        // the status as in progress, unselected.
                        if (idle) {
                            idle = false;
                            binding.treasureBox1Image.setImageDrawable(ContextCompat.getDrawable(TreasureBoxPopup.this.activity, R.drawable.box_can_open));
                            binding.treasureBox1Image.setEnabled(false);
                            binding.tvBox1Status.setText("进行中");
                            binding.tvBox1Status.setSelected(false);
                        }
                        // The level is applied on every call, outside the idle check, so the
                        // drawable tracks each tick.
                        binding.box1StatusImage.setImageLevel(level);
                        break;
                    case 1:
                        if (idle) {
                            idle = false;
                            binding.treasureBox2Image.setImageDrawable(ContextCompat.getDrawable(TreasureBoxPopup.this.activity, R.drawable.box_can_open));
                            binding.treasureBox2Image.setEnabled(false);
                            binding.tvBox2Status.setText("进行中");
                            binding.tvBox2Status.setSelected(false);
                        }
                        binding.box2StatusImage.setImageLevel(level);
                        break;
                    // Boxes 3 to 6 repeat the same steps with their own views; a type outside 0 to
                    // 5 matches no case and is ignored.
                    case 2:
                        if (idle) {
                            idle = false;
                            binding.treasureBox3Image.setImageDrawable(ContextCompat.getDrawable(TreasureBoxPopup.this.activity, R.drawable.box_can_open));
                            binding.treasureBox3Image.setEnabled(false);
                            binding.tvBox3Status.setText("进行中");
                            binding.tvBox3Status.setSelected(false);
                        }
                        binding.box3StatusImage.setImageLevel(level);
                        break;
                    case 3:
                        if (idle) {
                            idle = false;
                            binding.treasureBox4Image.setImageDrawable(ContextCompat.getDrawable(TreasureBoxPopup.this.activity, R.drawable.box_can_open));
                            binding.treasureBox4Image.setEnabled(false);
                            binding.tvBox4Status.setText("进行中");
                            binding.tvBox4Status.setSelected(false);
                        }
                        binding.box4StatusImage.setImageLevel(level);
                        break;
                    case 4:
                        if (idle) {
                            idle = false;
                            binding.treasureBox5Image.setImageDrawable(ContextCompat.getDrawable(TreasureBoxPopup.this.activity, R.drawable.box_can_open));
                            binding.treasureBox5Image.setEnabled(false);
                            binding.tvBox5Status.setText("进行中");
                            binding.tvBox5Status.setSelected(false);
                        }
                        binding.box5StatusImage.setImageLevel(level);
                        break;
                    case 5:
                        if (idle) {
                            idle = false;
                            binding.treasureBox6Image.setImageDrawable(ContextCompat.getDrawable(TreasureBoxPopup.this.activity, R.drawable.box_can_open));
                            binding.treasureBox6Image.setEnabled(false);
                            binding.tvBox6Status.setText("进行中");
                            binding.tvBox6Status.setSelected(false);
                        }
                        binding.box6StatusImage.setImageLevel(level);
                        break;
                }
            }

            @Override
            public void onProgressFinished(int type) {
                idle = true;
                switch (type) {
                    case 0:
                        updateBox1Status();
                        break;
                    case 1:
                        updateBox2Status();
                        break;
                    case 2:
                        updateBox3Status();
                        break;
                    case 3:
                        updateBox4Status();
                        break;
                    case 4:
                        updateBox5Status();
                        break;
                    case 5:
                        updateBox6Status();
                        break;
                }
            }
        });
    }

    /**
     * Any later call returns the existing popup and ignores the new activity and record arguments
     * until dismiss has cleared the field.
     */
    public static TreasureBoxPopup getInstance(LivePlayerActivity activity, LiveTreasureBoxRecord record) {
        if (instance == null) {
            instance = new TreasureBoxPopup(activity, record);
        }
        return instance;
    }

    /**
     * Status -1 shows not completed and 1 shows already claimed; both leave the label selected and
     * disabled. Only 0 leaves it unselected and enabled so it can be tapped to claim. Any other
     * value leaves the label as it was.
     */
    private void updateFavoriteStatus() {
        switch (record.getFavoriteStatus()) {
            case -1:
                binding.tvAttentionAnchorStatus.setText("未完成");
                binding.tvAttentionAnchorStatus.setSelected(true);
                binding.tvAttentionAnchorStatus.setEnabled(false);
                break;
            case 0:
                binding.tvAttentionAnchorStatus.setText("可领取");
                binding.tvAttentionAnchorStatus.setSelected(false);
                binding.tvAttentionAnchorStatus.setEnabled(true);
                break;
            case 1:
                binding.tvAttentionAnchorStatus.setText("已领取");
                binding.tvAttentionAnchorStatus.setSelected(true);
                binding.tvAttentionAnchorStatus.setEnabled(false);
                break;
        }
    }

    /**
     * Uses the same three-way mapping as the follow task, driven by the record's share status.
     */
    private void updateShareStatus() {
        switch (record.getShareStatus()) {
            case -1:
                binding.tvShareLiveStatus.setText("未完成");
                binding.tvShareLiveStatus.setSelected(true);
                binding.tvShareLiveStatus.setEnabled(false);
                break;
            case 0:
                binding.tvShareLiveStatus.setText("可领取");
                binding.tvShareLiveStatus.setSelected(false);
                binding.tvShareLiveStatus.setEnabled(true);
                break;
            case 1:
                binding.tvShareLiveStatus.setText("已领取");
                binding.tvShareLiveStatus.setSelected(true);
                binding.tvShareLiveStatus.setEnabled(false);
                break;
        }
    }

    /**
     * Status -1 shows the locked image with an empty level of 0 and a waiting label. Status 0
     * shows the openable image, a full level of 10000 and an enabled label and image. Status 1
     * shows the opened image, level 0 and a claimed label. Only status 0 enables the image and the
     * label, so only a claimable box reacts to taps. Unlisted values change nothing.
     */
    private void updateBox1Status() {
        switch (record.getBox1Status()) {
            case -1:
                binding.treasureBox1Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_canot_open));
                binding.treasureBox1Image.setEnabled(false);
                binding.tvBox1Status.setText("等待中");
                binding.tvBox1Status.setSelected(true);
                binding.tvBox1Status.setEnabled(false);
                binding.box1StatusImage.setImageLevel(0);
                break;
            case 0:
                binding.treasureBox1Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_can_open));
                binding.treasureBox1Image.setEnabled(true);
                binding.tvBox1Status.setText("可领取");
                binding.tvBox1Status.setSelected(false);
                binding.tvBox1Status.setEnabled(true);
                binding.box1StatusImage.setImageLevel(10000);
                break;
            case 1:
                binding.treasureBox1Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_opened));
                binding.treasureBox1Image.setEnabled(false);
                binding.tvBox1Status.setText("已领取");
                binding.tvBox1Status.setSelected(true);
                binding.tvBox1Status.setEnabled(false);
                binding.box1StatusImage.setImageLevel(0);
                break;
        }
    }

    /**
     * Box 2 uses the same mapping as updateBox1Status with its own views and status getter.
     */
    private void updateBox2Status() {
        switch (record.getBox2Status()) {
            case -1:
                binding.treasureBox2Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_canot_open));
                binding.treasureBox2Image.setEnabled(false);
                binding.tvBox2Status.setText("等待中");
                binding.tvBox2Status.setSelected(true);
                binding.tvBox2Status.setEnabled(false);
                binding.box2StatusImage.setImageLevel(0);
                break;
            case 0:
                binding.treasureBox2Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_can_open));
                binding.treasureBox2Image.setEnabled(true);
                binding.tvBox2Status.setText("可领取");
                binding.tvBox2Status.setSelected(false);
                binding.tvBox2Status.setEnabled(true);
                binding.box2StatusImage.setImageLevel(10000);
                break;
            case 1:
                binding.treasureBox2Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_opened));
                binding.treasureBox2Image.setEnabled(false);
                binding.tvBox2Status.setText("已领取");
                binding.tvBox2Status.setSelected(true);
                binding.tvBox2Status.setEnabled(false);
                binding.box2StatusImage.setImageLevel(0);
                break;
        }
    }

    /**
     * Box 3 uses the same mapping with its own views and the record's box 3 status.
     */
    private void updateBox3Status() {
        switch (record.getBox3Status()) {
            case -1:
                binding.treasureBox3Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_canot_open));
                binding.treasureBox3Image.setEnabled(false);
                binding.tvBox3Status.setText("等待中");
                binding.tvBox3Status.setSelected(true);
                binding.tvBox3Status.setEnabled(false);
                binding.box3StatusImage.setImageLevel(0);
                break;
            case 0:
                binding.treasureBox3Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_can_open));
                binding.treasureBox3Image.setEnabled(true);
                binding.tvBox3Status.setText("可领取");
                binding.tvBox3Status.setSelected(false);
                binding.tvBox3Status.setEnabled(true);
                binding.box3StatusImage.setImageLevel(10000);
                break;
            case 1:
                binding.treasureBox3Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_opened));
                binding.treasureBox3Image.setEnabled(false);
                binding.tvBox3Status.setText("已领取");
                binding.tvBox3Status.setSelected(true);
                binding.tvBox3Status.setEnabled(false);
                binding.box3StatusImage.setImageLevel(0);
                break;
        }
    }

    /**
     * Box 4 uses the same mapping with its own views and the record's box 4 status.
     */
    private void updateBox4Status() {
        switch (record.getBox4Status()) {
            case -1:
                binding.treasureBox4Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_canot_open));
                binding.treasureBox4Image.setEnabled(false);
                binding.tvBox4Status.setText("等待中");
                binding.tvBox4Status.setSelected(true);
                binding.tvBox4Status.setEnabled(false);
                binding.box4StatusImage.setImageLevel(0);
                break;
            case 0:
                binding.treasureBox4Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_can_open));
                binding.treasureBox4Image.setEnabled(true);
                binding.tvBox4Status.setText("可领取");
                binding.tvBox4Status.setSelected(false);
                binding.tvBox4Status.setEnabled(true);
                binding.box4StatusImage.setImageLevel(10000);
                break;
            case 1:
                binding.treasureBox4Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_opened));
                binding.treasureBox4Image.setEnabled(false);
                binding.tvBox4Status.setText("已领取");
                binding.tvBox4Status.setSelected(true);
                binding.tvBox4Status.setEnabled(false);
                binding.box4StatusImage.setImageLevel(0);
                break;
        }
    }

    /**
     * Box 5 uses the same mapping with its own views and the record's box 5 status.
     */
    private void updateBox5Status() {
        switch (record.getBox5Status()) {
            case -1:
                binding.treasureBox5Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_canot_open));
                binding.treasureBox5Image.setEnabled(false);
                binding.tvBox5Status.setText("等待中");
                binding.tvBox5Status.setSelected(true);
                binding.tvBox5Status.setEnabled(false);
                binding.box5StatusImage.setImageLevel(0);
                break;
            case 0:
                binding.treasureBox5Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_can_open));
                binding.treasureBox5Image.setEnabled(true);
                binding.tvBox5Status.setText("可领取");
                binding.tvBox5Status.setSelected(false);
                binding.tvBox5Status.setEnabled(true);
                binding.box5StatusImage.setImageLevel(10000);
                break;
            case 1:
                binding.treasureBox5Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_opened));
                binding.treasureBox5Image.setEnabled(false);
                binding.tvBox5Status.setText("已领取");
                binding.tvBox5Status.setSelected(true);
                binding.tvBox5Status.setEnabled(false);
                binding.box5StatusImage.setImageLevel(0);
                break;
        }
    }

    /**
     * Box 6 uses the same mapping with its own views and the record's box 6 status.
     */
    private void updateBox6Status() {
        switch (record.getBox6Status()) {
            case -1:
                binding.treasureBox6Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_canot_open));
                binding.treasureBox6Image.setEnabled(false);
                binding.tvBox6Status.setText("等待中");
                binding.tvBox6Status.setSelected(true);
                binding.tvBox6Status.setEnabled(false);
                binding.box6StatusImage.setImageLevel(0);
                break;
            case 0:
                binding.treasureBox6Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_can_open));
                binding.treasureBox6Image.setEnabled(true);
                binding.tvBox6Status.setText("可领取");
                binding.tvBox6Status.setSelected(false);
                binding.tvBox6Status.setEnabled(true);
                binding.box6StatusImage.setImageLevel(10000);
                break;
            case 1:
                binding.treasureBox6Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.box_opened));
                binding.treasureBox6Image.setEnabled(false);
                binding.tvBox6Status.setText("已领取");
                binding.tvBox6Status.setSelected(true);
                binding.tvBox6Status.setEnabled(false);
                binding.box6StatusImage.setImageLevel(0);
                break;
        }
    }

    /**
     * Anchors to the parent's window at bottom gravity with no offset; together with the
     * full-width layout this pins the popup to the screen's bottom edge.
     */
    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        if (activity != null) {
            // The cast picks the listener-typed overload of setTreasureBoxListener when passing
            // null.
            activity.setTreasureBoxListener((LivePlayerActivity.TreasureBoxListener) null);
            activity = null;
        }
        if (instance != null) {
            instance = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (boxClickListener != null) {
            boxClickListener.onViewClicked(v);
        }
        // indices 0-5 are the boxes, 6 is sharing, 7 is following the anchor
        switch (v.getId()) {
            case R.id.iv_treasure_box1:
            case R.id.tv_box1_status:
                claimReward(0);
                break;
            case R.id.iv_treasure_box2:
            case R.id.tv_box2_status:
                claimReward(1);
                break;
            case R.id.iv_treasure_box3:
            case R.id.tv_box3_status:
                claimReward(2);
                break;
            case R.id.iv_treasure_box4:
            case R.id.tv_box4_status:
                claimReward(3);
                break;
            case R.id.iv_treasure_box5:
            case R.id.tv_box5_status:
                claimReward(4);
                break;
            case R.id.iv_treasure_box6:
            case R.id.tv_box6_status:
                claimReward(5);
                break;
            case R.id.tv_share_live_status:
                claimReward(6);
                break;
            case R.id.tv_attention_anchor_status:
                claimReward(7);
                break;
        }
    }

    /**
     * Shows the loading dialog and sends a request built only from the record's live id; boxIndex
     * is not in the request and is used locally to choose which status to mark once the response
     * arrives.
     */
    private void claimReward(final int boxIndex) {
        LoadingDialog2.getInstance(activity).show();
        LiveApiClient apiClient = new LiveApiClient(activity);
        apiClient.fetchRewardGift(new LiveApiClient.RewardGiftCallback() {
            @Override
            public void onSuccess(RewardGiftModel.DataBean model) {
                // Each of the three callbacks closes the loading dialog first, so it never stays
                // up after the request ends.
                LoadingDialog2.getInstance(activity).dismiss();
                switch (boxIndex) {
                    case 0:
                        record.setBox1Status(1);
                        updateBox1Status();
                        break;
                    case 1:
                        record.setBox2Status(1);
                        updateBox2Status();
                        break;
                    case 2:
                        record.setBox3Status(1);
                        updateBox3Status();
                        break;
                    case 3:
                        record.setBox4Status(1);
                        updateBox4Status();
                        break;
                    case 4:
                        record.setBox5Status(1);
                        updateBox5Status();
                        break;
                    case 5:
                        record.setBox6Status(1);
                        updateBox6Status();
                        break;
                    case 6:
                        record.setShareStatus(1);
                        updateShareStatus();
                        break;
                    case 7:
                        record.setFavoriteStatus(1);
                        updateFavoriteStatus();
                        break;
                }
                // The listener is called after the record and views are updated and receives the
                // reward data plus the index 0 to 7, where 6 is sharing and 7 is following.
                if (rewardListener != null) {
                    rewardListener.onRewardReceived(model, boxIndex);
                }
            }

            @Override
            public void onError(RuntimeException e) {
                LoadingDialog2.getInstance(activity).dismiss();
                if (activity != null) {
                    activity.messageHelper.showMessage(activity, e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog2.getInstance(activity).dismiss();
                if (activity != null) {
                    activity.onRequestFailed();
                }
            }
        }, new GetRewardGiftRequest(record.getLiveId()));
    }

    /**
     * Returns the static instance, not this, so chaining works only on the popup obtained from
     * getInstance and yields null once dismiss has run.
     */
    public TreasureBoxPopup setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
        return instance;
    }

    /**
     * Uses the same return rule as setRewardListener; the listener receives each clicked view
     * before any claim starts.
     */
    public TreasureBoxPopup setBoxClickListener(BoxClickListener boxClickListener) {
        this.boxClickListener = boxClickListener;
        return instance;
    }

    /**
     * Receives the gift data and the index of the claimed item, which is passed in the parameter
     * named status.
     */
    public interface RewardListener {
        void onRewardReceived(RewardGiftModel.DataBean data, int status);
    }

    /**
     * Receives every view this popup handles clicks for, before the popup acts on the click.
     */
    public interface BoxClickListener {
        void onViewClicked(View view);;
    }
}

/*
 * Binds the audio player screen: a root LinearLayout plus 26 views found by id. These views
 * include the title bar, back button, play list and title texts, and the cover image. There are
 * also two hint rows with buy texts and a cost, a seek bar with current and total time, and
 * previous, play/pause and next buttons. Collect, details, like and share rows complete the set.
 * With no includes, no variables and no observed fields, the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears. No view is written during a pass, and each view
 * is exposed as a public field.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;

public class ActivityAudioPlayerBinding extends ViewDataBinding {

    public final SimpleDraweeView audioCover;
    public final ImageView ivBack;
    public final ImageView ivCollect;
    public final ImageView ivLike;
    public final ImageView ivMoveNext;
    public final ImageView ivMovePrevious;
    public final ImageView ivPlayOrPause;
    public final RelativeLayout layoutTitlebar;
    public final LinearLayout llTrialHint;
    public final LinearLayout llTrialEnd;
    public final LinearLayout llCollect;
    public final LinearLayout llDetails;
    public final LinearLayout llLike;
    public final LinearLayout llShare;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlCoverBg;
    public final SeekBar sbProgress;
    public final TextView tvAudioName;
    public final TextView tvBuy1;
    public final TextView tvBuy2;
    public final TextView tvCollect;
    public final TextView tvCost;
    public final TextView tvCurrentTime;
    public final TextView tvLike;
    public final TextView tvPlayList;
    public final TextView tvTitle;
    public final TextView tvTotalTime;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no include tags, so mapBindings receives null for them.
        sIncludes = null;
        // Each id maps to one slot in a 27-entry array: slot 0 is the root, and slots 1 to 26
        // follow the order of this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_titlebar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_play_list, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_cover_bg, 5);
        sViewsWithIds.put(R.id.audio_cover, 6);
        // Some field names differ from their ids: ll_buy_hint1 feeds llTrialHint, ll_buy_hint2
        // feeds llTrialEnd, seekbar feeds sbProgress, and tv_current_progress feeds tvCurrentTime.
        // Trace a view by its slot number, not by its name.
        sViewsWithIds.put(R.id.ll_buy_hint1, 7);
        sViewsWithIds.put(R.id.tv_buy1, 8);
        sViewsWithIds.put(R.id.ll_buy_hint2, 9);
        sViewsWithIds.put(R.id.tv_cost, 10);
        sViewsWithIds.put(R.id.tv_buy2, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.tv_current_progress, 13);
        sViewsWithIds.put(R.id.tv_total_time, 14);
        sViewsWithIds.put(R.id.tv_audio_name, 15);
        sViewsWithIds.put(R.id.iv_MovePrevious, 16);
        sViewsWithIds.put(R.id.iv_play_or_pause, 17);
        sViewsWithIds.put(R.id.iv_MoveNext, 18);
        sViewsWithIds.put(R.id.ll_collect, 19);
        sViewsWithIds.put(R.id.iv_collect, 20);
        sViewsWithIds.put(R.id.tv_collect, 21);
        sViewsWithIds.put(R.id.ll_details, 22);
        sViewsWithIds.put(R.id.ll_like, 23);
        sViewsWithIds.put(R.id.iv_like, 24);
        sViewsWithIds.put(R.id.tv_like, 25);
        sViewsWithIds.put(R.id.ll_share, 26);
    }

    public ActivityAudioPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 27 is the root slot plus the 26 id slots in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout declares for that slot, or construction
        // throws ClassCastException.
        this.audioCover = (SimpleDraweeView) bindings[6];
        this.ivBack = (ImageView) bindings[2];
        this.ivCollect = (ImageView) bindings[20];
        this.ivLike = (ImageView) bindings[24];
        this.ivMoveNext = (ImageView) bindings[18];
        this.ivMovePrevious = (ImageView) bindings[16];
        this.ivPlayOrPause = (ImageView) bindings[17];
        this.layoutTitlebar = (RelativeLayout) bindings[1];
        this.llTrialHint = (LinearLayout) bindings[7];
        this.llTrialEnd = (LinearLayout) bindings[9];
        this.llCollect = (LinearLayout) bindings[19];
        this.llDetails = (LinearLayout) bindings[22];
        this.llLike = (LinearLayout) bindings[23];
        this.llShare = (LinearLayout) bindings[26];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string from the root after mapping has used it.
        this.mboundView0.setTag(null);
        this.rlCoverBg = (RelativeLayout) bindings[5];
        this.sbProgress = (SeekBar) bindings[12];
        this.tvAudioName = (TextView) bindings[15];
        this.tvBuy1 = (TextView) bindings[8];
        this.tvBuy2 = (TextView) bindings[11];
        this.tvCollect = (TextView) bindings[21];
        this.tvCost = (TextView) bindings[10];
        this.tvCurrentTime = (TextView) bindings[13];
        this.tvLike = (TextView) bindings[25];
        this.tvPlayList = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotalTime = (TextView) bindings[14];
        setRootTag(root);
        // The field initializer runs before this body even though mDirtyFlags is declared below
        // the constructor, so this call lowers the all-ones value to 0x1.
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no includes or variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so every call returns false and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized(this) {
            // The flag is cleared inside the lock; no view is touched in this pass.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityAudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The attaching variant hands off to DataBindingUtil, which inflates activity_audio_player
        // under the given parent and returns this binding type.
        return (ActivityAudioPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_audio_player, root, attachToRoot, bindingComponent);
    }
    public static ActivityAudioPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied to the root
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_audio_player, null, false), bindingComponent);
    }
    public static ActivityAudioPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // naming the tag found.
        if (!"layout/activity_audio_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioPlayerBinding(bindingComponent, view);
    }
}

/*
 * Holds the activity_live_playback views, including the video view, and a nested binding for the
 * included live_playback_bottombar. The include lands in slot 1 and is observed as local field 0,
 * so a whole-object change on it sets bit 0x1 through onChangeBottomBar. invalidateAll marks this
 * binding with 0x2, invalidates the bottom bar and requests a pass. executeBindings then resets
 * the flags and flushes the bottom bar, and hasPendingBindings reports true while either side has
 * work.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pili.pldroid.player.widget.PLVideoView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_live_playback: the included live_playback_bottombar and 6 views looked up
 * by id.
 */
public class ActivityLivePlaybackBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight slots: 0 for the root, 1 for the bottom bar binding, and 2 to 7 for the
        // id-marked views. The include index and the id indexes must therefore not collide.
        sIncludes = new IncludedLayouts(8);
        // The include is a direct child of slot 0, the root FrameLayout.
        sIncludes.setIncludes(0, new String[]{"live_playback_bottombar"}, new int[]{1}, new int[]{R.layout.live_playback_bottombar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_realname, 4);
        sViewsWithIds.put(R.id.tv_player_num, 5);
        sViewsWithIds.put(R.id.btn_add_attention, 6);
        sViewsWithIds.put(R.id.btn_live_close, 7);
    }

    public final LivePlaybackBottombarBinding bottomBar;
    public final ImageView btnAddAttention;
    public final ImageView btnLiveClose;
    public final SimpleDraweeView ivAvatar;
    public final TextView tvPlayerNum;
    public final TextView tvRealname;
    public final PLVideoView videoView;
    private final FrameLayout mboundView0;
    /**
     * Holds -1 until invalidateAll sets it to 0x2 at the end of the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityLivePlaybackBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, the bottom bar binding in slot 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomBar = (LivePlaybackBottombarBinding) bindings[1];
        this.btnAddAttention = (ImageView) bindings[6];
        this.btnLiveClose = (ImageView) bindings[7];
        this.ivAvatar = (SimpleDraweeView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores the binding on it.
        this.mboundView0.setTag(null);
        this.tvPlayerNum = (TextView) bindings[5];
        this.tvRealname = (TextView) bindings[4];
        this.videoView = (PLVideoView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the bottom bar as well means a single call on this binding also re-runs the
        // nested one on the next pass.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // For example, flags of 0 here with a bottom bar that is still dirty give true, so callers
        // waiting for a clean state also wait for the bar.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomBar((LivePlaybackBottombarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(LivePlaybackBottombarBinding BottomBar, int fieldId) {
        switch (fieldId) {
            // Other field ids fall through and return false. BR._all ORs in 0x1, so flags of 0x2
            // become 0x3 and the method returns true.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the nested binding after the parent's flags are reset, so the bar is updated in
        // the same pass.
        bottomBar.executePendingBindings();
    }

    public static ActivityLivePlaybackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLivePlaybackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLivePlaybackBinding>inflate(inflater, R.layout.activity_live_playback, root, attachToRoot, bindingComponent);
    }

    public static ActivityLivePlaybackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLivePlaybackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent; bind then verifies the marker tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.activity_live_playback, null, false), bindingComponent);
    }

    public static ActivityLivePlaybackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLivePlaybackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string is refused with a RuntimeException
        // that names the tag it found.
        if (!"layout/activity_live_playback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLivePlaybackBinding(bindingComponent, view);
    }
}

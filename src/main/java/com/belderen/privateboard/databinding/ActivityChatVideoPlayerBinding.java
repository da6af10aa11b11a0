/*
 * Binds the video player screen's view tree to two typed fields, a VideoView and a back ImageView,
 * under a FrameLayout root. There are no includes and no variables, so the dirty mask only ever
 * holds the invalidation bit and executeBindings pushes nothing into the views; callers use the
 * fields directly. The inflate and bind factories all end in the constructor after the root tag
 * check.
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
import android.widget.VideoView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_chat_video_player: 2 views looked up by id.
 */
public class ActivityChatVideoPlayerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; together with the id map below this fills 3 slots: the root at 0,
        // video_view at 1 and iv_back at 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    public final ImageView ivBack;
    public final VideoView videoView;
    private final FrameLayout mboundView0;
    /**
     * Only bit 0x1 is used; -1 keeps the binding pending until the constructor's invalidateAll
     * sets 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityChatVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero locally observed fields, which matches onFieldChange returning false for every
        // call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then attaches this binding to that view.
        this.mboundView0.setTag(null);
        this.videoView = (VideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the mask is the whole pass, so hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityChatVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChatVideoPlayerBinding>inflate(inflater, R.layout.activity_chat_video_player, root, attachToRoot, bindingComponent);
    }

    public static ActivityChatVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatVideoPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then goes through bind, so a root without the
        // expected tag throws RuntimeException.
        return bind(inflater.inflate(R.layout.activity_chat_video_player, null, false), bindingComponent);
    }

    public static ActivityChatVideoPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatVideoPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_chat_video_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatVideoPlayerBinding(bindingComponent, view);
    }
}

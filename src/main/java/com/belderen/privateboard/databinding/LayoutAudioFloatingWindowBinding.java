/*
 * Holds the views of a floating-window layout: a cover image, two ImageViews, two TextViews and a
 * RoundProgressBar under a LinearLayout root, which is itself exposed as layoutFloatingWindow. The
 * factories inflate layout_audio_floating_window or accept its root, check the tag and construct;
 * the constructor resolves each view from a 7-slot array. There are no variables, so
 * executeBindings only resets the dirty flag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class LayoutAudioFloatingWindowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * ids and fields do not share names: ivClose comes from iv_stop (slot 2), tvTitle from tv_name
     * (3), tvInfo from tv_time (4) and ivPlay from iv_play_or_pause (6).
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_cover, 1);
        viewIdMap.put(R.id.iv_stop, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.tv_time, 4);
        viewIdMap.put(R.id.progressBar, 5);
        viewIdMap.put(R.id.iv_play_or_pause, 6);
    }

    public final com.facebook.drawee.view.SimpleDraweeView ivCover;
    public final android.widget.ImageView ivPlay;
    public final android.widget.ImageView ivClose;
    /**
     * The root is public here, so callers can reach it both through this field and through
     * getRoot().
     */
    public final android.widget.LinearLayout layoutFloatingWindow;

    public final com.belderen.privateboard.widget.RoundProgressBar progressBar;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvInfo;

    /**
     * -1 means pending from creation; only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings for later instead of running it during this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public LayoutAudioFloatingWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 = 6 ids + root; slot 6 (ivPlay) is the last valid index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.ivCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.ivPlay = (android.widget.ImageView) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.layoutFloatingWindow = (android.widget.LinearLayout) bindings[0];
        // The root stays reachable through layoutFloatingWindow, but its layout tag is gone, so bind() on it
        // again throws.
        this.layoutFloatingWindow.setTag(null);
        this.progressBar = (com.belderen.privateboard.widget.RoundProgressBar) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvInfo = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; no variable id is handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no case is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Consuming the flags is all that happens; none of the views is updated.
            mDirtyFlags = 0;
        }
    }


    public static LayoutAudioFloatingWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAudioFloatingWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses root only when it is non-null, for layout params and, if attachToRoot is true, as
        // the parent.
        return android.databinding.DataBindingUtil.<LayoutAudioFloatingWindowBinding>inflate(inflater, R.layout.layout_audio_floating_window, root, attachToRoot, bindingComponent);
    }
    public static LayoutAudioFloatingWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAudioFloatingWindowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The result has no parent, so the caller chooses where the window's root is added.
        return bind(inflater.inflate(R.layout.layout_audio_floating_window, null, false), bindingComponent);
    }
    public static LayoutAudioFloatingWindowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAudioFloatingWindowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a fresh root of layout_audio_floating_window passes; a child view such as ivCover
        // fails, with its own tag in the message.
        if (!"layout/layout_audio_floating_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAudioFloatingWindowBinding(bindingComponent, view);
    }
}

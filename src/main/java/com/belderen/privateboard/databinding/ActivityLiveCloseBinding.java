/*
 * Holds typed references to the nine id views of activity_live_close: a close button, avatar and
 * name, a live count text, a live time, viewer, like and gift figures, and a share button. The
 * constructor maps the tree into ten slots once and copies them into final fields. Only
 * mDirtyFlags changes afterwards, always under a lock on this. With nothing bound, an execute pass
 * just clears that flag. Instances are made through the static inflate and bind methods.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_live_close: 9 views looked up by id.
 */
public class ActivityLiveCloseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so only the id table below is used.
        sIncludes = null;
        // Nine ids map to slots 1 through 9 and the root to slot 0, giving the count of 10 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.live_count_text, 4);
        sViewsWithIds.put(R.id.live_time, 5);
        sViewsWithIds.put(R.id.viewer_count, 6);
        sViewsWithIds.put(R.id.like_count, 7);
        sViewsWithIds.put(R.id.gift_amount, 8);
        sViewsWithIds.put(R.id.share_button, 9);
    }

    public final SimpleDraweeView avatar;
    public final ImageView closeButton;
    public final TextView giftAmount;
    public final TextView likeCount;
    public final TextView liveCountText;
    public final TextView liveTime;
    public final TextView name;
    public final TextView shareButton;
    public final TextView viewerCount;
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityLiveCloseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which leaves onFieldChange with nothing to handle.
        super(bindingComponent, root, 0);
        // Each slot is cast to its field's type, so reordering the id table or changing a view
        // type breaks the matching cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatar = (SimpleDraweeView) bindings[2];
        this.closeButton = (ImageView) bindings[1];
        this.giftAmount = (TextView) bindings[8];
        this.likeCount = (TextView) bindings[7];
        this.liveCountText = (TextView) bindings[4];
        this.liveTime = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root so setRootTag can attach this binding.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.shareButton = (TextView) bindings[9];
        this.viewerCount = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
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
            // Copies and zeroes the flags in one locked step, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLiveCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveCloseBinding>inflate(inflater, R.layout.activity_live_close, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveCloseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveCloseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_live_close, null, false), bindingComponent);
    }

    public static ActivityLiveCloseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveCloseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Needs the root's layout marker tag; because the constructor clears it, binding the same
        // view twice throws.
        if (!"layout/activity_live_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveCloseBinding(bindingComponent, view);
    }
}

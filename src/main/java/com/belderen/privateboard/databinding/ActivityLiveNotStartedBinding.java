/*
 * Holds the seven id-marked views of activity_live_not_started, among them the countdown view,
 * with no expressions to evaluate. The constructor maps the tree once, assigns each slot, swaps
 * the root's marker tag for the binding and requests a first pass. All inflate and bind overloads
 * route to that constructor. The dirty flags tie invalidateAll, hasPendingBindings and
 * executeBindings together, and they are touched only under the binding's monitor.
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
import com.belderen.privateboard.widget.timeOut.TimeViewComm;

/**
 * Binding for activity_live_not_started: 7 views looked up by id.
 */
public class ActivityLiveNotStartedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 7 in id order. Slot 0 is the root LinearLayout, which gives
        // the array length of 8 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_live_title, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.btn_add_attention, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
        sViewsWithIds.put(R.id.countdown_view, 7);
    }

    public final TextView btnAddAttention;
    public final ImageView btnBack;
    public final TimeViewComm countdownView;
    public final SimpleDraweeView ivAvatar;
    public final TextView tvLiveTitle;
    public final TextView tvName;
    public final TextView tvStartTime;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending even before invalidateAll replaces the value
     * with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityLiveNotStartedBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observed local fields, so onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddAttention = (TextView) bindings[5];
        this.btnBack = (ImageView) bindings[1];
        this.countdownView = (TimeViewComm) bindings[7];
        this.ivAvatar = (SimpleDraweeView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag, so the root no longer matches the string that bind checks
        // for.
        this.mboundView0.setTag(null);
        this.tvLiveTitle = (TextView) bindings[2];
        this.tvName = (TextView) bindings[4];
        this.tvStartTime = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because this binding has no variable or nested binding that
            // could dirty one part of it separately.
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
        // Every variable id is refused, so calling setVariable on this binding never changes it
        // and always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them inside one lock keeps a concurrent invalidateAll from
        // being lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLiveNotStartedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveNotStartedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates into the given parent and returns the
        // binding for this layout.
        return DataBindingUtil.<ActivityLiveNotStartedBinding>inflate(inflater, R.layout.activity_live_not_started, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveNotStartedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveNotStartedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind to confirm the marker tag before the
        // constructor runs.
        return bind(inflater.inflate(R.layout.activity_live_not_started, null, false), bindingComponent);
    }

    public static ActivityLiveNotStartedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveNotStartedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_live_not_started, including a root whose
        // marker an earlier binding already cleared.
        if (!"layout/activity_live_not_started_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveNotStartedBinding(bindingComponent, view);
    }
}

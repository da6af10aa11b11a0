/*
 * Maps the activity_attention_live_anchor layout onto typed fields: a RecyclerView, a swipe
 * layout, an empty-state TextView and the included top bar binding. mapBindings fills slots 0 to 4
 * once, in the constructor, using the include table and the id table built in the static block. No
 * variables are declared, so rebinding consists only of clearing mDirtyFlags and executing the top
 * bar's pending bindings. Every read and write of the flags happens under the instance lock.
 * Callers get instances through inflate, which ends in bind and its layout tag check.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_attention_live_anchor: the included layout_common_top_bar and 3 views
 * looked up by id.
 */
public class ActivityAttentionLiveAnchorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // Registers the top bar include as a child of slot 0, the root element, with its own
        // binding stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 receive the views with these ids; they are the indexes the constructor
        // reads back when it casts each field.
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LayoutCommonTopBarBinding titleBar;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 records a top bar change and 0x2 a full invalidation; the initial -1 is overwritten
     * by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1;

    public ActivityAttentionLiveAnchorBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, which onFieldChange treats as id 0, the title bar.
        super(bindingComponent, root, 1);
        // Slot 4 must be a RecyclerView in the XML, and the other slots must match their casts in
        // the same way.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.titleBar = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        // Called last because it touches titleBar, which stays null until the assignment above.
        invalidateAll();
    }

    /**
     * Sets exactly 0x2, discarding any other bits, cascades the invalidation to the top bar, and
     * then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work from either this binding's flags or the included top bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Always returns false, since the layout has no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Dispatches by local field id; unknown ids return false, so no rebind is requested for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutCommonTopBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts; per-field notifications from the top bar are ignored here.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the flags out under the lock so that concurrent changes land in the next cycle; the
     * only downstream step is executing the top bar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        titleBar.executePendingBindings();
    }

    /**
     * Delegates with the default component; attachToRoot decides whether the inflated tree is
     * added to root.
     */
    public static ActivityAttentionLiveAnchorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttentionLiveAnchorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAttentionLiveAnchorBinding>inflate(inflater, R.layout.activity_attention_live_anchor, root, attachToRoot, bindingComponent);
    }

    public static ActivityAttentionLiveAnchorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent, then runs the result through bind.
     */
    public static ActivityAttentionLiveAnchorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_attention_live_anchor, null, false), bindingComponent);
    }

    public static ActivityAttentionLiveAnchorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttentionLiveAnchorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the root tag that marks this layout, for example one inflated from
        // activity_attention_live_anchor; any other tag, or none, throws a RuntimeException.
        if (!"layout/activity_attention_live_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttentionLiveAnchorBinding(bindingComponent, view);
    }
}

/*
 * Holds typed references to the views of activity_live_anchor_detail (a swipe-refresh container, a
 * header with avatar, name, fans count, attention button and introduction, and a recycler list)
 * plus the binding of its included top bar. The constructor maps the tree once into ten slots.
 * mDirtyFlags, guarded by synchronizing on this, tracks full invalidations and top bar changes.
 * Every invalidate, pending check and execute pass is forwarded to topBar, because this layout
 * binds no variables of its own. Instances come from the static inflate or bind methods.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_live_anchor_detail: the included layout_common_top_bar and 8 views looked
 * up by id.
 */
public class ActivityLiveAnchorDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: root at 0, the layout_common_top_bar include at 1 inside the root's group 0,
        // and eight id views at 2 to 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // Slot numbers here must line up with the indexes cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.anchor_name, 5);
        sViewsWithIds.put(R.id.fans_count, 6);
        sViewsWithIds.put(R.id.attention_button, 7);
        sViewsWithIds.put(R.id.introduction, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public final TextView anchorName;
    public final TextView attentionButton;
    public final SimpleDraweeView avatar;
    public final TextView fansCount;
    public final RelativeLayout headerLayout;
    public final TextView introduction;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout mboundView0;
    /**
     * All bits set at first; 0x1 marks a top bar change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityLiveAnchorDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange hands to onChangeTopBar.
        super(bindingComponent, root, 1);
        // Slot 1 comes back as the nested LayoutCommonTopBarBinding rather than a view, which is
        // why topBar is cast to that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.anchorName = (TextView) bindings[5];
        this.attentionButton = (TextView) bindings[7];
        this.avatar = (SimpleDraweeView) bindings[4];
        this.fansCount = (TextView) bindings[6];
        this.headerLayout = (RelativeLayout) bindings[3];
        this.introduction = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout marker tag; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x2, so a pending top bar bit is folded into the
            // full invalidation.
            mDirtyFlags = 0x2L;
        }
        // The top bar keeps its own flags and must be invalidated separately to rebind its views.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when either this binding's flags or the top bar's are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutCommonTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // A change to all of the top bar's fields ORs in 0x1, for example 0x0 becomes 0x1; any
            // other field id is ignored and returns false.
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
            // Taking and zeroing the flags together under the lock means bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running the top bar's pending bindings.
        topBar.executePendingBindings();
    }

    /**
     * Default component; root provides layout parameters, and attaching depends on attachToRoot.
     */
    public static ActivityLiveAnchorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveAnchorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveAnchorDetailBinding>inflate(inflater, R.layout.activity_live_anchor_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveAnchorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveAnchorDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout parameters; the tag check in bind
        // still runs.
        return bind(inflater.inflate(R.layout.activity_live_anchor_detail, null, false), bindingComponent);
    }

    public static ActivityLiveAnchorDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveAnchorDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout marker tag must still be present; once the constructor clears it, calling
        // bind again on the same root throws.
        if (!"layout/activity_live_anchor_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveAnchorDetailBinding(bindingComponent, view);
    }
}

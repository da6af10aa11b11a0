/*
 * Binds the total rankings screen: an included common top bar and a RecyclerView under a
 * LinearLayout root. Construction maps three slots and assigns the fields. It then invalidates,
 * which marks this binding and the nested top bar dirty and schedules a rebind. After that the
 * only state is a small flag word, set by a full invalidation or by a change notice from the top
 * bar. hasPendingBindings reports it together with the top bar's own state, and executeBindings
 * clears it and flushes the top bar.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityRoadshowTotalRankingsBinding extends ViewDataBinding {
    /**
     * Three slots: 0 is the root, 1 the top bar include and 2 the RecyclerView.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewIds;
    public final LayoutCommonTopBarBinding topBar;
    public final RecyclerView recyclerView;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // The include sits inside slot 0, and its layout_common_top_bar binding is stored in slot
        // 1; the field for it is named topBar.
        includedLayouts.setIncludes(0, new String[]{
                        "layout_common_top_bar"
                }, new int[]{
                        1
                }, new int[]{
                        R.layout.layout_common_top_bar
                });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 2);
    }

    public ActivityRoadshowTotalRankingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The int -1 widens to a long with all 64 bits set, the same start value as -1L.
        this.dirtyFlags = -1;
        Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, includedLayouts,
                        viewIds);
        // The fields are set before invalidateAll is called at the end of the constructor, because
        // that method dereferences topBar.
        this.topBar = ((LayoutCommonTopBarBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRoadshowTotalRankingsBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot) {
        return inflate(
                inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowTotalRankingsBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot,
                                                               DataBindingComponent bindingComponent) {
        return (ActivityRoadshowTotalRankingsBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_roadshow_total_rankings, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityRoadshowTotalRankingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowTotalRankingsBinding inflate(LayoutInflater inflater,
                                                               DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(
                inflater
                        .inflate(R.layout.activity_roadshow_total_rankings, null, false),
                bindingComponent);
    }

    public static ActivityRoadshowTotalRankingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowTotalRankingsBinding bind(View view,
                                                            DataBindingComponent bindingComponent) {
        if (!"layout/activity_roadshow_total_rankings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoadshowTotalRankingsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word, so a pending top-bar bit (1) becomes 2.
            this.dirtyFlags = 2;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A top bar with queued work keeps this binding pending even when its own flags are zero.
        if (this.topBar.hasPendingBindings()) {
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
                // Only local field 0 exists, matching the count of 1 passed to super; any other id
                // returns false.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the top bar marks this binding dirty by setting bit 0. Other
            // ids return false and cause no rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen in one synchronized block, so a bit set
            // concurrently after the reset is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }
}

/*
 * Binds the activity_select_groups layout, which has the common top bar and one RecyclerView under
 * a LinearLayout root. mapBindings fills a 3-slot array from the static include and id tables, and
 * the constructor casts the slots into topBar and groupList. With no variables, mDirtyFlags holds
 * only the full-rebind bit 0x2 and the top-bar bit 0x1; executeBindings clears them and flushes
 * the top bar. Instances come from inflate or bind, and bind requires this layout's root tag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class ActivitySelectGroupsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the top bar include at 1, and the recyclerView id at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is cast to RecyclerView in the constructor, so the view under this id must be
        // one.
        sViewsWithIds.put(com.belderen.privateboard.R.id.recyclerView, 2);
    }
    // views
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding topBar;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView groupList;

    public ActivitySelectGroupsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 gives one observed local field, index 0, used for topBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.topBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping has read it.
        this.rootLayout.setTag(null);
        this.groupList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Kept last so topBar is already assigned when invalidation reaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, or any prior bits, with just 0x2.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's own pending work also counts, even when this binding's flags are zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables exist in this layout, so false is returned for every id.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Field id 0 sets 0x1 and returns true, asking for a rebind; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Snapshot and reset share the writers' lock, so a change that arrives mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates the only real work, the top bar's pending bindings.
        topBar.executePendingBindings();
    }

    public static ActivitySelectGroupsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectGroupsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySelectGroupsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_groups, root,
                attachToRoot, bindingComponent);
    }

    public static ActivitySelectGroupsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectGroupsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_select_groups, null, false), bindingComponent);
    }

    public static ActivitySelectGroupsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectGroupsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything other than this layout's root tag, null included, throws RuntimeException.
        if (!"layout/activity_select_groups_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectGroupsBinding(bindingComponent, view);
    }

    // dirty flag: 0x1 top bar changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}

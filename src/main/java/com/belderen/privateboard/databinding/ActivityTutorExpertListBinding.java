/*
 * Binds the activity_tutor_expert_list layout into a root LinearLayout, the included common top
 * bar's binding, a MySwipeRefreshLayout and a RecyclerView. The constructor maps the tree into a
 * 4-slot array: root in 0, include in 1, and the two id'd views in 2 and 3. There are no data
 * variables. The mDirtyFlags bookkeeping only tracks this binding's own invalidation and changes
 * reported by the top bar, and each bind pass flushes the top bar.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityTutorExpertListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots (0 to 3), the same count the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include under the root (slot 0) is stored in slot 1 as a LayoutCommonTopBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.swipeRefreshLayout goes to slot 2, which becomes refreshLayout, and
        // R.id.rv_recommend_list goes to slot 3, which becomes recyclerList.
        sViewsWithIds.put(com.belderen.privateboard.R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.rv_recommend_list, 3);
    }
    
    // views
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding layoutCommonTopBar;
    /**
     * Root view, kept private because nothing outside reads it; it is cleared of its layout tag in
     * the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerList;
    public final com.belderen.privateboard.widget.MySwipeRefreshLayout refreshLayout;

    public ActivityTutorExpertListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: the top bar include, which has local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutCommonTopBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.belderen.privateboard.widget.MySwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass after all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, while 0x1 is the bit set when the top bar reports a
                // change.
                mDirtyFlags = 0x2L;
        }
        // Also marks the include stale, because its dirty state is kept apart from this binding's
        // state.
        layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        switch(variableId) {
        }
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
    /**
     * Field id 0 sets bit 0x1 and asks for a rebind by returning true; other ids return false.
     */
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityTutorExpertListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorExpertListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_tutor_expert_list, and the cast relies on that
        // layout's binding class being this one.
        return (ActivityTutorExpertListBinding) DataBindingUtil.inflate(inflater,
                com.belderen.privateboard.R.layout.activity_tutor_expert_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityTutorExpertListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorExpertListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation (null parent, false), then the tag check in bind.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_tutor_expert_list, null, false), bindingComponent);
    }

    public static ActivityTutorExpertListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorExpertListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag "layout/activity_tutor_expert_list_0" is accepted; anything else, null
        // included, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_tutor_expert_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTutorExpertListBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}

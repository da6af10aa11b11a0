/*
 * Binds the activity_tutor_expert_search layout: a root LinearLayout and eight id'd views, namely
 * a toolbar frame, cancel text, search field, clear and loading icons, a divider, a RecyclerView
 * and a no-results text. It has no includes and no observed fields, so the constructor maps 9
 * slots and onFieldChange never requests a rebind. With no variables and no children, a bind pass
 * only resets mDirtyFlags.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityTutorExpertSearchBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include here, so mapBindings fills every slot from plain views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The field names differ from the ids: layout_tool_bar goes to slot 1, which becomes
        // topBar; ac_iv_search_loading goes to slot 5 (ivLoading); recyclerView goes to slot 7
        // (rvSearch); and ac_tv_search_no_results goes to slot 8 (tvNoResult).
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_tool_bar, 1);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_cancel, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.et_search, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_clear, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.ac_iv_search_loading, 5);
        sViewsWithIds.put(com.belderen.privateboard.R.id.view_top_divider, 6);
        sViewsWithIds.put(com.belderen.privateboard.R.id.recyclerView, 7);
        sViewsWithIds.put(com.belderen.privateboard.R.id.ac_tv_search_no_results, 8);
    }
    
    // views
    public final android.widget.ImageView ivLoading;
    public final android.widget.TextView tvNoResult;
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivClear;
    public final android.widget.FrameLayout topBar;
    /**
     * Root in slot 0, kept private because it is only needed to clear its layout tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvSearch;
    public final android.widget.TextView tvCancel;
    public final android.view.View viewTopDivider;

    public ActivityTutorExpertSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 9 slots: the root plus the eight ids listed in sViewsWithIds, whose indices run 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivLoading = (android.widget.ImageView) bindings[5];
        this.tvNoResult = (android.widget.TextView) bindings[8];
        this.etSearch = (android.widget.EditText) bindings[3];
        this.ivClear = (android.widget.ImageView) bindings[4];
        this.topBar = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvCancel = (android.widget.TextView) bindings[2];
        this.viewTopDivider = (android.view.View) bindings[6];
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x1 and schedules one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, as there is no child binding to
                // track.
                mDirtyFlags = 0x1L;
        }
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }

    public static ActivityTutorExpertSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorExpertSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates activity_tutor_expert_search through DataBindingUtil, and the cast relies on
        // that layout's binding class being this one.
        return (ActivityTutorExpertSearchBinding) DataBindingUtil.inflate(inflater,
                com.belderen.privateboard.R.layout.activity_tutor_expert_search, root, attachToRoot, bindingComponent);
    }

    public static ActivityTutorExpertSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorExpertSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_tutor_expert_search, null, false), bindingComponent);
    }

    public static ActivityTutorExpertSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorExpertSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on any root tag other than "layout/activity_tutor_expert_search_0", including
        // null, and reports the tag that was found.
        if (!"layout/activity_tutor_expert_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTutorExpertSearchBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

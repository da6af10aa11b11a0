/*
 * Holds the views of an inflated site-info layout: a LinearLayout root and five text views,
 * exposed as final fields. Construction maps all the views in one walk of the tree, drops the
 * root's marker tag and queues a first rebind. Because no variables exist, that rebind and any
 * later one only clear the dirty flags. The views keep whatever text callers set on them through
 * the fields.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Binding for R.layout.layout_merchants_site_info; no variables.
 */
public class LayoutMerchantsSiteInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five ids fill slots 1 to 5 in the order listed, and slot 0 is kept for the root. The casts
     * in the constructor read the slots by these same numbers, so a change here must be matched
     * there.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site, 1);
        sViewsWithIds.put(R.id.intro, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.demand, 4);
        sViewsWithIds.put(R.id.explains, 5);
    }
    // views
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView site;
    public final android.widget.TextView intro;
    public final android.widget.TextView number;
    public final android.widget.TextView demand;
    public final android.widget.TextView explains;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMerchantsSiteInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 covers the root plus the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag now that mapping is done; bind only accepts views that still carry
        // it.
        this.rootView.setTag(null);
        this.site = (android.widget.TextView) bindings[1];
        this.intro = (android.widget.TextView) bindings[2];
        this.number = (android.widget.TextView) bindings[3];
        this.demand = (android.widget.TextView) bindings[4];
        this.explains = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock is shared with hasPendingBindings and executeBindings, which read and clear
            // the same flags.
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
        // Always false, since this binding declares no variable that could accept a value.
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
            // The flags go back to zero here. Nothing else happens in this pass, because no view
            // depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutMerchantsSiteInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMerchantsSiteInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id into the given parent; attachToRoot decides
        // whether the new view is added to it.
        return DataBindingUtil.<LayoutMerchantsSiteInfoBinding>inflate(inflater, R.layout.layout_merchants_site_info, root, attachToRoot, bindingComponent);
    }
    public static LayoutMerchantsSiteInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMerchantsSiteInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_merchants_site_info, null, false), bindingComponent);
    }
    public static LayoutMerchantsSiteInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMerchantsSiteInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_merchants_site_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMerchantsSiteInfoBinding(bindingComponent, view);
    }
}

/*
 * Holds the views of an inflated project-info layout whose root is a LinearLayout, and exposes its
 * four text views as final fields. Every inflate and bind path ends in the constructor, which
 * finds all the views in one pass, clears the root's marker tag and marks the binding dirty. There
 * are no variables and no observed fields, so a rebind pass only clears the dirty flags and never
 * writes to a view. Callers set all text through the public fields.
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
 * Binding for R.layout.layout_merchants_project_info; no variables.
 */
public class LayoutMerchantsProjectInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is always the
     * root, so these ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_name, 1);
        sViewsWithIds.put(R.id.area, 2);
        sViewsWithIds.put(R.id.policy, 3);
        sViewsWithIds.put(R.id.intro, 4);
    }
    // views
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView projectName;
    public final android.widget.TextView area;
    public final android.widget.TextView policy;
    public final android.widget.TextView intro;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMerchantsProjectInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 must be one more than the highest slot in sViewsWithIds; otherwise the last
        // view has no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.projectName = (android.widget.TextView) bindings[1];
        this.area = (android.widget.TextView) bindings[2];
        this.policy = (android.widget.TextView) bindings[3];
        this.intro = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Swaps the all-ones starting value for 0x1 and queues a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable id is known here, so every call is refused with false.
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
            // The flags are read and zeroed in one locked step. An invalidateAll that runs first
            // is consumed by this pass, and one that runs afterwards stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutMerchantsProjectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMerchantsProjectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutMerchantsProjectInfoBinding>inflate(inflater, R.layout.layout_merchants_project_info, root, attachToRoot, bindingComponent);
    }
    public static LayoutMerchantsProjectInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMerchantsProjectInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_merchants_project_info, null, false), bindingComponent);
    }
    public static LayoutMerchantsProjectInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMerchantsProjectInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag fails the check instead of throwing; the
        // message then ends in "null". A null view still throws NullPointerException on getTag.
        if (!"layout/layout_merchants_project_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMerchantsProjectInfoBinding(bindingComponent, view);
    }
}

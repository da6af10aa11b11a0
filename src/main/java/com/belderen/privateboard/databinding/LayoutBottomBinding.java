/*
 * Wraps an inflated layout_bottom tree whose only mapped view is the root LinearLayout, kept
 * private and reachable through getRoot(). The static factories inflate or accept a view and check
 * its root tag. The constructor maps one slot, tags the root and requests a rebind. With no
 * variables, the rebind merely resets the dirty flag.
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
 * Binding for R.layout.layout_bottom; no variables.
 */
public class LayoutBottomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child id is mapped, so mapBindings is given no lookup table and fills only slot 0.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 1 reserves room for the root alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root's plain tag is cleared, calling bind(View) again on it throws.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root under the library's binding key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x1 bit replaces the all-ones initial flags and marks the binding pending.
            mDirtyFlags = 0x1L;
        }
        // Queues the pass, which runs later rather than inside this call.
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
        // Every variable id is refused, since the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The only work in a pass is taking and zeroing the flags under the lock.
            mDirtyFlags = 0;
        }
    }

    public static LayoutBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the tree joins it.
        return DataBindingUtil.<LayoutBottomBinding>inflate(inflater, R.layout.layout_bottom, root, attachToRoot, bindingComponent);
    }
    public static LayoutBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and sends the result to the tag check.
        return bind(inflater.inflate(R.layout.layout_bottom, null, false), bindingComponent);
    }
    public static LayoutBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly "layout/layout_bottom_0", and otherwise throws.
        if (!"layout/layout_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBottomBinding(bindingComponent, view);
    }
}

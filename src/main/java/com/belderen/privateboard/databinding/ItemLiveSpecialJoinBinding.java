/*
 * Binds a layout whose root is itself a TextView, exposed as rootText. With a null id map and an
 * array size of 1, mapBindings fills only slot 0, with that root. The factories and dirty-flag
 * handling follow the same sequence as the other bindings: a tag check in bind, then construction,
 * then a rebind that changes nothing.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class ItemLiveSpecialJoinBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * null because no child view is looked up by id; only the root is bound.
     */
    private static final android.util.SparseIntArray viewIdMap = null;

    public final android.widget.TextView rootText;

    /**
     * -1 marks a pending rebind from creation; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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

    public ItemLiveSpecialJoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 1 holds just the root, in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap);
        this.rootText = (android.widget.TextView) bindings[0];
        // Clears the tag on the TextView, which is the same view that bind checked, so it cannot
        // be bound twice.
        this.rootText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Rejects every id with false, since no variable exists.
        return variableSet;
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
            // Zeroing the flags is the whole rebind; the TextView's text is never set here.
            mDirtyFlags = 0;
        }
    }


    public static ItemLiveSpecialJoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveSpecialJoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLiveSpecialJoinBinding>inflate(inflater, R.layout.item_live_special_join, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveSpecialJoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveSpecialJoinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Because the root is a TextView, the inflated view itself is what bind checks.
        return bind(inflater.inflate(R.layout.item_live_special_join, null, false), bindingComponent);
    }
    public static ItemLiveSpecialJoinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveSpecialJoinBinding bind(View view, DataBindingComponent bindingComponent) {
        // Passing a TextView that did not come from item_live_special_join, or one already bound,
        // throws here.
        if (!"layout/item_live_special_join_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveSpecialJoinBinding(bindingComponent, view);
    }
}

/*
 * Binds a RelativeLayout root that holds one TextView, tvContent, found by tv_content in slot 1 of
 * a 2-slot array. The factories either inflate item_live_box_received or take a view that is
 * already inflated, then check its root tag and build the binding. Nothing is bound, so the flag
 * methods only track whether a rebind pass is due.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class ItemLiveBoxReceivedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only tv_content is looked up, so slot 1 is the highest and the array needs 2 entries.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_content, 1);
    }

    private final android.widget.RelativeLayout rootLayout;

    public final android.widget.TextView tvContent;

    /**
     * -1 keeps the binding pending until executeBindings first clears it.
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

    public ItemLiveBoxReceivedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the root, and slot 1 receives the view whose id is tv_content.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is dropped here, so bind on it a second time throws.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        // Links the binding to its root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables.
        boolean variableSet = false;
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
            // With no bound expressions, zeroing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }


    public static ItemLiveBoxReceivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveBoxReceivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent, when given, supplies layout params; the view is added to it only if
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemLiveBoxReceivedBinding>inflate(inflater, R.layout.item_live_box_received, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveBoxReceivedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveBoxReceivedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.item_live_box_received, null, false), bindingComponent);
    }
    public static ItemLiveBoxReceivedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveBoxReceivedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the unbound root of item_live_box_received carries this tag; any other view throws.
        if (!"layout/item_live_box_received_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveBoxReceivedBinding(bindingComponent, view);
    }
}

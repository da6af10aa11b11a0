/*
 * Binds popupwindow_live_beauty, whose only mapped view is its LinearLayout root and which has no
 * variables. Callers obtain an instance through one of the static inflate methods or through bind
 * on an already inflated view. bind refuses any view whose tag is not this layout's tag. After
 * construction the binding only tracks, under its own lock, whether a rebind is pending.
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
 * Binding for R.layout.popupwindow_live_beauty; no variables.
 */
public class PopupwindowLiveBeautyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map, because no child view is exposed. Together with the count of 1 below,
        // only the root is collected.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupwindowLiveBeautyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this the slot-0 view no longer carries the layout tag, so bind rejects it if it is
        // passed in a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty flag set and requests a rebind, which is what makes
        // hasPendingBindings return true at first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set inside the lock, but requestRebind is called after the lock is released.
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
        // Always false: the layout declares no variable that an id could name.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so the empty switch matches nothing and every change is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound from the flags; zeroing them is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLiveBeautyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Without a component argument the default one from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLiveBeautyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupwindowLiveBeautyBinding>inflate(inflater, R.layout.popupwindow_live_beauty, root, attachToRoot, bindingComponent);
    }
    public static PopupwindowLiveBeautyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLiveBeautyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the layout root becomes the view that bind checks.
        return bind(inflater.inflate(R.layout.popupwindow_live_beauty, null, false), bindingComponent);
    }
    public static PopupwindowLiveBeautyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLiveBeautyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Both a wrong tag and a missing tag throw. The message includes the tag that was found,
        // which may be null.
        if (!"layout/popupwindow_live_beauty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLiveBeautyBinding(bindingComponent, view);
    }
}

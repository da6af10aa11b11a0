/*
 * Exposes the sign tip layout's root linear layout, two text views and close image as final
 * fields. Both inflate and bind end in the constructor, which finds the views once through
 * mapBindings, clears the root's layout tag and queues a rebind. No variables are declared, so the
 * rebind and change callbacks only keep the dirty flag bookkeeping and never touch the views.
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
 * Binding for R.layout.layout_sign_tip; no variables.
 */
public class LayoutSignTipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 3 are the indexes the constructor casts from. Slot 0 is the root, which needs
        // no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sign_days, 1);
        sViewsWithIds.put(R.id.tv_view_sign, 2);
        sViewsWithIds.put(R.id.iv_close_sign_tip, 3);
    }
    // views
    public final android.widget.LinearLayout llSignTip;
    public final android.widget.TextView tvSignDays;
    public final android.widget.TextView tvViewSign;
    public final android.widget.ImageView ivCloseSignTip;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSignTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three views that have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llSignTip = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, so this view cannot be bound a second time.
        this.llSignTip.setTag(null);
        this.tvSignDays = (android.widget.TextView) bindings[1];
        this.tvViewSign = (android.widget.TextView) bindings[2];
        this.ivCloseSignTip = (android.widget.ImageView) bindings[3];
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        // Queues the single rebind; since there are no variables, it only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there is only one thing to invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to handle and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags atomically with respect to invalidateAll; the copy is
            // unused because no view is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutSignTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSignTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutSignTipBinding>inflate(inflater, R.layout.layout_sign_tip, root, attachToRoot, bindingComponent);
    }
    public static LayoutSignTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSignTipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind; with no parent, the
        // root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.layout_sign_tip, null, false), bindingComponent);
    }
    public static LayoutSignTipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSignTipBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound (its tag is cleared to null), fails
        // this check and throws.
        if (!"layout/layout_sign_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSignTipBinding(bindingComponent, view);
    }
}

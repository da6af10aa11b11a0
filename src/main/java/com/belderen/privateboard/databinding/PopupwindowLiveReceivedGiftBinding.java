/*
 * Wraps the received-gift popup layout: a LinearLayout root that holds two TextViews and a
 * RecyclerView, which callers reach through the final fields. A view reaches the constructor in
 * one of two ways: through DataBindingUtil.inflate, or by inflating the layout and passing the
 * result to bind, which checks the root's tag first. The constructor pulls each view out of the
 * array returned by mapBindings, stores the binding on the root, and marks itself dirty. No
 * variables are declared, so setVariable and onFieldChange always return false, and
 * executeBindings only clears the dirty mask.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PopupwindowLiveReceivedGiftBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root view, so the ids here start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvReceivedGiftAmount;
    public final TextView tvReceivedMoney;
    /**
     * Starts with every bit set, so a new binding reports pending work before its first pass. It
     * is only read and written while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_received_gift_amount, 1);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_received_money, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.recyclerView, 3);
    }

    public PopupwindowLiveReceivedGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count of 4 is the root plus the three mapped ids. A smaller count would leave
        // no room for slot 3 (the RecyclerView).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries it once it is
        // bound.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvReceivedGiftAmount = (TextView) bindings[1];
        this.tvReceivedMoney = (TextView) bindings[2];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here because the layout has no expressions, so any non-zero mask
            // only means that one pass is still due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the mask under the lock means a later invalidateAll sets it
            // again instead of being lost. Afterwards hasPendingBindings returns false until the
            // next invalidation.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLiveReceivedGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveReceivedGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupwindowLiveReceivedGiftBinding) DataBindingUtil.inflate(inflater, com.belderen.privateboard.R.layout.popupwindow_live_received_gift, root, attachToRoot, bindingComponent);
    }

    public static PopupwindowLiveReceivedGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveReceivedGiftBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned view is detached and the
        // caller must add it somewhere, for example as a popup's content.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.popupwindow_live_received_gift, null, false), bindingComponent);
    }

    public static PopupwindowLiveReceivedGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveReceivedGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries this exact tag. Any other view, including one
        // with a null tag, makes bind throw rather than cast the wrong views.
        if (!"layout/popupwindow_live_received_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLiveReceivedGiftBinding(bindingComponent, view);
    }
}

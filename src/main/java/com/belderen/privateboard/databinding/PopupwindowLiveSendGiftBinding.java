/*
 * Gives typed access to the send-gift popup layout: a RelativeLayout root with a bottom
 * LinearLayout, balance and send TextViews, a ViewPager, and a LinearLayout named for page dots.
 * Callers either inflate through DataBindingUtil or inflate the raw layout and call bind, which
 * checks the tag before constructing. Construction maps the tagged views into a six-slot array,
 * assigns each field from its slot, and invalidates. The binding itself writes nothing into the
 * views, since setVariable rejects every variable and executeBindings only drains the dirty mask.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PopupwindowLiveSendGiftBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each layout id with a slot: layout_bottom gets 1, tv_balance 2, tv_send 3, viewPager 4
     * and idotLayout 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout bottomLayout;
    public final LinearLayout dotsLayout;
    public final TextView tvBalance;
    public final TextView tvSend;
    public final ViewPager viewPager;
    private final RelativeLayout mboundView0;
    /**
     * Set to all ones at start so the binding is seen as pending. invalidateAll narrows it to a
     * single bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.belderen.privateboard.R.id.layout_bottom, 1);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_balance, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_send, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.viewPager, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.idotLayout, 5);
    }

    public PopupwindowLiveSendGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count is 6 (root slot 0 plus slots 1 to 5). Raising a slot number in the static
        // block without raising this count would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[1];
        // dotsLayout is read from slot 5, the slot given to the idotLayout id above, so the field
        // name and the id differ.
        this.dotsLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root keeps its tag only long enough for bind to check it, and the tag is cleared
        // here.
        this.mboundView0.setTag(null);
        this.tvBalance = (TextView) bindings[2];
        this.tvSend = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        // Attaches this binding to the root so the library can map the view back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit covers the whole layout, since nothing in it depends on a
            // variable.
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
        // Returns false for every id, which tells callers that this layout declares no variable to
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, because the binding observes no objects.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Draining the flag under the lock lets hasPendingBindings report false once this
            // returns.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLiveSendGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveSendGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the view under the given parent and returns this binding
        // type, and attachToRoot decides whether the view is added to that parent.
        return (PopupwindowLiveSendGiftBinding) DataBindingUtil.inflate(inflater, com.belderen.privateboard.R.layout.popupwindow_live_send_gift, root, attachToRoot, bindingComponent);
    }

    public static PopupwindowLiveSendGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveSendGiftBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, no attach) and then goes through the tag check in bind.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.popupwindow_live_send_gift, null, false), bindingComponent);
    }

    public static PopupwindowLiveSendGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveSendGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout with a _0 suffix. A view from any other layout, or a
        // view with a null tag, throws here.
        if (!"layout/popupwindow_live_send_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLiveSendGiftBinding(bindingComponent, view);
    }
}

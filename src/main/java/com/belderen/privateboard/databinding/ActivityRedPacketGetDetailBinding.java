/*
 * Binds the activity_red_packet_get_detail layout to eleven typed view fields and has no includes
 * and no variables. The constructor maps the inflated tree once into twelve slots, the root plus
 * the eleven views with ids, and stores them in public final fields for callers to fill in.
 * mDirtyFlags, guarded by the instance lock, is the only state: invalidateAll sets it and
 * executeBindings clears it. Because nothing is observed or bound from data, a rebind only resets
 * the flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_red_packet_get_detail: 11 views looked up by id.
 */
public class ActivityRedPacketGetDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags in this layout, so mapBindings gets no include table.
        sIncludes = null;
        // Ids map to slots 1 to 11, so together with the root in slot 0 mapBindings fills 12
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.record_entry, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.sender_name, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.amount_container, 6);
        sViewsWithIds.put(R.id.amount, 7);
        sViewsWithIds.put(R.id.wallet_entry, 8);
        sViewsWithIds.put(R.id.pending_hint, 9);
        sViewsWithIds.put(R.id.summary, 10);
        sViewsWithIds.put(R.id.open_record_list, 11);
    }

    public final TextView amount;
    public final LinearLayout amountContainer;
    public final SimpleDraweeView avatar;
    public final ImageView back;
    public final TextView message;
    public final RecyclerView openRecordList;
    public final TextView pendingHint;
    public final TextView recordEntry;
    public final TextView senderName;
    public final TextView summary;
    public final TextView walletEntry;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings;
     * 0x1 is the only bit invalidateAll sets.
     */
    private long mDirtyFlags = -1;

    public ActivityRedPacketGetDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // The 12 must match the highest slot in the id map plus one: slots 0 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.amount = (TextView) bindings[7];
        this.amountContainer = (LinearLayout) bindings[6];
        this.avatar = (SimpleDraweeView) bindings[3];
        this.back = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so it no longer passes bind's check, before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[5];
        this.openRecordList = (RecyclerView) bindings[11];
        this.pendingHint = (TextView) bindings[9];
        this.recordEntry = (TextView) bindings[2];
        this.senderName = (TextView) bindings[4];
        this.summary = (TextView) bindings[10];
        this.walletEntry = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since with no include or observed field there is nothing
            // else to mark.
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
        // Only this binding's own flags matter, as there is no included binding to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole rebind; no view is set from data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRedPacketGetDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRedPacketGetDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRedPacketGetDetailBinding>inflate(inflater, R.layout.activity_red_packet_get_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityRedPacketGetDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRedPacketGetDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root without parent layout params before bind checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_red_packet_get_detail, null, false), bindingComponent);
    }

    public static ActivityRedPacketGetDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRedPacketGetDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is rejected with a RuntimeException showing the
        // tag it had.
        if (!"layout/activity_red_packet_get_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedPacketGetDetailBinding(bindingComponent, view);
    }
}

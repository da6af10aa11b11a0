/*
 * Binds the activity_red_packet_record layout, exposing just the back image view. The constructor
 * maps the inflated tree into two slots, root and back, with no includes and no variables.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, and a rebind does nothing beyond that reset.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

/**
 * Binding for activity_red_packet_record: 1 view looked up by id.
 */
public class ActivityRedPacketRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes, so mapBindings receives no include table.
        sIncludes = null;
        // back takes slot 1, after the root in slot 0, for 2 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
    }

    public final ImageView back;
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so the binding reports pending work until the first rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityRedPacketRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: nothing here reports changes back to this binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, so it no longer passes bind's check, and setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, as there is no included binding or observed field to track.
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
        // With no included binding, pending status comes only from this binding's flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports always return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is the whole rebind, since no view takes data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRedPacketRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRedPacketRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRedPacketRecordBinding>inflate(inflater, R.layout.activity_red_packet_record, root, attachToRoot, bindingComponent);
    }

    public static ActivityRedPacketRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRedPacketRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach means the root gets no parent layout params before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_red_packet_record, null, false), bindingComponent);
    }

    public static ActivityRedPacketRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRedPacketRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag is rejected with a RuntimeException that includes
        // the tag found.
        if (!"layout/activity_red_packet_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedPacketRecordBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_work_history layout to a back button and a recycler view list, with no
 * includes and no variables. The constructor maps the inflated tree into three slots and stores
 * the two views in public final fields for callers to wire up. mDirtyFlags, guarded by the
 * instance lock, is set by invalidateAll and cleared by executeBindings; nothing is bound from
 * data, so a rebind only resets it.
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

import com.belderen.privateboard.R;

/**
 * Binding for activity_work_history: 2 views looked up by id.
 */
public class ActivityWorkHistoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags, so mapBindings gets no include table.
        sIncludes = null;
        // back_button takes slot 1 and work_history_list slot 2, after the root in slot 0, for 3
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.work_history_list, 2);
    }

    public final ImageView backButton;
    public final RecyclerView workHistoryList;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so pending work is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityWorkHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so it no longer passes bind's check, before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        this.workHistoryList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, since nothing else is tracked.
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
        // Without an included binding, only this binding's own flags decide pending status.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every variable id returns false.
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
        // Clearing the flags under the lock is all a rebind does.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWorkHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWorkHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWorkHistoryBinding>inflate(inflater, R.layout.activity_work_history, root, attachToRoot, bindingComponent);
    }

    public static ActivityWorkHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWorkHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root without parent layout params before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_work_history, null, false), bindingComponent);
    }

    public static ActivityWorkHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWorkHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is refused with a RuntimeException that shows the
        // tag it carried.
        if (!"layout/activity_work_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWorkHistoryBinding(bindingComponent, view);
    }
}

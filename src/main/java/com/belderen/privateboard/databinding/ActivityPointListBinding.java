/*
 * Binds the activity_point_list layout, which holds a ListView under the included common top bar
 * inside a root LinearLayout. The constructor maps three slots: the root in 0, the top bar binding
 * in 1 and the list in 2. The class has no variables, and its dirty flags only record a full
 * invalidation or a field 0 change from the top bar. Rebinding clears those flags and then runs
 * the top bar's pending bindings.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belderen.privateboard.R;

public class ActivityPointListBinding extends ViewDataBinding {
    public final ListView listView;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ActivityPointListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The count of 3 must match both IncludedLayouts(3) and the highest slot used here, which
        // is 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listView = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the mapped root. setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.layoutCommonTopBar.invalidateAll();
        // Invalidates the top bar too, because executeBindings only flushes its pending bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // A non-zero value of this binding's flags is enough. Otherwise the result is whatever
            // the top bar reports.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.layoutCommonTopBar.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar binding observed through the single reserved field.
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding layoutCommonTopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 1 and keeps any bit 2 from invalidateAll, so a value of 2 becomes
                    // 3.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under one lock keeps a concurrent field change from being
        // wiped after it is recorded.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityPointListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPointListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPointListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_point_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityPointListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPointListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and calling bind applies the tag check.
        return bind(inflater.inflate(R.layout.activity_point_list, null, false), bindingComponent);
    }

    public static ActivityPointListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPointListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag throws.
        if ("layout/activity_point_list_0".equals(view.getTag())) {
            return new ActivityPointListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        // Slot 0 holds the layout_common_top_bar include, whose binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.listView fills slot 2, which the constructor casts to ListView.
        sparseIntArray.put(R.id.listView, 2);
    }
}

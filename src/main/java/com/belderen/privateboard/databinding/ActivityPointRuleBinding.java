/*
 * Binds the activity_point_rule layout, whose only mapped parts are the root LinearLayout and the
 * included common top bar. With no id'd views, the id table is null and mapBindings fills just two
 * slots. The binding has no variables, and its dirty flags only record a full invalidation or a
 * field 0 change from the top bar. Each rebind step updates these flags and then calls the
 * matching step on the top bar binding.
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

import com.belderen.privateboard.R;

public class ActivityPointRuleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;

    public ActivityPointRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Two slots: the root in 0 and the top bar binding in 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        // The root is exposed publicly as rootLayout. Its layout marker tag is cleared before
        // setRootTag stores this binding on it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 2 marks a full rebind. The top bar is invalidated next, because
            // executeBindings only flushes it.
            this.mDirtyFlags = 2;
        }
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Returns true at once when flags are set. Otherwise the top bar decides the result.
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
        // No variables are supported, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding layoutCommonTopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Setting bit 1 keeps a pending full rebind, so 2 becomes 3.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock, so a field change arriving during the top bar
            // rebind marks a new cycle.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityPointRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPointRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPointRuleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_point_rule, root, attachToRoot, bindingComponent);
    }

    public static ActivityPointRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPointRuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate still passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_point_rule, null, false), bindingComponent);
    }

    public static ActivityPointRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPointRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, including a null tag, causes the exception.
        if ("layout/activity_point_rule_0".equals(view.getTag())) {
            return new ActivityPointRuleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        // The view in slot 0 contains the layout_common_top_bar include, which is stored in slot
        // 1.
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // No other view has an id to map, so the table is null and only slots 0 and 1 are filled.
        sViewsWithIds = null;
    }
}

/*
 * Holds typed references to the views of the account-management layout and keeps the included top
 * bar's bindings in step with its own. The constructor maps the tagged layout into a nine-slot
 * array, with slot 0 for the root, slot 1 for the included top bar and slots 2 to 8 for views
 * looked up by id, then marks everything dirty. No variables are bound, so executeBindings only
 * clears the flags and runs the top bar's pending bindings. Instances come from the static inflate
 * and bind factories, which accept only a root view tagged for this layout.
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
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityAccountManagersBinding extends ViewDataBinding {
    /**
     * Declares one include on the root (index 0): layout_common_top_bar, stored at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each plain view id to its slot in the array built by mapBindings, and the constructor
     * reads the public fields from those slots.
     */
    private static final SparseIntArray includedViews;
    public final LinearLayout blackListLayout;
    public final LinearLayout changePasswordLayout;
    public final LayoutCommonTopBarBinding topBar;
    public final TextView phoneBindText;
    public final LinearLayout phoneBindLayout;
    public final LinearLayout quickLoginLayout;
    public final TextView tvRealName;
    public final LinearLayout realNameLayout;
    public final LinearLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        includedViews = new SparseIntArray();
        includedViews.put(R.id.ll_phone_bind, 2);
        includedViews.put(R.id.tv_phone_bind, 3);
        includedViews.put(R.id.ll_real_name_authentication, 4);
        includedViews.put(R.id.tv_real_name_bind, 5);
        includedViews.put(R.id.ll_quick_login, 6);
        includedViews.put(R.id.ll_change_password, 7);
        includedViews.put(R.id.ll_black_list, 8);
    }

    /**
     * Bit 0x1 marks a change reported by the top bar and 0x2 a full invalidation; zero means
     * nothing is pending.
     */
    private long dirtyFlags;

    public ActivityAccountManagersBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, id 0, which onFieldChange treats as the top
        // bar.
        super(bindingComponent, root, 1);
        // Starts with every bit set until invalidateAll at the end of the constructor replaces the
        // value with 0x2.
        this.dirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, includedViews);
        this.blackListLayout = (LinearLayout) bindings[8];
        this.changePasswordLayout = (LinearLayout) bindings[7];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.phoneBindText = (TextView) bindings[3];
        this.phoneBindLayout = (LinearLayout) bindings[2];
        this.quickLoginLayout = (LinearLayout) bindings[6];
        this.tvRealName = (TextView) bindings[5];
        this.realNameLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, then also invalidates the top bar so the
            // include rebinds in the same pass.
            this.dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is pending work when this binding has dirty bits or when the included top bar
            // reports its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar include; any other id is ignored.
                return onChangeLayoutCommon(((LayoutCommonTopBarBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the top bar sets 0x1 and asks for a rebind; other field ids
            // return false.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass; the copy is not used further because only
            // the top bar has work.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    public static ActivityAccountManagersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountManagersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAccountManagersBinding) DataBindingUtil.<ActivityAccountManagersBinding>inflate(inflater, R.layout.activity_account_managers, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccountManagersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountManagersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_account_managers, null, false), bindingComponent);
    }

    public static ActivityAccountManagersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountManagersBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one without this tag, is rejected with a RuntimeException
        // that names the tag found.
        if (!"layout/activity_account_managers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountManagersBinding(bindingComponent, view);
    }
}

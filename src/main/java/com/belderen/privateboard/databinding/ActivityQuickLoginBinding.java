/*
 * Binds the activity_quick_login layout to typed fields: two image views and the included top bar,
 * here exposed as layoutCommonTopBar. The constructor maps the inflated tree into four slots and
 * stores them in public final fields. mDirtyFlags, guarded by the instance lock, is the only
 * state; it is set by invalidateAll or by a top bar change and cleared by executeBindings. Pending
 * status and rebinding both reach into the included binding, since this layout has no variables of
 * its own.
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

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_quick_login: the included layout_common_top_bar and 2 views looked up by
 * id.
 */
public class ActivityQuickLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 the root, 1 the included top bar, 2 and 3 the two image views; the include
        // under slot 0 goes to slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // iv_wx_bind takes slot 2 and iv_qq_bind slot 3, so the field order below differs from the
        // slot order.
        sViewsWithIds.put(R.id.iv_wx_bind, 2);
        sViewsWithIds.put(R.id.iv_qq_bind, 3);
    }

    public final ImageView ivQqBind;
    public final ImageView ivWxBind;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so work is pending before the first rebind; 0x2 means full
     * invalidation, 0x1 a top bar change.
     */
    private long mDirtyFlags = -1;

    public ActivityQuickLoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included top bar, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivQqBind = (ImageView) bindings[3];
        this.ivWxBind = (ImageView) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means it no longer passes the check in bind; setRootTag
        // then attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits already set with the full-invalidation bit, then the top bar is
            // invalidated too.
            mDirtyFlags = 0x2L;
        }
        layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An included binding with pending work makes this one pending as well.
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding LayoutCommonTopBar, int fieldId) {
        switch (fieldId) {
            // Only the all-properties change of the top bar sets bit 0x1; any other field id
            // returns false and changes nothing.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and zeroing the flags under the lock keeps a change flagged mid-rebind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work a rebind does is flush the included top bar's pending bindings.
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityQuickLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuickLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQuickLoginBinding>inflate(inflater, R.layout.activity_quick_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityQuickLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuickLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root without parent layout params; bind then
        // verifies the tag.
        return bind(inflater.inflate(R.layout.activity_quick_login, null, false), bindingComponent);
    }

    public static ActivityQuickLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuickLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is refused with a RuntimeException showing the tag
        // it carried.
        if (!"layout/activity_quick_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuickLoginBinding(bindingComponent, view);
    }
}

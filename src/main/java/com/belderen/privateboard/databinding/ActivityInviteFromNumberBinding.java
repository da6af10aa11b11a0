/*
 * Binds the invite-by-phone-number screen: area code label, phone field, clear icon, confirm label
 * and the shared top bar binding. mapBindings places each view in a numbered slot from the static
 * include and id tables, and the constructor casts those slots into the public fields. A single
 * long of dirty bits is set by invalidateAll and by top bar change callbacks. executeBindings
 * consumes those bits and then runs the top bar's pending bindings. Factories either inflate the
 * layout or wrap a root already tagged with its name.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityInviteFromNumberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final EditText etPhone;
    public final ImageView ivClear;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final TextView tvAffirmInvite;
    public final TextView tvAreaCode;

    static {
        // Six slots: the root at 0, the included top bar at 1, and four id-mapped views at 2 to 5.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(6);
        ViewDataBinding.IncludedLayouts includedLayouts3 = includedLayouts2;
        includedLayouts = includedLayouts2;
        // The include under the root is layout_common_top_bar, and its binding object fills slot
        // 1.
        includedLayouts3.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SparseIntArray sparseIntArray2 = sparseIntArray;
        viewIdMap = sparseIntArray;
        // tv_area_code, et_phone, iv_clear and tv_affirm_invite go to slots 2, 3, 4 and 5. The
        // casts to TextView, EditText, ImageView and TextView in the constructor rely on this
        // order.
        sparseIntArray2.put(R.id.tv_area_code, 2);
        sparseIntArray2.put(R.id.et_phone, 3);
        sparseIntArray2.put(R.id.iv_clear, 4);
        sparseIntArray2.put(R.id.tv_affirm_invite, 5);
    }

    public ActivityInviteFromNumberBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 1 creates one observable slot, local field id 0, which is the id onFieldChange
        // expects for the top bar.
        super(bindingComponent, root, 1);
        // Starts with every bit set. invalidateAll at the end of the constructor narrows this to
        // 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.etPhone = (EditText) bindings[3];
        this.ivClear = (ImageView) bindings[4];
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout-name tag on the root is dropped here because setRootTag afterwards tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.tvAffirmInvite = (TextView) bindings[5];
        this.tvAreaCode = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 means rebind everything. The top bar is invalidated next so both bindings rebind
            // on the scheduled pass.
            this.mDirtyFlags = 2;
        }
        this.commonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Besides its own flags, the result also reflects unfinished work in the included top bar.
        if (this.commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, and it is always the top bar, so the cast here
                // matches what was registered.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding CommonTopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Marks bit 0 when the top bar reports field id 0. Combined with a pending
                    // full rebind the flags read 3.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and cleared atomically with respect to the other synchronized
            // writers.
            this.mDirtyFlags = 0;
        }
        // The screen's own views have no bound expressions, so executing bindings just flushes the
        // top bar.
        this.commonTopBar.executePendingBindings();
    }

    public static ActivityInviteFromNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFromNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the parent and decide attachment, returning the
        // binding it created.
        return (ActivityInviteFromNumberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_from_number, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteFromNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFromNumberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflation here uses no parent. The result then passes the tag check in bind before a
        // binding is built.
        return bind(inflater.inflate(R.layout.activity_invite_from_number, null, false), bindingComponent);
    }

    public static ActivityInviteFromNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFromNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's name. A null tag or any other name
        // leads to the RuntimeException.
        if ("layout/activity_invite_from_number_0".equals(view.getTag())) {
            return new ActivityInviteFromNumberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the reset-password screen: a LinearLayout root that includes the common top bar, plus
 * thirteen views found by id, such as the phone, verification code and two password fields, their
 * show-password icons and the reset button. mapBindings fills a fifteen-slot array where slot 0 is
 * the root, slot 1 the top bar binding and slots 2 to 14 come from viewIdMap. The class binds no
 * data of its own. Invalidation, pending checks and execution handle the single dirty-flag word
 * under the object's lock, then pass on to the top bar.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityResetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Fifteen slots: the root, one include and thirteen id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 0 hosts the top bar include, whose binding goes to slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"},
                new int[]{1}, new int[]{R.layout.layout_common_top_bar});
    }

    private static final SparseIntArray viewIdMap;

    static {
        // Each id maps to the slot the constructor reads it from; for example R.id.et_phone goes
        // to slot 4 and is read into etPhone.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_phone_number, 2);
        viewIdMap.put(R.id.tv_area_code, 3);
        viewIdMap.put(R.id.et_phone, 4);
        viewIdMap.put(R.id.ll_verification_code, 5);
        viewIdMap.put(R.id.et_verification_code, 6);
        viewIdMap.put(R.id.tv_send_vercode, 7);
        viewIdMap.put(R.id.ll_password, 8);
        viewIdMap.put(R.id.et_password, 9);
        viewIdMap.put(R.id.iv_isShowPassword, 10);
        viewIdMap.put(R.id.ll_password2, 11);
        viewIdMap.put(R.id.et_password2, 12);
        viewIdMap.put(R.id.iv_isShowPassword2, 13);
        viewIdMap.put(R.id.btn_reset_password, 14);
    }

    public final TextView tvAreaCode;
    public final TextView resetPasswordButton;
    public final EditText etPassword;
    public final EditText etPassword2;
    public final EditText etPhone;
    public final EditText etVercode;
    public final ImageView showPasswordIcon;
    public final ImageView showPasswordConfirmIcon;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final LinearLayout layoutPassword;
    public final LinearLayout passwordConfirmContainer;
    public final RelativeLayout layoutPhone;
    public final LinearLayout verificationCodeContainer;
    public final LinearLayout rootLayout;
    public final TextView tvSendVercode;
    /* flag mapping
        flag 0 (0x1L): commonTopBar
        flag 1 (0x2L): null
    flag mapping end*/

    private long mDirtyFlags = -1L;

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // One local observed field, the top bar, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.tvAreaCode = (TextView) bindings[3];
        // The slot for the reset button is cast to TextView, so the view with that id must be a
        // TextView or subclass or the cast throws.
        this.resetPasswordButton = (TextView) bindings[14];
        this.etPassword = (EditText) bindings[9];
        this.etPassword2 = (EditText) bindings[12];
        this.etPhone = (EditText) bindings[4];
        this.etVercode = (EditText) bindings[6];
        this.showPasswordIcon = (ImageView) bindings[10];
        this.showPasswordConfirmIcon = (ImageView) bindings[13];
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.layoutPassword = (LinearLayout) bindings[8];
        this.passwordConfirmContainer = (LinearLayout) bindings[11];
        this.layoutPhone = (RelativeLayout) bindings[2];
        this.verificationCodeContainer = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared once the array is built; setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.tvSendVercode = (TextView) bindings[7];
        this.setRootTag(root);
        // Schedules a first rebind so the top bar runs its bindings without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, above the single 0x1 bit for the top bar; assignment
            // replaces any bits set before.
            mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated as well, so a full rebind reaches it too.
        this.commonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any own bit is set; otherwise the answer is whatever the top bar reports.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is known; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0 from the top bar sets bit 0x1; other field ids return false
                    // and leave the flags alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the top bar's pass leaves
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All view work is left to the top bar; this class sets no view properties.
        commonTopBar.executePendingBindings();
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_reset_password under the given parent and returns the
        // binding it builds.
        return DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the returned root is not attached to any
        // view group.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_reset_password, null, false), bindingComponent);
    }

    public static ActivityResetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, a null tag included, throws before a binding is
        // built.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
}

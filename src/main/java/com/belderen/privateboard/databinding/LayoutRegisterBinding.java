/*
 * Holds the views of an inflated registration layout: three row containers, three EditTexts, an
 * area-code text, a send-code text, a password-visibility image, a register button and an
 * agreement text. All eleven views are found in one mapping pass and kept in final fields, by the
 * slot given in the id table. There are no variables, so the binding never writes text or state
 * into these views. Reading input, toggling password visibility and handling clicks all happen
 * through the public fields.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Binding for R.layout.layout_register; no variables.
 */
public class LayoutRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11 in the order listed, following each row's container with
        // its children. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.ll_phone, 1);
        sViewsWithIds.put(R.id.tv_area_code, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.ll_vercode, 4);
        sViewsWithIds.put(R.id.et_vercode, 5);
        sViewsWithIds.put(R.id.tv_send_vercode, 6);
        sViewsWithIds.put(R.id.ll_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.iv_isShowPassword, 9);
        sViewsWithIds.put(R.id.btn_register, 10);
        sViewsWithIds.put(R.id.tv_user_agreement, 11);
    }
    // views
    public final android.widget.LinearLayout llRegister;
    public final android.widget.LinearLayout llPhone;
    public final android.widget.TextView tvAreaCode;
    public final android.widget.EditText etPhone;
    public final android.widget.LinearLayout llVercode;
    public final android.widget.EditText etVercode;
    public final android.widget.TextView tvSendVercode;
    public final android.widget.LinearLayout llPassword;
    public final android.widget.EditText etPassword;
    public final android.widget.ImageView ivIsShowPassword;
    public final android.widget.Button btnRegister;
    public final android.widget.TextView tvUserAgreement;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 12 is the root plus eleven mapped views, and the casts below index slots 0 to
        // 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llRegister = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping; bind accepts only views that still have it.
        this.llRegister.setTag(null);
        this.llPhone = (android.widget.LinearLayout) bindings[1];
        this.tvAreaCode = (android.widget.TextView) bindings[2];
        // These fields must be EditText in the layout, or the casts throw during construction.
        // Input typed into them is read from the fields, since no binding expression touches them.
        this.etPhone = (android.widget.EditText) bindings[3];
        this.llVercode = (android.widget.LinearLayout) bindings[4];
        this.etVercode = (android.widget.EditText) bindings[5];
        this.tvSendVercode = (android.widget.TextView) bindings[6];
        this.llPassword = (android.widget.LinearLayout) bindings[7];
        this.etPassword = (android.widget.EditText) bindings[8];
        this.ivIsShowPassword = (android.widget.ImageView) bindings[9];
        this.btnRegister = (android.widget.Button) bindings[10];
        this.tvUserAgreement = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Runs last so the rebind it queues sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every call returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false after this pass. A concurrent
            // invalidateAll either comes before and is consumed, or comes after and stays pending.
            mDirtyFlags = 0;
        }
    }

    public static LayoutRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutRegisterBinding>inflate(inflater, R.layout.layout_register, root, attachToRoot, bindingComponent);
    }
    public static LayoutRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so a layout whose marker tag does
        // not match fails with a RuntimeException.
        return bind(inflater.inflate(R.layout.layout_register, null, false), bindingComponent);
    }
    public static LayoutRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Putting the literal first makes a null tag a failed match rather than a
        // NullPointerException.
        if (!"layout/layout_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRegisterBinding(bindingComponent, view);
    }
}

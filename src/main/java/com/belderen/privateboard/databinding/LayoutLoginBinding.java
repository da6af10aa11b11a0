/*
 * Exposes the login form's views as typed fields: phone row with area code and number input,
 * password row, verification code row with its send button, the method switch text, the
 * forgotten-password link and the login button. A binding is built by inflating this layout or by
 * wrapping an inflated view that still carries its layout tag. The constructor maps all twelve
 * views from one tree walk and marks the binding dirty. Reading the inputs and switching rows are
 * left to the calling code.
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
 * Binding for R.layout.layout_login; no variables.
 */
public class LayoutLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_phone, 1);
        sViewsWithIds.put(R.id.tv_area_code, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.ll_password, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.ll_vercode, 6);
        sViewsWithIds.put(R.id.et_vercode, 7);
        sViewsWithIds.put(R.id.tv_send_vercode, 8);
        sViewsWithIds.put(R.id.tv_login_method, 9);
        sViewsWithIds.put(R.id.tv_forget_password, 10);
        // Numbers 1 to 11 are array slots for the constructor's casts; slot 0 is the root. Adding
        // an id means a new slot here, a larger count for mapBindings and a new field.
        sViewsWithIds.put(R.id.btn_login, 11);
    }
    // views
    public final android.widget.LinearLayout llLogin;
    public final android.widget.LinearLayout llPhone;
    public final android.widget.TextView tvAreaCode;
    public final android.widget.EditText etPhone;
    public final android.widget.LinearLayout llPassword;
    public final android.widget.EditText etPassword;
    public final android.widget.LinearLayout llVercode;
    public final android.widget.EditText etVercode;
    public final android.widget.TextView tvSendVercode;
    public final android.widget.TextView tvLoginMethod;
    public final android.widget.TextView tvForgetPassword;
    public final android.widget.Button btnLogin;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 12 covers the root and the eleven ids above; a wrong count would leave slots
        // out of range for the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llLogin = (android.widget.LinearLayout) bindings[0];
        // Cleared after mapping because mapBindings reads this tag to put the root at index 0;
        // from then on bind rejects the same view.
        this.llLogin.setTag(null);
        this.llPhone = (android.widget.LinearLayout) bindings[1];
        this.tvAreaCode = (android.widget.TextView) bindings[2];
        // A cast fails with ClassCastException if the layout changes a view's type; etPhone must
        // stay an EditText.
        this.etPhone = (android.widget.EditText) bindings[3];
        this.llPassword = (android.widget.LinearLayout) bindings[4];
        this.etPassword = (android.widget.EditText) bindings[5];
        this.llVercode = (android.widget.LinearLayout) bindings[6];
        this.etVercode = (android.widget.EditText) bindings[7];
        this.tvSendVercode = (android.widget.TextView) bindings[8];
        this.tvLoginMethod = (android.widget.TextView) bindings[9];
        this.tvForgetPassword = (android.widget.TextView) bindings[10];
        // The login button comes from slot 11, the highest id mapped above.
        this.btnLogin = (android.widget.Button) bindings[11];
        setRootTag(root);
        // Runs last, once every field is set, so a rebind never finds an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to one bit; any nonzero value counts as a pending rebind.
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, after the flag is already visible to other
        // threads.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings has run once, and again after each
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so callers always get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because the binding observes no fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen under one lock, so an invalidateAll on another thread
            // is either fully before or fully after them.
            mDirtyFlags = 0;
        }
    }

    public static LayoutLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is passed to inflation, so the root's layout parameters are resolved against
        // it.
        return DataBindingUtil.<LayoutLoginBinding>inflate(inflater, R.layout.layout_login, root, attachToRoot, bindingComponent);
    }
    public static LayoutLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent gives a detached view, which bind then checks by tag.
        return bind(inflater.inflate(R.layout.layout_login, null, false), bindingComponent);
    }
    public static LayoutLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view tagged for layout_merchants_activity_info fails here and the message
        // shows that tag.
        if (!"layout/layout_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLoginBinding(bindingComponent, view);
    }
}

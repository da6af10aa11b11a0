/*
 * Binds the fragment_real_name_first layout to typed references for six views: an area-code label,
 * phone and code inputs, a divider, a send-code text view and a next-step text view, with the root
 * LinearLayout kept private. The static table gives each id a slot, mapBindings fills a seven-slot
 * array from the root's view tree, and the constructor casts each slot into its field. There are
 * no variables or observable fields, so rebinding only clears a dirty flag. Instances come from
 * inflate, which builds a detached view and passes it to bind, or from bind on an existing view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class FragmentRealNameFirstBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView submitButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView areaCodeView;
    public final View dividerView;
    public final TextView getCodeButton;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_area_code,1);
        sViewsWithIds.put(R.id.et_phone,2);
        sViewsWithIds.put(R.id.view2,3);
        sViewsWithIds.put(R.id.et_verification_code,4);
        sViewsWithIds.put(R.id.tv_send_vercode,5);
        sViewsWithIds.put(R.id.btn_next_step,6);
    }

    public FragmentRealNameFirstBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are not assigned in slot order; submitButton is the btn_next_step view in slot 6,
        // cast to TextView.
        this.submitButton = (TextView) bindings[6];
        this.phoneInput = (EditText) bindings[2];
        this.codeInput = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaCodeView = (TextView) bindings[1];
        this.getCodeButton = (TextView) bindings[5];
        // The view2 slot is cast only to View, so any widget type at that id passes the cast.
        this.dividerView = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag to 1 makes hasPendingBindings true until executeBindings runs;
            // requestRebind is called only after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRealNameFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRealNameFirstBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view is detached; bind then
        // checks its root tag.
        return bind(inflater.inflate(R.layout.fragment_real_name_first, null, false), bindingComponent);
    }

    public static FragmentRealNameFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRealNameFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentRealNameFirstBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_first, root, attachToRoot, bindingComponent);
    }

    public static FragmentRealNameFirstBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRealNameFirstBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_real_name_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRealNameFirstBinding(bindingComponent, view);
    }
}

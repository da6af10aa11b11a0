/*
 * Exposes the add-bank-card form: the name, card-number, ID and phone inputs, the accept button
 * and an included common top bar. The constructor maps the layout into seven slots, with the root
 * at 0, the top bar include at 1 and views 2 to 6 found by id. Because the binding holds no
 * variables of its own, invalidation, pending checks and execution are forwarded to the top bar.
 * The static factories either inflate R.layout.activity_add_bank_card or wrap an existing view
 * whose root tag names that layout.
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

public class ActivityAddBankCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViews;
    public final TextView acceptButton;
    public final EditText cardNumberInput;
    public final EditText identityInput;
    public final LayoutCommonTopBarBinding topBar;
    public final EditText nameInput;
    public final EditText phoneNumberInput;
    public final LinearLayout rootLayout;

    static {
        // Seven slots: the root, the included top bar, and five views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        includedViews = new SparseIntArray();
        // The slot numbers here decide which array index each public field reads in the
        // constructor; for example, R.id.accept at 6 becomes acceptButton.
        includedViews.put(R.id.name, 2);
        includedViews.put(R.id.cardNumber, 3);
        includedViews.put(R.id.identity, 4);
        includedViews.put(R.id.phoneNumber, 5);
        includedViews.put(R.id.accept, 6);
    }

    /**
     * 0x2 means fully invalidated, 0x1 a change reported by the top bar, and 0 nothing pending.
     */
    private long dirtyFlags;

    public ActivityAddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, stands for the top bar include handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, includedViews);
        this.acceptButton = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardNumberInput = (EditText) bindings[3];
        this.identityInput = (EditText) bindings[4];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.nameInput = (EditText) bindings[2];
        this.phoneNumberInput = (EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x2 and passes the invalidation on to the top bar, so both are rebound
            // by the requested rebind.
            this.dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included top bar still has bindings to run.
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
        // Accepts no variables; any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon(((LayoutCommonTopBarBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the top bar sets 0x1; other ids return false and cause no rebind.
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
            // The read and the reset happen together under the lock, so no change is lost between
            // them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the include has bindings to run; this layout binds nothing itself.
        topBar.executePendingBindings();
    }

    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created with the given
        // component.
        return (ActivityAddBankCardBinding) DataBindingUtil.<ActivityAddBankCardBinding>inflate(inflater, R.layout.activity_add_bank_card, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_add_bank_card, null, false), bindingComponent);
    }

    public static ActivityAddBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, with a RuntimeException showing the
        // tag found.
        if (!"layout/activity_add_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBankCardBinding(bindingComponent, view);
    }
}

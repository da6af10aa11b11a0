/*
 * Binds the activity_personal_data_edit layout: a root LinearLayout, the included common top bar,
 * an EditText and an accept TextView. The constructor maps four slots through the static tables,
 * and the only observed field is the top bar binding. The rebind methods update this binding's
 * flags and then defer to the top bar. Instances come from the static inflate and bind methods,
 * and bind checks the layout tag first.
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

public class ActivityPersonalDataEditBinding extends ViewDataBinding {
    public final TextView acceptButton;
    public final EditText editText;
    /**
     * The root view in slot 0. It is private, so callers reach the layout through getRoot.
     */
    private final LinearLayout mboundView0;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    private long mDirtyFlags;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ActivityPersonalDataEditBinding(DataBindingComponent bindingComponent, View root) {
        // One local field is reserved for observing the included top bar at id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Four slots: the root in 0, the top bar in 1, editText in 2 and the view with id accept
        // in 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.acceptButton = (TextView) bindings[3];
        this.editText = (EditText) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag now that the root is mapped. setRootTag then stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 2 marks a full rebind. onChangeLayoutCommonTopBar adds bit 1 when the top bar
            // reports field 0.
            this.mDirtyFlags = 2;
        }
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when this binding's flags are non-zero or when the top bar reports
        // pending bindings of its own.
        boolean z = true;
        synchronized (this) {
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
                    // ORing in 1 keeps any full-rebind bit that is already set.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock before the top bar rebinds, so later changes start a new
        // cycle.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityPersonalDataEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalDataEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPersonalDataEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_data_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivityPersonalDataEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalDataEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_personal_data_edit, null, false), bindingComponent);
    }

    public static ActivityPersonalDataEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalDataEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws, and the message includes the tag that was found.
        if ("layout/activity_personal_data_edit_0".equals(view.getTag())) {
            return new ActivityPersonalDataEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The size of 4 must match the slot count used in the constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.accept fills slot 3, which is cast to TextView as acceptButton.
        sparseIntArray.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.accept, 3);
    }
}

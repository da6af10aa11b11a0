/*
 * Binds the fragment_real_name_second layout to typed references for a name input, an ID-number
 * input, a divider and a next-step text view, and keeps the root LinearLayout private. mapBindings
 * fills a five-slot array using the static id table, and the constructor casts each slot into a
 * field before tagging the root and marking everything dirty. With no variables or observable
 * fields, setVariable and onFieldChange reject everything and executeBindings only clears the
 * flag. Both inflation and bind end in the constructor once the root tag matches.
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

public class FragmentRealNameSecondBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView submitButton;
    public final EditText idNumberInput;
    public final EditText nameInput;
    public final View dividerView;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.et_realname,1);
        sViewsWithIds.put(R.id.view2,2);
        sViewsWithIds.put(R.id.et_id_number,3);
        sViewsWithIds.put(R.id.btn_next_step,4);
    }

    public FragmentRealNameSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is one root slot plus the four ids in the table, so adding an id needs both a
        // table entry and a larger size.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (TextView) bindings[4];
        this.idNumberInput = (EditText) bindings[3];
        this.nameInput = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every id, telling the caller that this layout has no variable by that
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flag under the lock; the value read is not used, since no view here
        // depends on bound data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRealNameSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRealNameSecondBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_real_name_second, null, false), bindingComponent);
    }

    public static FragmentRealNameSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRealNameSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentRealNameSecondBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_second, root, attachToRoot, bindingComponent);
    }

    public static FragmentRealNameSecondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRealNameSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        // Construction goes ahead only when the tag matches; otherwise a RuntimeException names
        // the tag that was found.
        if (!"layout/fragment_real_name_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRealNameSecondBinding(bindingComponent, view);
    }
}

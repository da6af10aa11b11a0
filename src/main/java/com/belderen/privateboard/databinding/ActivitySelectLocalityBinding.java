/*
 * Binds the activity_select_locality layout: the common top bar plus one RecyclerView, exposed as
 * countryList, under a LinearLayout root. The library's mapBindings uses the static include and id
 * tables to fill a 3-slot array, which the constructor casts into fields. The layout has no
 * variables, so binding state is just mDirtyFlags, set by invalidateAll or by a top-bar change and
 * cleared by executeBindings before it flushes the top bar. The static inflate and bind methods
 * produce instances, with bind checking the root tag first.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class ActivitySelectLocalityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, included top bar 1, rc_country_list 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // rc_country_list is pinned to slot 2, which the constructor casts to RecyclerView.
        sViewsWithIds.put(com.belderen.privateboard.R.id.rc_country_list, 2);
    }
    // views
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding topBar;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView countryList;

    public ActivitySelectLocalityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed local field, at index 0, is set aside for the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.topBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapBindings has consumed it.
        this.rootLayout.setTag(null);
        this.countryList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Comes after all assignments because it calls into topBar and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves exactly 0x2, the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps separate flags and is invalidated on its own.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the top bar has it.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared here, so each id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Only field id 0 marks 0x1 and returns true to get a rebind scheduled; other ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Read-and-clear under the lock means a bit set by a concurrent top-bar change after this
        // point survives to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The top bar's flush is the only work done here.
        topBar.executePendingBindings();
    }

    public static ActivitySelectLocalityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectLocalityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySelectLocalityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_locality,
                root, attachToRoot, bindingComponent);
    }

    public static ActivitySelectLocalityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectLocalityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind verifies the tag.
        return bind(inflater.inflate(R.layout.activity_select_locality, null, false), bindingComponent);
    }

    public static ActivitySelectLocalityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectLocalityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag is null or belongs to another layout.
        if (!"layout/activity_select_locality_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectLocalityBinding(bindingComponent, view);
    }

    // dirty flag: 0x1 top bar changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}

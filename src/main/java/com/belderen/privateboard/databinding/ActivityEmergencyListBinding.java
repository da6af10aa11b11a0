/*
 * Wraps the inflated activity_emergency_list tree, exposing two TabLayouts, a ViewPager and the
 * binding of the included top bar. Every inflate and bind overload ends in the constructor, which
 * maps the tree into five slots and then invalidates. mDirtyFlags is guarded by the object lock
 * and shared by invalidateAll, hasPendingBindings, the include's change callback and
 * executeBindings. Bit 0x1 marks a change reported by the include and bit 0x2 a full invalidation.
 * Each pass also executes the include's pending bindings.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_emergency_list: the included layout_common_top_bar and 3 views looked up by
 * id.
 */
public class ActivityEmergencyListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots; the include under the root at slot 0 takes slot 1 and inflates
        // layout_common_top_bar.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // tab_layout, tab_layout_my and view_pager get slots 2, 3 and 4, which the constructor
        // reads back with matching casts.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tab_layout_my, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final TabLayout tabLayout;
    public final TabLayout tabLayoutMy;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    /**
     * Every bit set, so pending work is reported until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public ActivityEmergencyListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved for the include and arrives in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag used during mapping, so bind's string check fails if it is run
        // again on this root.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.tabLayoutMy = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass sees it as dirty
        // too.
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
        // Pending work in the include also counts as pending work for this binding.
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only reserved field, so the cast to the include's binding type
                // holds for every callback the base class sends here.
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding LayoutCommonTopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Only BR._all sets the include bit; true asks for a rebind, and other field
                    // ids return false without changing the flags.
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
            // Takes and clears the flags under the lock, so a later change starts a fresh pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Keeps the include in step by running its pending bindings in the same pass.
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityEmergencyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEmergencyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEmergencyListBinding>inflate(inflater, R.layout.activity_emergency_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityEmergencyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEmergencyListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_emergency_list, null, false), bindingComponent);
    }

    public static ActivityEmergencyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEmergencyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; otherwise it throws and
        // reports the tag it found.
        if (!"layout/activity_emergency_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmergencyListBinding(bindingComponent, view);
    }
}

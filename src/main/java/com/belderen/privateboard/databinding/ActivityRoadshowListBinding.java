/*
 * Binds the roadshow list screen's view tree to typed fields: a tab strip, a pager, two linear
 * layouts and an included common top bar. The static tables tell mapBindings which slot each view
 * lands in, and the constructor casts those slots into the public fields. Every inflate and bind
 * overload ends in that constructor. No variables are bound. The flag word only tracks when the
 * nested top bar still needs work, and invalidateAll, hasPendingBindings and executeBindings each
 * forward to that nested binding.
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

import com.belderen.privateboard.R;

public class ActivityRoadshowListBinding extends ViewDataBinding {
    /**
     * Six slots in total: 0 is the root layout, 1 the included top bar, and 2 to 5 the views whose
     * ids are listed below.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewIds;
    public final LinearLayout applyRoadshow;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final LinearLayout myRoadshow;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Bit 0 (value 1) records a change reported by the top bar and bit 1 (value 2) a full
     * invalidation; zero means nothing is pending.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Declares that the view in slot 0 holds one include of layout_common_top_bar, whose
        // binding is stored in slot 1.
        includedLayouts.setIncludes(
                0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{
                        R.layout.layout_common_top_bar
                });

        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabLayout, 2);
        viewIds.put(R.id.viewPager, 3);
        viewIds.put(R.id.my_roadshow, 4);
        viewIds.put(R.id.apply_roadshow, 5);
    }

    public ActivityRoadshowListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set, so the binding counts as pending until invalidateAll at the
        // end of the constructor replaces the value.
        this.dirtyFlags = -1L;
        Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, includedLayouts,
                        viewIds);
        this.applyRoadshow = ((LinearLayout) bindings[5]);
        this.layoutCommonTopBar = ((LayoutCommonTopBarBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.myRoadshow = ((LinearLayout) bindings[4]);
        this.tabLayout = ((TabLayout) bindings[2]);
        this.viewPager = ((ViewPager) bindings[3]);
        setRootTag(root);
        // Must stay after the field assignments, because it calls
        // layoutCommonTopBar.invalidateAll() and would hit a null field if moved earlier.
        invalidateAll();
    }

    public static ActivityRoadshowListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRoadshowListBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_roadshow_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityRoadshowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowListBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_roadshow_list, null, false), bindingComponent);
    }

    public static ActivityRoadshowListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including one with a null tag, is
        // rejected with a RuntimeException that names the actual tag.
        if (!"layout/activity_roadshow_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoadshowListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending top-bar bit is dropped; for example, flags
            // of 1 become 2.
            this.dirtyFlags = 2L;
        }
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 0, so after a full invalidation the flags go from 2 to 3. Returning
                    // true tells the data binding library that a rebind is needed.
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the same lock the setters use, so a bit set after
            // the reset survives for the next pass.
            long localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }
}

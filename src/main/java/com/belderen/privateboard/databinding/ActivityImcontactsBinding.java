/*
 * Wraps the inflated contacts screen layout and exposes its tab strip, view pager and the included
 * top bar binding as fields. The static tables tell mapBindings which slot each view lands in, and
 * the constructor reads those slots before calling invalidateAll. mDirtyFlags collects bits from
 * invalidateAll and from top bar changes. executeBindings clears them and forwards to the top
 * bar's pending bindings. Instances come from the inflate and bind factories, and bind checks the
 * root tag first.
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

public class ActivityImcontactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Four slots: 0 for the root LinearLayout, 1 for the included top bar, and 2 and 3 for the
        // id-mapped views listed below.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(4);
        ViewDataBinding.IncludedLayouts includedLayouts3 = includedLayouts2;
        includedLayouts = includedLayouts2;
        // The root at slot 0 includes layout_common_top_bar, and that include's binding is placed
        // in slot 1.
        includedLayouts3.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SparseIntArray sparseIntArray2 = sparseIntArray;
        viewIdMap = sparseIntArray;
        // Views found by id go to fixed slots. The constructor casts slot 2 to TabLayout and slot
        // 3 to ViewPager, so these numbers must match those casts.
        sparseIntArray2.put(R.id.tabLayout, 2);
        sparseIntArray2.put(R.id.viewpager, 3);
    }

    public ActivityImcontactsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves local field id 0, which is the only id onFieldChange handles.
        super(bindingComponent, root, 1);
        // Every bit stays set until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that held the layout name, before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind, and bit 0 is set by onChangeLayoutCommon. For
            // example, the value is 2 here, and a later top bar change ORs in 1 to give 3.
            this.mDirtyFlags = 2;
        }
        this.commonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts, so callers see true even when this
        // object's own flags are 0.
        if (this.commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 of the top bar marks this binding dirty. Any other id
                    // returns false and leaves the flags unchanged.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and zeroed under the lock, so a change arriving during the rebind
            // sets fresh bits instead of being wiped.
            this.mDirtyFlags = 0;
        }
        // No view of this layout takes bound values, so the only work is flushing the top bar.
        this.commonTopBar.executePendingBindings();
    }

    public static ActivityImcontactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImcontactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityImcontactsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_imcontacts, root, attachToRoot, bindingComponent);
    }

    public static ActivityImcontactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImcontactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then passed through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_imcontacts, null, false), bindingComponent);
    }

    public static ActivityImcontactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImcontactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null, or the name of another layout, fails this check and reaches
        // the exception.
        if ("layout/activity_imcontacts_0".equals(view.getTag())) {
            return new ActivityImcontactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

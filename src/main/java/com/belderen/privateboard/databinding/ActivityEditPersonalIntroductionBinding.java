/*
 * Wraps the inflated activity_edit_personal_introduction view tree so callers get a typed EditText
 * and the binding of the included top bar, and keeps that include's bindings in step with this
 * one. Every static inflate and bind overload ends in the constructor, which maps the tree once
 * through mapBindings and then marks everything dirty. mDirtyFlags is shared under the object lock
 * by invalidateAll, hasPendingBindings, the change callback and executeBindings. Bit 0x1 records a
 * change reported by the include, and bit 0x2 records a full invalidation.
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

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_edit_personal_introduction: the included layout_common_top_bar and 1 view
 * looked up by id.
 */
public class ActivityEditPersonalIntroductionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the three binding slots; the include sits under slot 0 (the root), takes slot 1
        // and inflates layout_common_top_bar.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Maps the view id to slot 2, which is why the constructor reads the EditText from
        // bindings[2].
        sViewsWithIds.put(R.id.introduction_input, 2);
    }

    public final EditText introductionInput;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityEditPersonalIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed local field, which reaches onFieldChange as
        // localFieldId 0 and stands for the include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.introductionInput = (EditText) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so the string check in
        // bind no longer matches this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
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
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding LayoutCommonTopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Returning true tells the base class that a rebind is needed; any field id
                    // other than BR._all leaves the flags alone and returns false.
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
            // Reads and clears the flags under the lock, so a change flagged after this point
            // keeps hasPendingBindings true for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass as this binding.
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityEditPersonalIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditPersonalIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditPersonalIntroductionBinding>inflate(inflater, R.layout.activity_edit_personal_introduction, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditPersonalIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditPersonalIntroductionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout parameters are applied, and then
        // passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_edit_personal_introduction, null, false), bindingComponent);
    }

    public static ActivityEditPersonalIntroductionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditPersonalIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root that still carries this layout's tag; any other view, including one
        // already bound, throws with its actual tag in the message.
        if (!"layout/activity_edit_personal_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditPersonalIntroductionBinding(bindingComponent, view);
    }
}

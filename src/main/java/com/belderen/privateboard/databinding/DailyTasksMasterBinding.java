/*
 * Wraps an inflated daily_tasks_master view tree and exposes its scroll view, content column and
 * text views as final fields, so callers can reach them without findViewById. Every static inflate
 * or bind factory ends in the constructor. The constructor walks the tree once with mapBindings,
 * fills the fields by slot, tags the root and calls invalidateAll. The layout has no variables or
 * observed fields, so the rebind that follows only clears the dirty flag and never writes to a
 * view. hasPendingBindings reports true from construction until that rebind runs.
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
 * Binding for R.layout.daily_tasks_master, the daily tasks of a tutor (points) that
 * activity_daily_tasks includes; its task rows call the activity's onClick handlers. No variables.
 */
public class DailyTasksMasterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns, and slot 0 holds the
        // root. For example, R.id.point_text is put at 3, so pointText is read from bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.master_scroll_view, 1);
        sViewsWithIds.put(R.id.master_content, 2);
        sViewsWithIds.put(R.id.point_text, 3);
        sViewsWithIds.put(R.id.sign_in_button, 4);
        sViewsWithIds.put(R.id.signed_text, 5);
        sViewsWithIds.put(R.id.rule_text, 6);
    }
    // views
    public final android.widget.FrameLayout masterContainer;
    public final com.hankkin.gradationscroll.GradationScrollView masterScrollView;
    public final android.widget.LinearLayout masterContent;
    public final android.widget.TextView pointText;
    public final android.widget.TextView signInButton;
    public final android.widget.TextView signedText;
    public final android.widget.TextView ruleText;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DailyTasksMasterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 7 is the slot count: the root plus the six ids above. If the layout lacks one of
        // these ids, its slot stays null and so does the matching field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.masterContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain "layout/..._0" tag, which bind has already checked. A later
        // bind(View) on this same root fails that check and throws.
        this.masterContainer.setTag(null);
        this.masterScrollView = (com.hankkin.gradationscroll.GradationScrollView) bindings[1];
        this.masterContent = (android.widget.LinearLayout) bindings[2];
        this.pointText = (android.widget.TextView) bindings[3];
        this.signInButton = (android.widget.TextView) bindings[4];
        this.signedText = (android.widget.TextView) bindings[5];
        this.ruleText = (android.widget.TextView) bindings[6];
        // Stores this binding on the root under the library's binding key, so
        // DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with the one bit this binding uses. Any
            // non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable, so every id is refused and the caller always gets
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so there is no case to match. Returning false tells the
        // base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flag under the same lock invalidateAll uses, so
            // hasPendingBindings turns false once this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DailyTasksMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DailyTasksMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, the root takes layout params from root. attachToRoot decides whether it
        // is also added to that parent.
        return DataBindingUtil.<DailyTasksMasterBinding>inflate(inflater, R.layout.daily_tasks_master, root, attachToRoot, bindingComponent);
    }
    public static DailyTasksMasterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DailyTasksMasterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent no container supplies layout params. The new tree is still checked by
        // bind.
        return bind(inflater.inflate(R.layout.daily_tasks_master, null, false), bindingComponent);
    }
    public static DailyTasksMasterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DailyTasksMasterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this exact tag. A view from another layout, or one whose tag was
        // already cleared by a binding, throws here instead of being cast slot by slot.
        if (!"layout/daily_tasks_master_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DailyTasksMasterBinding(bindingComponent, view);
    }
}

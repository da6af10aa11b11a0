/*
 * Gives typed access to the ViewPager, indicator LinearLayout and enter text of activity_guide,
 * whose root is a FrameLayout. With no variables, includes or observed fields, mDirtyFlags is the
 * only state: invalidateAll sets one bit and executeBindings clears it. Every inflate and bind
 * overload ends in the constructor.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_guide: 3 views looked up by id.
 */
public class ActivityGuideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include, so the id table alone fills slots 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_pager, ll_indicator and tv_enter get slots 1, 2 and 3, which the constructor reads
        // with matching casts.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.ll_indicator, 2);
        sViewsWithIds.put(R.id.tv_enter, 3);
    }

    public final LinearLayout llIndicator;
    public final TextView tvEnter;
    public final ViewPager viewPager;
    private final FrameLayout mboundView0;
    /**
     * Every bit set, so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llIndicator = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag used during mapping, so calling bind again on this root throws.
        this.mboundView0.setTag(null);
        this.tvEnter = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit before requestRebind schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock; no view is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_guide, null, false), bindingComponent);
    }

    public static ActivityGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's tag and names the tag it found.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }
}

/*
 * Wraps the inflated activity_emergency_detail tree, exposing a SwipeRefreshLayout, a ListView,
 * three count texts and the binding of the included top bar. Every inflate and bind overload ends
 * in the constructor, which maps the tree into seven slots and invalidates everything. mDirtyFlags
 * is read and written under the object lock by invalidateAll, hasPendingBindings, the include's
 * change callback and executeBindings. Bit 0x1 records a change reported by the include, and bit
 * 0x2 records a full invalidation. A pass on this binding also runs the include's pass, so the two
 * stay in step.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_emergency_detail: the included layout_common_top_bar and 5 views looked up
 * by id.
 */
public class ActivityEmergencyDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; the include sits under the root at slot 0, takes slot 1 and inflates
        // layout_common_top_bar.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 6, matching the array reads in the constructor; for example,
        // favour_count goes to 4, so bindings[4] is favourCount.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.favour_count, 4);
        sViewsWithIds.put(R.id.answer_count, 5);
        sViewsWithIds.put(R.id.share_count, 6);
    }

    public final TextView answerCount;
    public final TextView favourCount;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final ListView listView;
    public final TextView shareCount;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout mboundView0;
    /**
     * Every bit set at first, so pending work is reported before the constructor's invalidateAll
     * sets the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityEmergencyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, which is the include and reaches onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // The seven slots are the root, the include and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.answerCount = (TextView) bindings[5];
        this.favourCount = (TextView) bindings[4];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listView = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag found on the root during mapping, so a second bind on this view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.shareCount = (TextView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include before requestRebind lets the scheduled pass find both bindings
        // dirty.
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
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast assumes slot 0 always holds the include's binding, which is the only
                // local field reserved in the constructor.
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding LayoutCommonTopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Only BR._all marks the include as changed; returning true asks the base
                    // class for a rebind, and other field ids return false.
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
            // Reads and clears the flags under the lock, so a change flagged later leaves new
            // pending work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this same pass.
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityEmergencyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEmergencyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEmergencyDetailBinding>inflate(inflater, R.layout.activity_emergency_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityEmergencyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEmergencyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies bind's tag check to the result.
        return bind(inflater.inflate(R.layout.activity_emergency_detail, null, false), bindingComponent);
    }

    public static ActivityEmergencyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEmergencyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view without this layout's tag, including a root that is already bound,
        // and includes the actual tag in the message.
        if (!"layout/activity_emergency_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmergencyDetailBinding(bindingComponent, view);
    }
}

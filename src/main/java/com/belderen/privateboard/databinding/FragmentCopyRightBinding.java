/*
 * Binds the fragment_copy_right layout, which has only two identified views, a LinearLayout and a
 * RecyclerView, under a LinearLayout root. The static table gives them slots 1 and 2, the
 * constructor reads a three-element array from mapBindings, and the inflate and bind factories
 * lead to that constructor. The rebind methods only set and clear a dirty flag, because the layout
 * declares no variables.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class FragmentCopyRightBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.ll_list_empty takes slot 1 and R.id.recyclerView takes slot 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_list_empty, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    public final LinearLayout llListEmpty;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    /**
     * Set to all bits until the constructor calls invalidateAll. Non-zero means a rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentCopyRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 3 is the root plus the two ids in the table.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llListEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag that bind verified.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. requestRebind then schedules executeBindings to clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, 0x1 after invalidateAll gives true, and 0 after executeBindings gives
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, since the layout has no variables.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps an invalidateAll on another thread from being
        // lost. Nothing is then pushed to the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCopyRightBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCopyRightBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for fragment_copy_right, cast to this
        // class.
        return (FragmentCopyRightBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_copy_right, root, attachToRoot, bindingComponent);
    }

    public static FragmentCopyRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCopyRightBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_copy_right, null, false),
                bindingComponent);
    }

    public static FragmentCopyRightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCopyRightBinding bind(View view,
                                                DataBindingComponent bindingComponent) {
        // A missing or different tag, including one that an earlier binding cleared, ends in a
        // RuntimeException that reports the tag found.
        if (!"layout/fragment_copy_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new FragmentCopyRightBinding(bindingComponent, view);
    }
}

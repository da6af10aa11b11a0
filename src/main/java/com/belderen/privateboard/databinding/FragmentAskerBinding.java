/*
 * Exposes the swipe-to-refresh container, the RecyclerView and the empty-state layout of an
 * inflated fragment_asker tree as public final fields. A list screen can then drive refresh, items
 * and the empty placeholder directly. The static inflate and bind factories check the root's
 * layout tag and construct the binding. The constructor unpacks the four-slot mapBindings array
 * into the fields, tags the root and requests a rebind. That rebind does no view work, because no
 * variables or observables are declared.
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
 * Binding for R.layout.fragment_asker; no variables.
 */
public class FragmentAskerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for each id. Slot 0 is the root, and R.id.ll_list_empty at 3 is the slot
        // that becomes emptyView.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.ll_list_empty, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Filled from the view with id ll_list_empty. The field name does not follow the id.
     */
    public final android.widget.LinearLayout emptyView;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAskerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root plus three ids. A missing id leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain layout tag on the root. A second bind(View) on this root then fails the
        // tag check.
        this.mboundView0.setTag(null);
        // These casts require SwipeRefreshLayout, RecyclerView and LinearLayout at slots 1 to 3,
        // or construction throws ClassCastException.
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.emptyView = (android.widget.LinearLayout) bindings[3];
        // Stores the binding on the root under the library's binding key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit used by this binding.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame.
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
        // There is no variable to accept, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the dirty state under the lock. No views are updated, because there are no
            // expressions.
            mDirtyFlags = 0;
        }
    }

    public static FragmentAskerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAskerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses root for layout params and adds the tree to it only when attachToRoot is true.
        return DataBindingUtil.<FragmentAskerBinding>inflate(inflater, R.layout.fragment_asker, root, attachToRoot, bindingComponent);
    }
    public static FragmentAskerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAskerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then verifies the tag in bind.
        return bind(inflater.inflate(R.layout.fragment_asker, null, false), bindingComponent);
    }
    public static FragmentAskerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAskerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything other than a fresh fragment_asker root fails here with a RuntimeException that
        // names the tag found.
        if (!"layout/fragment_asker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAskerBinding(bindingComponent, view);
    }
}

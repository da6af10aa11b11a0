/*
 * Gives typed access to an empty-state LinearLayout, a MySwipeRefreshLayout and a RecyclerView
 * under a FrameLayout root, looked up once when the binding is built. Each factory reaches the tag
 * check in bind and then the constructor, which reads a 4-slot array from mapBindings. With no
 * variables, the dirty flag only records whether executeBindings is still due, and running it
 * changes no view.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class FragmentWantAskListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 3 plus the root's slot 0 give the size of 4 passed to mapBindings.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_list_empty, 1);
        viewIdMap.put(R.id.swipeRefreshLayout, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    /**
     * emptyView is ll_list_empty in slot 1; refreshLayout is swipeRefreshLayout in slot 2, and
     * recyclerView is slot 3.
     */
    public final android.widget.LinearLayout emptyView;
    private final android.widget.FrameLayout rootLayout;

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.belderen.privateboard.widget.MySwipeRefreshLayout refreshLayout;

    /**
     * -1 means the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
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

    public FragmentWantAskListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size must stay one more than the highest slot; a new id mapped to slot 4 would need
        // 5 here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.emptyView = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // With the tag cleared, the root can no longer be passed to bind.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.belderen.privateboard.widget.MySwipeRefreshLayout) bindings[2];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, since there is no variable to set.
        boolean variableSet = false;
        return variableSet;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is all the rebind does; no view reads them.
            mDirtyFlags = 0;
        }
    }


    public static FragmentWantAskListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWantAskListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Even when attachToRoot is false, a non-null root still supplies layout params for the
        // inflated view.
        return android.databinding.DataBindingUtil.<FragmentWantAskListBinding>inflate(inflater, R.layout.fragment_want_ask_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentWantAskListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWantAskListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_want_ask_list, null, false), bindingComponent);
    }
    public static FragmentWantAskListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWantAskListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects child views and roots that have already been bound, throwing a
        // RuntimeException instead of returning null.
        if (!"layout/fragment_want_ask_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWantAskListBinding(bindingComponent, view);
    }
}

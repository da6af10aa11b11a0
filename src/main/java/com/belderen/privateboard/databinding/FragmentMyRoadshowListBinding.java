/*
 * Provides typed references for the roadshow list screen: an empty-list container and a
 * MySwipeRefreshLayout holding a RecyclerView, under a FrameLayout root. The factories either
 * inflate the layout or bind an existing root, and bind only accepts a root tagged with this
 * layout's marker. The constructor maps the views once into a four-slot array, clears the marker,
 * attaches itself to the root and marks itself dirty. Nothing is bound to data, so each pass only
 * resets the flags.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class FragmentMyRoadshowListBinding extends ViewDataBinding {

    /**
     * No includes in this layout, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Three ids in slots 1 to 3, with the root fixed at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    public final LinearLayout llListEmpty;
    public final RecyclerView recyclerView;
    public final MySwipeRefreshLayout swipeRefreshLayout;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_list_empty, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Every bit set initially, so the binding reports pending work from creation.
     */
    private long pendingFlags = -1;

    public FragmentMyRoadshowListBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Four slots; recyclerView is read from slot 3 and swipeRefreshLayout from slot 2,
        // matching the id table rather than field order.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.llListEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the marker after mapping, so binding the same root again fails the tag check.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (MySwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Triggers the first scheduled pass.
        invalidateAll();
    }

    /**
     * Bit 1 is written under the lock, and the rebind request follows outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        {
        
            return variableSet;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // After this locked swap pendingFlags is 0, so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    public static FragmentMyRoadshowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil resolves the binding for this layout id and handles attaching the view to
     * root.
     */
    public static FragmentMyRoadshowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyRoadshowListBinding)DataBindingUtil.<FragmentMyRoadshowListBinding>inflate(inflater, R.layout.fragment_my_roadshow_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyRoadshowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflated without a parent, then sent through bind for the tag check.
     */
    public static FragmentMyRoadshowListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_roadshow_list, null, false), bindingComponent);
    }
    public static FragmentMyRoadshowListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyRoadshowListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects roots from other layouts and roots whose tag was already cleared by a previous
        // bind.
        if (!"layout/fragment_my_roadshow_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyRoadshowListBinding(bindingComponent, view);
    }
}

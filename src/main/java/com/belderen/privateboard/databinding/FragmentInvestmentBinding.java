/*
 * Gives typed access to the investment screen's single RecyclerView inside a LinearLayout root.
 * The views are found once through mapBindings into a two-slot array: the root first and the list
 * second. The inflate and bind factories all end in a constructor call, and bind first checks that
 * the root carries this layout's marker tag. No variables or observed fields exist, so rebinding
 * only clears the flags set by invalidateAll.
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

public class FragmentInvestmentBinding extends ViewDataBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Only one id is mapped, to slot 1, because slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * All bits set at construction, so the binding is dirty until its first pass runs.
     */
    private long pendingFlags = -1;

    public FragmentInvestmentBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Two slots: root at 0 and the RecyclerView at 1.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag after mapping, so calling bind again on the same root throws.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Links the root to this binding so the binding can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to bit 1 under the lock and then schedules the pass that runs
     * executeBindings.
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
        // The locked swap to 0 means a concurrent invalidateAll either lands before the swap and
        // is cleared, or lands after it and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    public static FragmentInvestmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Resolves the binding through DataBindingUtil for this layout id, optionally attaching the
     * view to root.
     */
    public static FragmentInvestmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentInvestmentBinding)DataBindingUtil.<FragmentInvestmentBinding>inflate(inflater, R.layout.fragment_investment, root, attachToRoot, bindingComponent);
    }
    public static FragmentInvestmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent means no container is used when inflating, and bind still validates the tag.
     */
    public static FragmentInvestmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_investment, null, false), bindingComponent);
    }
    public static FragmentInvestmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInvestmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a root already bound, has a different tag and is
        // rejected.
        if (!"layout/fragment_investment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInvestmentBinding(bindingComponent, view);
    }
}

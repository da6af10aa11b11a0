/*
 * Holds references to the views of an inflated fragment_annual_report tree: eight figure
 * TextViews, a RecyclerView and a "more" text. These are published as public final fields for code
 * that fills in the numbers and the list. The static factories inflate or take an existing view,
 * check the root's layout tag and hand it to the constructor. The constructor splits the
 * mapBindings array into the fields. It then marks the binding dirty and schedules a rebind. No
 * variables or observables exist, so the rebind only clears the flag, and all text and list
 * content must come from outside.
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
 * Binding for R.layout.fragment_annual_report; no variables.
 */
public class FragmentAnnualReportBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each id to the array slot its view lands in. Slot 0 stays with the root, so the ten
        // ids take slots 1 to 10.
        sViewsWithIds.put(R.id.tv_total_assets, 1);
        sViewsWithIds.put(R.id.tv_fixed_assets, 2);
        sViewsWithIds.put(R.id.tv_total_liabilities, 3);
        sViewsWithIds.put(R.id.tv_total_current_liabilities, 4);
        sViewsWithIds.put(R.id.tv_total_long_term_liabilities, 5);
        sViewsWithIds.put(R.id.tv_net_cash_flows, 6);
        sViewsWithIds.put(R.id.tv_investing_net_cash_flow, 7);
        sViewsWithIds.put(R.id.tv_financing_net_cash_flows, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        // R.id.tv_more is the highest slot at 10, which is why mapBindings below is asked for 11
        // slots.
        sViewsWithIds.put(R.id.tv_more, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTotalAssets;
    public final android.widget.TextView tvFixedAssets;
    public final android.widget.TextView tvTotalLiabilities;
    public final android.widget.TextView tvTotalCurrentLiabilities;
    public final android.widget.TextView tvTotalLongTermLiabilities;
    public final android.widget.TextView tvNetCashFlows;
    public final android.widget.TextView tvInvestingNetCashFlow;
    public final android.widget.TextView tvFinancingNetCashFlows;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvMore;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAnnualReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an 11-slot array: the root at 0 and one entry per
        // id at the slot given above. An id absent from the layout leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain layout tag once the bind check has read it, so a repeat
        // bind(View) on this root throws.
        this.mboundView0.setTag(null);
        this.tvTotalAssets = (android.widget.TextView) bindings[1];
        this.tvFixedAssets = (android.widget.TextView) bindings[2];
        this.tvTotalLiabilities = (android.widget.TextView) bindings[3];
        this.tvTotalCurrentLiabilities = (android.widget.TextView) bindings[4];
        this.tvTotalLongTermLiabilities = (android.widget.TextView) bindings[5];
        this.tvNetCashFlows = (android.widget.TextView) bindings[6];
        this.tvInvestingNetCashFlow = (android.widget.TextView) bindings[7];
        this.tvFinancingNetCashFlows = (android.widget.TextView) bindings[8];
        // Slot 9 must hold a support-library RecyclerView, or this cast fails at construction.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvMore = (android.widget.TextView) bindings[10];
        // Records this binding on the root under the library's binding key.
        setRootTag(root);
        // Forces the first pass even though there is nothing to write, so the binding starts as
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is the whole dirty state for this binding.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared in the layout, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the lock. After this, hasPendingBindings is false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static FragmentAnnualReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAnnualReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent's layout params. The tree is added to the parent only
        // when attachToRoot is true.
        return DataBindingUtil.<FragmentAnnualReportBinding>inflate(inflater, R.layout.fragment_annual_report, root, attachToRoot, bindingComponent);
    }
    public static FragmentAnnualReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAnnualReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_annual_report, null, false), bindingComponent);
    }
    public static FragmentAnnualReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAnnualReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_annual_report carries this tag. Any other view causes a
        // RuntimeException that reports the tag it found.
        if (!"layout/fragment_annual_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAnnualReportBinding(bindingComponent, view);
    }
}

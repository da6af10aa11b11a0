/*
 * Wraps the activity_expert_center layout. It resolves each view that has an id, plus the included
 * common top bar, into fields, and keeps a dirty-flag mask that tells the data binding framework
 * when a rebind is pending. Every factory path ends in the constructor, either by inflating the
 * layout or by checking an already inflated root. The constructor maps the views once and then
 * calls invalidateAll. A rebind only clears the mask and forwards pending work to the top bar
 * binding; setVariable accepts no variables.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;

public class ActivityExpertCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: slot 0 is the root, slot 1 is the included top bar binding, and slots 2 to
        // 11 are the ten views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under the root view at index 0. Its binding is inflated from
        // layout_common_top_bar and stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // Maps each view resource id to its slot in the array that mapBindings returns. The
        // constructor casts slots by these same numbers, so changing an index here means changing
        // the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simpleDraweeView, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.fendaTopics, 4);
        sViewsWithIds.put(R.id.layout_pay, 5);
        sViewsWithIds.put(R.id.fendaPrice, 6);
        sViewsWithIds.put(R.id.generalIncome, 7);
        sViewsWithIds.put(R.id.totalRevenue, 8);
        sViewsWithIds.put(R.id.taxRate, 9);
        sViewsWithIds.put(R.id.editData, 10);
        sViewsWithIds.put(R.id.tv_cancel_expert, 11);
    }

    public final TextView cancelExpertView;
    public final TextView editDataView;
    public final TextView fendaPriceView;
    public final TextView fendaTopicsView;
    public final TextView generalIncomeView;
    public final LinearLayout layoutPay;
    public final SimpleDraweeView avatarView;
    public final TextView nameView;
    public final TextView taxRateView;
    private final LinearLayout rootLayout;
    public final TextView totalRevenueView;
    public final LayoutCommonTopBarBinding topBarBinding;
    /**
     * Pending-change bits: 0x1 is set when the top bar reports a change, and 0x2 is set by
     * invalidateAll. Starting at -1 (all bits set) makes a new binding report pending work.
     */
    private long dirtyFlags = -1;

    public ActivityExpertCenterBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the top bar binding is field 0, which is
        // the id onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.editDataView = (TextView) bindings[10];
        this.fendaPriceView = (TextView) bindings[6];
        this.fendaTopicsView = (TextView) bindings[4];
        this.generalIncomeView = (TextView) bindings[7];
        this.topBarBinding = (LayoutCommonTopBarBinding) bindings[1];
        this.layoutPay = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping has read it. setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.avatarView = (SimpleDraweeView) bindings[2];
        this.taxRateView = (TextView) bindings[9];
        this.totalRevenueView = (TextView) bindings[8];
        this.cancelExpertView = (TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings also flushes
        // the top bar.
        invalidateAll();
    }

    public static ActivityExpertCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpertCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag that is missing or belongs to another layout throws a RuntimeException showing the
        // actual tag. Because the literal is the receiver of equals, a null tag fails the check
        // instead of causing a NullPointerException.
        if (!"layout/activity_expert_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpertCenterBinding(bindingComponent, view);
    }

    public static ActivityExpertCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpertCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root passes through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_expert_center, null, false), bindingComponent);
    }

    public static ActivityExpertCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpertCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this binding class for the
        // activity_expert_center layout id.
        return (ActivityExpertCenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_expert_center, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Overwrites the mask instead of ORing into it: a pending 0x1 is dropped, but the
            // value 0x2 stays nonzero, so the binding still counts as pending.
            dirtyFlags = 0x2;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own mask under the lock first, then the top bar's. Pending work in either
            // one makes the result true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar binding, is handled; any other id marks nothing and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true, so the framework schedules a rebind; other
            // field ids leave the mask alone.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the mask under one lock. A change flagged after this point lands in
            // the fresh mask for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flushes the included top bar's pending bindings, which is all the rebind work done here.
        topBarBinding.executePendingBindings();
    }
}

/*
 * Exposes the virtual coin rule screen's root LinearLayout, its title RelativeLayout and its title
 * TextView as typed fields. With no includes, no variables and no observed fields, its only state
 * is one dirty bit that invalidateAll sets and executeBindings clears. Instances come from the
 * inflate overloads or from bind, which checks the root's layout tag first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityVirtualCoinRuleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    /**
     * Starts with every bit set; after that, only 0x1 is used.
     */
    private long dirtyFlags = -1;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; layout_title and title fill slots 1 and 2, giving three slots in
        // all.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public ActivityVirtualCoinRuleBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed local fields, matching onFieldChange.
        super(bindingComponent, root, 0);
        // Indices 0 to 2 of this array feed the three fields below; a type mismatch in the layout
        // throws ClassCastException at the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is public in this class, yet its tag is still cleared once mapBindings has
        // read it, and setRootTag then ties the binding to root.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later, and that pass only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so hasPendingBindings turns false after the pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityVirtualCoinRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVirtualCoinRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityVirtualCoinRuleBinding)DataBindingUtil.<ActivityVirtualCoinRuleBinding>inflate(inflater, R.layout.activity_virtual_coin_rule, root, attachToRoot, bindingComponent);
    }
    public static ActivityVirtualCoinRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVirtualCoinRuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_virtual_coin_rule, null, false), bindingComponent);
    }
    public static ActivityVirtualCoinRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVirtualCoinRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not layout/activity_virtual_coin_rule_0; a null tag
        // shows as "view:null" in the message.
        if (!"layout/activity_virtual_coin_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVirtualCoinRuleBinding(bindingComponent, view);
    }
}

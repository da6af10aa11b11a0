/*
 * Gives typed access to the views of the activity_top_up layout: a back button, a title, three
 * amount choices, a custom-amount EditText and three payment-method rows with their icons. The
 * constructor walks the inflated tree once with mapBindings, which uses idMap to put each view at
 * a fixed slot, then casts each slot into its field. The layout has no variables and no observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * dirtyFlags. The bind overloads check the root's layout tag before constructing.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityTopUpBinding extends ViewDataBinding {
    
    /**
     * Null because this layout has no include tags, so mapBindings treats every slot as a plain
     * view.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Maps each view id to its index in the bindings array. Indexes 1 to 17 plus the root at 0
     * make the 18 slots passed to mapBindings in the constructor, so adding a view needs a new
     * entry here and a larger count there.
     */
    private static final android.util.SparseIntArray idMap;
    
    static {
        idMap = new android.util.SparseIntArray();
        idMap.put(R.id.iv_back, 1);
        idMap.put(R.id.tv_title, 2);
        idMap.put(R.id.view_top_divider, 3);
        idMap.put(R.id.choose1, 4);
        idMap.put(R.id.label1, 5);
        idMap.put(R.id.choose2, 6);
        idMap.put(R.id.label2, 7);
        idMap.put(R.id.choose3, 8);
        idMap.put(R.id.label3, 9);
        idMap.put(R.id.otherMoney, 10);
        idMap.put(R.id.label4, 11);
        idMap.put(R.id.wechat_pay, 12);
        idMap.put(R.id.pay_label1, 13);
        idMap.put(R.id.ali_pay, 14);
        idMap.put(R.id.pay_label2, 15);
        idMap.put(R.id.union_pay, 16);
        idMap.put(R.id.pay_label3, 17);
    }
    
    // bit 0 requests a full rebind
    private long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final RelativeLayout aliPayLayout;
    public final RelativeLayout choose1Layout;
    public final RelativeLayout choose2Layout;
    public final RelativeLayout choose3Layout;
    
    public final ImageView label1Icon;
    public final ImageView label2Icon;
    public final ImageView label3Icon;
    public final ImageView label4Icon;
    public final EditText otherMoneyInput;
    public final ImageView payLabel1Icon;
    public final ImageView payLabel2Icon;
    public final ImageView payLabel3Icon;
    public final TextView titleText;
    public final RelativeLayout unionPayLayout;
    public final View topDivider;
    public final RelativeLayout wechatPayLayout;
    
    /**
     * The third super argument is the number of observed local fields, zero here, which is why
     * onFieldChange has no case to handle.
     */
    public ActivityTopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout, or a ClassCastException is
        // thrown; for example, slot 10 comes from id otherMoney and is cast to EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, idMap);
        this.backButton = (ImageView) bindings[1];
        this.aliPayLayout = (RelativeLayout) bindings[14];
        this.choose1Layout = (RelativeLayout) bindings[4];
        this.choose2Layout = (RelativeLayout) bindings[6];
        this.choose3Layout = (RelativeLayout) bindings[8];
        this.label1Icon = (ImageView) bindings[5];
        this.label2Icon = (ImageView) bindings[7];
        this.label3Icon = (ImageView) bindings[9];
        this.label4Icon = (ImageView) bindings[11];
        this.otherMoneyInput = (EditText) bindings[10];
        this.payLabel1Icon = (ImageView) bindings[13];
        this.payLabel2Icon = (ImageView) bindings[15];
        this.payLabel3Icon = (ImageView) bindings[17];
        this.titleText = (TextView) bindings[2];
        this.unionPayLayout = (RelativeLayout) bindings[16];
        this.topDivider = (View) bindings[3];
        this.wechatPayLayout = (RelativeLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root once mapBindings has read it, before setRootTag
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so executeBindings runs and clears the flags.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Replaces the initial -1L, which has every bit set, with just bit 0. It writes under the
        // same lock that executeBindings and hasPendingBindings use, so a flag set here is not
        // lost between their read and reset.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Takes and zeroes the flags under the lock. With no bound expressions nothing else runs, and
     * hasPendingBindings then reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    /**
     * The overloads that take no component fall back to the default one from DataBindingUtil.
     */
    public static ActivityTopUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTopUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTopUpBinding)DataBindingUtil.<ActivityTopUpBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_top_up, root, attachToRoot, bindingComponent);
    }
    public static ActivityTopUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the tag check still
     * applies.
     */
    public static ActivityTopUpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_top_up, null, false), bindingComponent);
    }
    public static ActivityTopUpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTopUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the root when this layout is inflated. A view from another layout, or
        // one with a null tag, fails the equals and causes a RuntimeException, so only
        // activity_top_up roots are accepted.
        if (!"layout/activity_top_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopUpBinding(bindingComponent, view);
    }
}

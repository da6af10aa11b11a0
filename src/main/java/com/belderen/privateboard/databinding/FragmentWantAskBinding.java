/*
 * Resolves a top-bar LinearLayout, a MagicIndicator, two ImageViews, a title TextView, a divider
 * View, a second LinearLayout and a ViewPager from the inflated layout into fields. The factories
 * either inflate fragment_want_ask or take an existing view. Either way they check its root tag
 * and run the constructor, which casts each slot of the mapBindings array. With no variables or
 * observed fields, invalidateAll, hasPendingBindings and executeBindings only manage a single
 * dirty flag, and no view is ever written.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class FragmentWantAskBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers are indices into the mapBindings array; slot 0 is the root LinearLayout. The
     * highest is 8, so the array holds 9.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_top_bar, 1);
        viewIdMap.put(R.id.magic_indicator, 2);
        viewIdMap.put(R.id.btn_more_classify, 3);
        viewIdMap.put(R.id.btn_more_classify_white, 4);
        viewIdMap.put(R.id.view_top_divider, 5);
        viewIdMap.put(R.id.layout_no_data, 6);
        viewIdMap.put(R.id.viewpager, 7);
        viewIdMap.put(R.id.tv_title, 8);
    }

    /**
     * btnManage and btnManageNewYear come from btn_more_classify and btn_more_classify_white
     * (slots 3 and 4), not from ids named after the fields.
     */
    public final android.widget.ImageView btnManage;
    public final android.widget.ImageView btnManageNewYear;
    /**
     * reloadView is the layout_no_data container in slot 6.
     */
    public final android.widget.LinearLayout reloadView;
    public final android.widget.LinearLayout topBar;
    public final android.widget.TextView tvTitle;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    private final android.widget.LinearLayout rootLayout;

    public final android.view.View viewTopDivider;
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * -1 keeps hasPendingBindings true from construction until the first executeBindings run.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 1 instead of OR-ing is enough because only one flag exists.
            mDirtyFlags = 1;
        }
        // requestRebind schedules a later executeBindings pass rather than running it inline.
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

    public FragmentWantAskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 = 8 mapped ids + root. Adding a higher slot to viewIdMap requires raising this size.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap);
        this.btnManage = (android.widget.ImageView) bindings[3];
        this.btnManageNewYear = (android.widget.ImageView) bindings[4];
        this.reloadView = (android.widget.LinearLayout) bindings[6];
        this.topBar = (android.widget.LinearLayout) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[8];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag marks it as consumed, so a second bind on it throws.
        this.rootLayout.setTag(null);
        this.viewTopDivider = (android.view.View) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so the result is always false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so the switch handles
        // nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }


    public static FragmentWantAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWantAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentWantAskBinding>inflate(inflater, R.layout.fragment_want_ask, root, attachToRoot, bindingComponent);
    }
    public static FragmentWantAskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWantAskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A freshly inflated, unparented root carries the expected tag, so it passes the check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_want_ask, null, false), bindingComponent);
    }
    public static FragmentWantAskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWantAskBinding bind(View view, DataBindingComponent bindingComponent) {
        // The message includes the tag that was found, for example "null" for a view without one.
        if (!"layout/fragment_want_ask_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWantAskBinding(bindingComponent, view);
    }
}

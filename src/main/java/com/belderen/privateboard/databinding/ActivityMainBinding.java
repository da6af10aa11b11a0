/*
 * Binds the activity_main layout: a LinearLayout root with a ViewPager, a MagicIndicator and an
 * included layout_bottom binding. mapBindings fills 4 slots: the root in 0, the include's binding
 * in 1, and the pager and indicator in 2 and 3. The binding itself sets no values. Invalidation,
 * pending checks and execution cascade into bottomLayout, and a change reported by it sets bit
 * 0x1. The bind factory accepts only a view tagged for this layout.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Four slots: root, include, pager and indicator.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly in the root, slot 0, and its binding is placed in slot 1.
        includedLayouts.setIncludes(0,
                new String[] {"layout_bottom"},
                new int[] {1},
                new int[] {R.layout.layout_bottom});
    }

    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.main_viewpager, 2);
        viewIdMap.put(R.id.magic_indicator, 3);
    }

    public final MagicIndicator magicIndicator;
    public final com.belderen.privateboard.databinding.LayoutBottomBinding bottomLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v4.view.ViewPager mainViewPager;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A localFieldCount of 1 gives bottomLayout local field 0 for change notifications.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts,
                viewIdMap);
        this.magicIndicator = (MagicIndicator) bindings[3];
        this.bottomLayout = (com.belderen.privateboard.databinding.LayoutBottomBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared once it is held in a field.
        this.rootLayout.setTag(null);
        this.mainViewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 requests a full rebind, and 0x1 is reserved for bottomLayout changes.
                dirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its views also rebind.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the include's work remain.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is bottomLayout; other ids fall through to false.
                return onChangeMainBottom((com.belderen.privateboard.databinding.LayoutBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainBottom(com.belderen.privateboard.databinding.LayoutBottomBinding BottomLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets 0x1. For example, flags at 0 become 0x1 and are cleared by the
            // next executeBindings.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The copied flags are unused; the only work is running the include's pending bindings.
        bottomLayout.executePendingBindings();
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not "layout/activity_main_0", including an untagged one, throws a
        // RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}

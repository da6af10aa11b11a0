/*
 * Wires the activity_want_ask_notice layout: a LinearLayout root holding the shared top bar, a
 * TabLayout and a ViewPager. Slots are fixed in a static table, filled once by mapBindings and
 * copied into final fields, so the public references stay valid for the binding's life. Work is
 * tracked in a long mask, where bit 1 means the top bar changed and bit 2 means everything was
 * invalidated. The only binding work is passing execution through to the top bar, which is why
 * hasPendingBindings also asks it.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityWantAskNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    /**
     * Guarded by this; cleared only in executeBindings, for example 3 (both bits) becomes 0.
     */
    private long dirtyFlags;
    static {
        // Four slots: 0 root, 1 include, 2 tab layout, 3 view pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The tabs view goes to slot 2 and, in the next line, the viewpager id goes to slot 3.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    public ActivityWantAskNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class to track one local field, the top bar at index 0.
        super(bindingComponent, root, 1);
        // Set to all bits first; invalidateAll below narrows it to 2.
        this.dirtyFlags = -1L;
        // One pass over the tree; the 4 must match the size of sIncludes.
        Object[] arrobject = ActivityWantAskNoticeBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonTopBar = (LayoutCommonTopBarBinding) arrobject[1];
        this.rootLayout = (LinearLayout) arrobject[0];
        // The root's plain tag held the layout marker checked in bind, so it is cleared here.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) arrobject[2];
        this.viewPager = (ViewPager) arrobject[3];
        // Ties the binding to root so lookups through DataBindingUtil find this instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Runs when the top bar reports through field 0; id 0 sets bit 1 and returns true to ask for a
     * rebind, and any other id returns false with the mask left unchanged.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding object, int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        ActivityWantAskNoticeBinding activityWantAskNoticeBinding = this;
        synchronized (activityWantAskNoticeBinding) {
            this.dirtyFlags = this.dirtyFlags | 1L;
            return true;
        }
    }

    public static ActivityWantAskNoticeBinding bind(View view) {
        return ActivityWantAskNoticeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskNoticeBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // The check rejects a view from any other layout before the casts in the constructor can
        // fail.
        if (! "layout/activity_want_ask_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWantAskNoticeBinding(dataBindingComponent, view);
    }

    public static ActivityWantAskNoticeBinding inflate(LayoutInflater layoutInflater) {
        return ActivityWantAskNoticeBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskNoticeBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent object) {
        // Inflates detached and then goes through bind, so the tag check still applies.
        return ActivityWantAskNoticeBinding.bind(layoutInflater.inflate(R.layout.activity_want_ask_notice, null, false), object);
    }

    public static ActivityWantAskNoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Uses the default component, the same way the one-argument overloads do.
        return ActivityWantAskNoticeBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskNoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent object) {
        return (ActivityWantAskNoticeBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_want_ask_notice, viewGroup, bl, object);
    }

    @Override
    protected void executeBindings() {
        ActivityWantAskNoticeBinding activityWantAskNoticeBinding = this;
        synchronized (activityWantAskNoticeBinding) {
            // The snapshot and reset share one lock with the writers of the mask.
            long l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Brings the included top bar up to date on this call.
        this.commonTopBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        ActivityWantAskNoticeBinding activityWantAskNoticeBinding = this;
        synchronized (activityWantAskNoticeBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if the top bar has work, even when this mask is zero.
        if (!this.commonTopBar.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        ActivityWantAskNoticeBinding activityWantAskNoticeBinding = this;
        synchronized (activityWantAskNoticeBinding) {
            // A plain assignment, so the mask is exactly 2 afterwards.
            this.dirtyFlags = 2L;
        }
        // The top bar is invalidated before the rebind request, so it runs a full pass too.
        this.commonTopBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Only local field 0 is observed; other indexes return false.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding)object, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // With no variables declared, setVariable refuses every id.
        return false;
    }
}

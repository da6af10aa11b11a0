/*
 * Binds the fragment_roadshow_list layout to eight views: a refresh layout, a scroll view, a
 * see-all text view, a recycler view, two tab layouts, a frame container and a linear container,
 * with a private RelativeLayout root. The static table gives each id a slot from 1 to 8,
 * mapBindings fills a nine-slot array, and the constructor casts each slot to the widget type of
 * its field. No variables or observable fields are declared, so bindings only set and clear a
 * dirty flag. Instances come from the inflate overloads, or from bind once the root tag matches.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.ui.widget.MyScrollView;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class FragmentRoadshowListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout containerLayout;
    public final LinearLayout topTabContainer;
    public final RecyclerView rankingsList;
    public final MyScrollView scrollView;
    public final TextView allRankings;
    public final TabLayout topTabLayout;
    public final MySwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    private final RelativeLayout rootLayout;

    /**
     * Nonzero means bindings are pending; invalidateAll sets it to 1 and executeBindings sets it
     * back to 0.
     */
    private long dirtyFlags = -1;

    static {
        // Two tab layouts are mapped: tabLayout goes to slot 5, and suspend_tabLayout goes to slot
        // 8, which becomes topTabLayout.
        sViewsWithIds.put(R.id.swipeRefreshLayout,1);
        sViewsWithIds.put(R.id.scrollView,2);
        sViewsWithIds.put(R.id.see_all,3);
        sViewsWithIds.put(R.id.recyclerView,4);
        sViewsWithIds.put(R.id.tabLayout,5);
        sViewsWithIds.put(R.id.container,6);
        sViewsWithIds.put(R.id.layout_suspend_tab,7);
        sViewsWithIds.put(R.id.suspend_tabLayout,8);
    }

    public FragmentRoadshowListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the root in slot 0 plus the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.containerLayout = (FrameLayout) bindings[6];
        this.topTabContainer = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankingsList = (RecyclerView) bindings[4];
        // Slots 2 and 1 are cast to the app's own MyScrollView and MySwipeRefreshLayout, so the
        // layout must use those classes for these ids or construction fails with a
        // ClassCastException.
        this.scrollView = (MyScrollView) bindings[2];
        this.allRankings = (TextView) bindings[3];
        this.topTabLayout = (TabLayout) bindings[8];
        this.refreshLayout = (MySwipeRefreshLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRoadshowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowListBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // The detached view goes through bind, so the tag check applies on this path too.
        return bind(inflater.inflate(R.layout.fragment_roadshow_list, null, false), bindingComponent);
    }

    public static FragmentRoadshowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentRoadshowListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentRoadshowListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for any view not inflated from this layout, including one with no tag, since
        // equals on the literal returns false for null.
        if (!"layout/fragment_roadshow_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoadshowListBinding(bindingComponent, view);
    }
}

/*
 * Binds the classify screen's view tree to ten typed fields found by id. They are a plain
 * LinearLayout top bar with a back button, a search label and a divider, and a SwipeRefreshLayout
 * and NestedScrollView together with three RecyclerViews and a title label. There are no includes
 * and no variables, so the binding only locates views. The dirty mask carries just the
 * invalidation bit, and executeBindings only clears it. Instances come from the inflate and bind
 * factories.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_classify: 10 views looked up by id.
 */
public class ActivityClassifyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes, the id map alone decides which of the 11 slots get views: the root at
        // 0 and the ids at 1 through 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here top_bar is an ordinary view in this layout, so topBar below is a LinearLayout, not
        // the included top bar binding used by the other screens in this package.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.top_bar_line, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.rv_first_classify, 7);
        sViewsWithIds.put(R.id.tv_all_title, 8);
        sViewsWithIds.put(R.id.rv_second_classify, 9);
        // rv_tutor_list takes slot 10, the highest index of the 11-slot array built in the
        // constructor.
        sViewsWithIds.put(R.id.rv_tutor_list, 10);
    }

    public final ImageView ivBack;
    public final RecyclerView rvFirstClassify;
    public final RecyclerView rvSecondClassify;
    public final RecyclerView rvTutorList;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout topBar;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View topBarLine;
    public final TextView tvAllTitle;
    public final TextView tvSearch;
    private final LinearLayout mboundView0;
    /**
     * Only bit 0x1 is used; -1 keeps hasPendingBindings true until the constructor's invalidateAll
     * resets it.
     */
    private long mDirtyFlags = -1;

    public ActivityClassifyBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, which matches onFieldChange returning false for every call.
        super(bindingComponent, root, 0);
        // 11 is the root slot plus the ten id lookups, so the highest slot used is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFirstClassify = (RecyclerView) bindings[7];
        this.rvSecondClassify = (RecyclerView) bindings[9];
        this.rvTutorList = (RecyclerView) bindings[10];
        this.scrollView = (NestedScrollView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        // Each cast follows the slot map; if the layout changes a view's type, the cast throws
        // ClassCastException during construction.
        this.topBar = (LinearLayout) bindings[1];
        this.topBarLine = (View) bindings[4];
        this.tvAllTitle = (TextView) bindings[8];
        this.tvSearch = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound into the views, so clearing the mask completes the pass.
            mDirtyFlags = 0;
        }
    }

    public static ActivityClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityClassifyBinding>inflate(inflater, R.layout.activity_classify, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so a root without the expected tag throws.
        return bind(inflater.inflate(R.layout.activity_classify, null, false), bindingComponent);
    }

    public static ActivityClassifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassifyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassifyBinding(bindingComponent, view);
    }
}

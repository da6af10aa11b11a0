/*
 * Wraps the inflated roadshow PPT layout, resolving eight child views by id plus the root
 * FrameLayout into public final fields once, at construction. Every static inflate and bind
 * factory ends in the constructor, which asks mapBindings for a 9-slot array and casts each slot
 * to its field's type. No variables or observable fields are bound, so the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings writes nothing to the views.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class FragmentRoadshowPptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so numbering starts at 1, and the highest slot, 8, fixes the array size at 9.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_show_cover, 1);
        viewIdMap.put(R.id.show_cover, 2);
        viewIdMap.put(R.id.circle_progress, 3);
        viewIdMap.put(R.id.iv_show_ppt, 4);
        viewIdMap.put(R.id.layout_ppt_view_pager, 5);
        viewIdMap.put(R.id.view_pager, 6);
        viewIdMap.put(R.id.tv_position, 7);
        viewIdMap.put(R.id.tv_full_screen, 8);
    }

    /**
     * Field names differ from the layout ids: progressBar is circle_progress (slot 3),
     * downloadButton is iv_show_ppt (4), coverImage is show_cover (2), and fullScreenButton and
     * pageIndicator are tv_full_screen (8) and tv_position (7).
     */
    public final com.white.progressview.CircleProgressView progressBar;
    public final android.widget.ImageView downloadButton;
    public final android.widget.LinearLayout pptLayout;
    public final android.widget.FrameLayout coverLayout;
    private final android.widget.FrameLayout rootFrame;

    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    public final android.widget.TextView fullScreenButton;
    public final android.widget.TextView pageIndicator;
    public final com.belderen.privateboard.widget.MultiTouchViewPager viewPager;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll lowers it to 1; only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag in use because the binding has no variables.
            mDirtyFlags = 1;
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

    public FragmentRoadshowPptBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument declares 0 observable fields, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap);
        this.progressBar = (com.white.progressview.CircleProgressView) bindings[3];
        this.downloadButton = (android.widget.ImageView) bindings[4];
        this.pptLayout = (android.widget.LinearLayout) bindings[5];
        this.coverLayout = (android.widget.FrameLayout) bindings[1];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag so the same view cannot pass the check in bind a second
        // time.
        this.rootFrame.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.fullScreenButton = (android.widget.TextView) bindings[8];
        this.pageIndicator = (android.widget.TextView) bindings[7];
        this.viewPager = (com.belderen.privateboard.widget.MultiTouchViewPager) bindings[6];
        // Registers this binding on the root view so DataBindingUtil.getBinding can later return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false, since nothing here stores variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; with nothing bound, clearing them is
            // all a rebind does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static FragmentRoadshowPptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowPptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which uses root for layout params and attaches the view
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentRoadshowPptBinding>inflate(inflater, R.layout.fragment_roadshow_ppt, root, attachToRoot, bindingComponent);
    }
    public static FragmentRoadshowPptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowPptBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container, then validates the result through bind.
        return bind(inflater.inflate(R.layout.fragment_roadshow_ppt, null, false), bindingComponent);
    }
    public static FragmentRoadshowPptBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowPptBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the untouched root of fragment_roadshow_ppt; a view with no tag fails
        // with "null" in the message, as does a root that has already been bound once.
        if (!"layout/fragment_roadshow_ppt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoadshowPptBinding(bindingComponent, view);
    }
}

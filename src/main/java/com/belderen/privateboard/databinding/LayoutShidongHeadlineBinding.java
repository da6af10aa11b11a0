/*
 * Gives typed access to the six views of the headline layout through final fields, so callers need
 * no id lookups. Every inflate overload ends in either DataBindingUtil or bind, and bind accepts
 * only a root whose tag names this layout. The constructor then collects the views through
 * mapBindings, clears the root's tag and queues one rebind. The layout declares no variables, so
 * the invalidateAll, hasPendingBindings and executeBindings cycle only sets and clears the dirty
 * flag and never changes a view.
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
 * Binding for R.layout.layout_shidong_headline; no variables.
 */
public class LayoutShidongHeadlineBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, which has no entry here and is found by its layout tag. The slot numbers must match
     * the indexes cast in the constructor, so renaming or adding a view means updating both
     * places.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_headline_container, 1);
        sViewsWithIds.put(R.id.tv_headline_more, 2);
        sViewsWithIds.put(R.id.iv_headline, 3);
        sViewsWithIds.put(R.id.tv_headline_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    // views
    public final android.widget.LinearLayout llHeadline;
    public final android.widget.LinearLayout llHeadlineContainer;
    public final android.widget.TextView tvHeadlineMore;
    public final com.facebook.drawee.view.SimpleDraweeView ivHeadline;
    public final android.widget.TextView tvHeadlineTitle;
    public final android.widget.TextView tvContent;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutShidongHeadlineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the array size: the root in slot 0 plus the five views in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llHeadline = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. A second bind on the same view then fails the tag check in
        // bind and reports the tag as null.
        this.llHeadline.setTag(null);
        this.llHeadlineContainer = (android.widget.LinearLayout) bindings[1];
        this.tvHeadlineMore = (android.widget.TextView) bindings[2];
        this.ivHeadline = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.tvHeadlineTitle = (android.widget.TextView) bindings[4];
        this.tvContent = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind. With no variables, that rebind does
        // nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit is used, so an invalidation assigns 1 instead of OR-ing bits into
            // the current value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every call returns false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the switch has no cases and every change is
        // reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock as invalidateAll. An invalidation
            // that races with a rebind is either consumed here or stays set for the next pass. The
            // copied value goes unused because no view depends on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutShidongHeadlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutShidongHeadlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutShidongHeadlineBinding>inflate(inflater, R.layout.layout_shidong_headline, root, attachToRoot, bindingComponent);
    }
    public static LayoutShidongHeadlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutShidongHeadlineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then goes through bind so the tag check
        // still applies. With no parent, the root's layout parameters from the XML are not
        // applied.
        return bind(inflater.inflate(R.layout.layout_shidong_headline, null, false), bindingComponent);
    }
    public static LayoutShidongHeadlineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutShidongHeadlineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout or one that is already bound. For example, a root
        // that has already gone through the constructor has a null tag, so this throws "view tag
        // isn't correct on view:null".
        if (!"layout/layout_shidong_headline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShidongHeadlineBinding(bindingComponent, view);
    }
}

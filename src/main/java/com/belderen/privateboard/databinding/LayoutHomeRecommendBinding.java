/*
 * Wraps the recommendation block: a linear container holding a "more" text view and a
 * RecyclerView. Callers get the binding from one of the inflate overloads or from bind on an
 * existing view. The constructor maps the three views in one pass and schedules a rebind, which
 * only clears the dirty flag because the layout has nothing to bind. Filling the list, such as
 * setting an adapter on rvRecommend, happens in the calling code.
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
 * Binding for R.layout.layout_home_recommend; no variables.
 */
public class LayoutHomeRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recommend_more, 1);
        // Slots 1 and 2 must match the casts in the constructor, where slot 1 becomes the text
        // view and slot 2 the RecyclerView.
        sViewsWithIds.put(R.id.rv_recommend, 2);
    }
    // views
    public final android.widget.LinearLayout llRecommendContainer;
    public final android.widget.TextView tvRecommendMore;
    public final android.support.v7.widget.RecyclerView rvRecommend;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 for the tagged root, plus the two ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRecommendContainer = (android.widget.LinearLayout) bindings[0];
        // Cleared only after mapBindings has read the layout tag, so bind on this same view
        // afterwards throws.
        this.llRecommendContainer.setTag(null);
        this.tvRecommendMore = (android.widget.TextView) bindings[1];
        this.rvRecommend = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty in the constructor, so the first pending-bindings pass has
        // something to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flags are written under the binding's own monitor, the same lock hasPendingBindings
            // and executeBindings take.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including any id a caller passes by mistake, since no
        // variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (0 in super), so this is never matched and always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this step hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static LayoutHomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil with the given component; attachToRoot decides whether
        // the view is added to root.
        return DataBindingUtil.<LayoutHomeRecommendBinding>inflate(inflater, R.layout.layout_home_recommend, root, attachToRoot, bindingComponent);
    }
    public static LayoutHomeRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and hands the view to bind, which performs the tag check before
        // building the binding.
        return bind(inflater.inflate(R.layout.layout_home_recommend, null, false), bindingComponent);
    }
    public static LayoutHomeRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs, a null tag included, throws a RuntimeException that quotes
        // the tag it found.
        if (!"layout/layout_home_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeRecommendBinding(bindingComponent, view);
    }
}

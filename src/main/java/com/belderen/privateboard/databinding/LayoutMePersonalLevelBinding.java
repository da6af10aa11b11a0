/*
 * Holds typed references to the personal level section: a hint icon, an experience bar with its
 * progress view, and four tier mark labels. Callers create it through inflate or bind, and both
 * paths reach the constructor, which maps eight views in one pass. It then schedules a rebind that
 * only clears the dirty flag. Sizing the progress view or styling the marks is done by whatever
 * code holds the binding.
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
 * Binding for R.layout.layout_me_personal_level; no variables.
 */
public class LayoutMePersonalLevelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 7; the constructor casts by those slots, so the numbers and
        // casts must change together.
        sViewsWithIds.put(R.id.iv_experience_hint, 1);
        sViewsWithIds.put(R.id.experience_bar, 2);
        sViewsWithIds.put(R.id.experience_progress, 3);
        // The four mark labels sit in slots 4 to 7, in the order silver, gold, platinum, always.
        sViewsWithIds.put(R.id.silver_mark, 4);
        sViewsWithIds.put(R.id.gold_mark, 5);
        sViewsWithIds.put(R.id.platinum_mark, 6);
        sViewsWithIds.put(R.id.always_mark, 7);
    }
    // views
    public final android.widget.LinearLayout levelLayout;
    public final android.widget.ImageView experienceHint;
    public final android.widget.FrameLayout experienceBar;
    public final android.view.View experienceProgress;
    public final android.widget.TextView silverMark;
    public final android.widget.TextView goldMark;
    public final android.widget.TextView platinumMark;
    public final android.widget.TextView alwaysMark;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMePersonalLevelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: index 0 for the root and seven for the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.levelLayout = (android.widget.LinearLayout) bindings[0];
        // Cleared after mapBindings has used it, so bind called again on this view throws.
        this.levelLayout.setTag(null);
        this.experienceHint = (android.widget.ImageView) bindings[1];
        this.experienceBar = (android.widget.FrameLayout) bindings[2];
        // A plain View, so only View methods such as layout or background changes apply without a
        // further cast.
        this.experienceProgress = (android.view.View) bindings[3];
        this.silverMark = (android.widget.TextView) bindings[4];
        this.goldMark = (android.widget.TextView) bindings[5];
        this.platinumMark = (android.widget.TextView) bindings[6];
        this.alwaysMark = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Leaves the binding dirty so the first pending pass has something to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value; hasPendingBindings only checks for nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false; there is nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never matches, since super was given 0 observed fields.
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

    public static LayoutMePersonalLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMePersonalLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against the given parent; attachToRoot controls whether the view is added to
        // it.
        return DataBindingUtil.<LayoutMePersonalLevelBinding>inflate(inflater, R.layout.layout_me_personal_level, root, attachToRoot, bindingComponent);
    }
    public static LayoutMePersonalLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMePersonalLevelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.layout_me_personal_level, null, false), bindingComponent);
    }
    public static LayoutMePersonalLevelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMePersonalLevelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view still carrying this layout's tag; a null tag throws.
        if (!"layout/layout_me_personal_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMePersonalLevelBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of an inflated daily_tasks_member tree: the experience text, the
 * progress container and bar, the sign-in and signed texts, the exchange button and the rule text.
 * Construction goes through the static inflate or bind factories into the constructor. There,
 * mapBindings fills a ten-slot array that the constructor unpacks into public final fields. It
 * then tags the root and requests a first rebind. No variable or observable is declared, so each
 * rebind only resets the dirty flag. Callers set text, progress width or listeners on the exposed
 * views themselves.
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
 * Binding for R.layout.daily_tasks_member, the daily tasks of a member (experience) that
 * activity_daily_tasks includes; its task rows call the activity's onClick handlers. No variables.
 */
public class DailyTasksMemberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array slots. Slot 0 is left for the root FrameLayout, so the nine ids
        // fill slots 1 to 9. For example, R.id.exchange_button at 8 becomes exchangeButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradation_scroll_view, 1);
        sViewsWithIds.put(R.id.member_content, 2);
        sViewsWithIds.put(R.id.experience_text, 3);
        sViewsWithIds.put(R.id.progress_container, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.sign_in_button, 6);
        sViewsWithIds.put(R.id.signed_text, 7);
        sViewsWithIds.put(R.id.exchange_button, 8);
        sViewsWithIds.put(R.id.rule_text, 9);
    }
    // views
    public final android.widget.FrameLayout memberContainer;
    public final com.hankkin.gradationscroll.GradationScrollView gradationScrollView;
    public final android.widget.LinearLayout memberContent;
    public final android.widget.TextView experienceText;
    public final android.widget.FrameLayout progressContainer;
    /**
     * Typed as a plain View, so the cast in the constructor holds for whatever view class the
     * layout uses at progress_bar.
     */
    public final android.view.View progressBar;
    public final android.widget.TextView signInButton;
    public final android.widget.TextView signedText;
    public final android.widget.TextView exchangeButton;
    public final android.widget.TextView ruleText;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DailyTasksMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 10 covers the root plus nine id slots. The array must be at least one larger than
        // the highest slot number above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.memberContainer = (android.widget.FrameLayout) bindings[0];
        // Removes the "layout/daily_tasks_member_0" tag from the root after use. As a result,
        // bind(View) cannot be called a second time on this root.
        this.memberContainer.setTag(null);
        this.gradationScrollView = (com.hankkin.gradationscroll.GradationScrollView) bindings[1];
        this.memberContent = (android.widget.LinearLayout) bindings[2];
        this.experienceText = (android.widget.TextView) bindings[3];
        this.progressContainer = (android.widget.FrameLayout) bindings[4];
        // Casts each slot to the type its field declares. A layout whose view at an id has a
        // different class throws ClassCastException here.
        this.progressBar = (android.view.View) bindings[5];
        this.signInButton = (android.widget.TextView) bindings[6];
        this.signedText = (android.widget.TextView) bindings[7];
        this.exchangeButton = (android.widget.TextView) bindings[8];
        this.ruleText = (android.widget.TextView) bindings[9];
        // Attaches this binding to the root view, so later lookups through DataBindingUtil find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only dirty bit. It also replaces the all-ones initial value, so
            // hasPendingBindings reads this state.
            mDirtyFlags = 0x1L;
        }
        // Queues a pass that eventually calls executeBindings.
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
        // Rejects every variable id, because the layout has none to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch means no field change is ever handled, so no rebind comes from one.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state. There are no expressions, so no view
            // is touched after the flags are read.
            mDirtyFlags = 0;
        }
    }

    public static DailyTasksMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DailyTasksMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent. When attachToRoot is false, root
        // only supplies layout params.
        return DataBindingUtil.<DailyTasksMemberBinding>inflate(inflater, R.layout.daily_tasks_member, root, attachToRoot, bindingComponent);
    }
    public static DailyTasksMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DailyTasksMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result straight to the tag check in bind.
        return bind(inflater.inflate(R.layout.daily_tasks_member, null, false), bindingComponent);
    }
    public static DailyTasksMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DailyTasksMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without the member layout's root tag, with a RuntimeException that
        // names the tag found.
        if (!"layout/daily_tasks_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DailyTasksMemberBinding(bindingComponent, view);
    }
}

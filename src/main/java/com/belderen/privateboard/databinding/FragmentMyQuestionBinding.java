/*
 * Holds the "my questions" screen's views: an empty-list container with a hint and an
 * ask-questions TextView, and a MySwipeRefreshLayout wrapping a ListView. Every factory path ends
 * in the constructor, which walks the tree once into a six-slot array and picks each view out by
 * slot. bind rejects a root without this layout's marker tag, and the constructor clears that tag
 * once mapping is done. Dirty tracking uses one bit, set by invalidateAll and cleared by each
 * pass, because no variables or fields are bound.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class FragmentMyQuestionBinding extends ViewDataBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Slot numbers follow the order the ids are put here, ll_list_empty at 1 through listView at
     * 5; the casts in the constructor depend on them.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    public final ListView listView;
    public final LinearLayout llListEmpty;
    public final MySwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvAskQuestions;
    public final TextView tvHint;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_list_empty, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.tv_ask_questions, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }

    /**
     * -1 keeps hasPendingBindings true until the first pass, even before invalidateAll runs.
     */
    private long pendingFlags = -1;

    public FragmentMyQuestionBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Six slots: the root at 0 plus the five mapped views.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.listView = (ListView) bindings[5];
        this.llListEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag that bind matched; a repeat bind on this root therefore throws.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (MySwipeRefreshLayout) bindings[4];
        this.tvAskQuestions = (TextView) bindings[3];
        this.tvHint = (TextView) bindings[2];
        // Registers this binding on the root so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock the flags become 1, and requestRebind queues the pass that later clears them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        {
        
            return variableSet;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked block so the pass and a concurrent
        // invalidateAll do not interleave.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    public static FragmentMyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation is left to DataBindingUtil, which can attach the view to root when attachToRoot is
     * true.
     */
    public static FragmentMyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyQuestionBinding)DataBindingUtil.<FragmentMyQuestionBinding>inflate(inflater, R.layout.fragment_my_question, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated without a parent view, and bind then validates its tag.
     */
    public static FragmentMyQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_question, null, false), bindingComponent);
    }
    public static FragmentMyQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, ends in a RuntimeException that
        // shows the tag found.
        if (!"layout/fragment_my_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyQuestionBinding(bindingComponent, view);
    }
}

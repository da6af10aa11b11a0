/*
 * Binds the fragment_emergency_list layout's five identified views to typed fields: two TextViews,
 * a LinearLayout, a ListView and a MySwipeRefreshLayout, under a LinearLayout root. Slots 1 to 5
 * come from the static id table, and mapBindings fills a six-element array that the constructor
 * casts field by field. Instances come from the inflate overloads or from bind, which first checks
 * the root's layout tag. The layout has no variables, so the dirty flag only records whether a
 * rebind was requested.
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

public class FragmentEmergencyListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5. For example, R.id.listView is slot 5 and ends up in the listView
     * field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_list_empty, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.tv_ask_questions, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }
    public final ListView listView;
    public final LinearLayout llListEmpty;
    private final LinearLayout rootLayout;
    /**
     * Cast to the app's own MySwipeRefreshLayout, so the layout's swipe_refresh_layout view must
     * be of that class or the constructor's cast fails.
     */
    public final MySwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvAskQuestions;
    public final TextView tvHint;
    /**
     * Non-zero means pending. It starts with all bits set and is reduced to 0x1 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmergencyListBinding(DataBindingComponent bindingComponent,
                                        View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five mapped ids.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[5];
        this.llListEmpty = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag from the root once bind has matched it.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (MySwipeRefreshLayout) bindings[4];
        this.tvAskQuestions = (TextView) bindings[3];
        this.tvHint = (TextView) bindings[2];
        // Ties this binding to the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x1 under the lock, then requests a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock makes this read consistent with executeBindings resetting the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variables are declared.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending state. No view values are set here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentEmergencyListBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEmergencyListBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot,
                                                       DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_emergency_list, attaches it to root when attachToRoot
        // is true, and returns the matching binding.
        return (FragmentEmergencyListBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_emergency_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentEmergencyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEmergencyListBinding inflate(LayoutInflater inflater,
                                                       DataBindingComponent bindingComponent) {
        // Standalone inflation with no parent, checked and bound through bind.
        return bind(inflater.inflate(R.layout.fragment_emergency_list, null, false),
                bindingComponent);
    }

    public static FragmentEmergencyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEmergencyListBinding bind(View view,
                                                    DataBindingComponent bindingComponent) {
        // Throws when the tag does not name fragment_emergency_list, including when the tag is
        // null.
        if (!"layout/fragment_emergency_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new FragmentEmergencyListBinding(bindingComponent, view);
    }
}

/*
 * Binds the native contacts search screen under a LinearLayout root. Its views are a title bar
 * with a cancel text, a search box with a clear icon, a RecyclerView for results and a plain View
 * named viewFinish. Only the constructor does real work: it maps seven slots by id and casts them
 * into public fields. Unlike the other screens, the root layout field is public as well. The flag
 * word holds one bit that invalidateAll sets and executeBindings clears, and because nothing is
 * observed or bound, a rebind pass only resets that bit.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivitySearchNativeContactsBinding extends ViewDataBinding {
    /**
     * Null because this layout binds no include, so slots come only from the root and the id
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewIds;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final RelativeLayout layoutTitle;
    public final RecyclerView rvContactsList;
    public final TextView tvCancel;
    public final View viewFinish;
    private long dirtyFlags;
    /**
     * Public, so callers can reach the root layout from slot 0 directly.
     */
    public final LinearLayout rootLayout;

    static {
        // The ids map to slots 1 through 6; slot 0 is reserved for the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_title, 1);
        viewIds.put(R.id.tv_cancel, 2);
        viewIds.put(R.id.et_search, 3);
        viewIds.put(R.id.iv_clear, 4);
        viewIds.put(R.id.rv_contacts_list, 5);
        viewIds.put(R.id.view_finish, 6);
    }

    public ActivitySearchNativeContactsBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero observed local fields, so no change notices are ever routed to
        // onFieldChange.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 7, includedLayouts,
                        viewIds);
        // The root is cast and its tag is cleared before the child views are assigned.
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.etSearch = ((EditText) bindings[3]);
        this.ivClear = ((ImageView) bindings[4]);
        this.layoutTitle = ((RelativeLayout) bindings[1]);
        this.rvContactsList = ((RecyclerView) bindings[5]);
        this.tvCancel = ((TextView) bindings[2]);
        // Cast only to View, so any view type in slot 6 is accepted.
        this.viewFinish = ((View) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySearchNativeContactsBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot) {
        return inflate(
                inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchNativeContactsBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot,
                                                              DataBindingComponent bindingComponent) {
        return (ActivitySearchNativeContactsBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_search_native_contacts, root, attachToRoot,
                bindingComponent);
    }

    public static ActivitySearchNativeContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchNativeContactsBinding inflate(LayoutInflater inflater,
                                                              DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then validates the result through bind.
        return bind(
                inflater
                        .inflate(R.layout.activity_search_native_contacts, null, false),
                bindingComponent);
    }

    public static ActivitySearchNativeContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchNativeContactsBinding bind(View view,
                                                           DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout, or one with no tag, before the constructor
        // runs.
        if (!"layout/activity_search_native_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchNativeContactsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; for example, the constructor's -1 is replaced by 1, marking one
            // pending pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        // With no observed fields, every change notice is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reset under the lock that hasPendingBindings also takes, so it reports false once a pass
        // has started.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Gives typed access to the five id views of activity_im_search: an input field, clear and action
 * controls, a no-result text and a result list. One mapBindings call in the constructor fills six
 * slots, which the constructor copies into final fields. The only mutable state is mDirtyFlags,
 * read and written under a lock on this. Since nothing is bound, rebinding just resets that flag.
 * Callers create instances through the static inflate and bind methods.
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
import android.widget.TextView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_im_search: 5 views looked up by id.
 */
public class ActivityImSearchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes in this layout, so none are described.
        sIncludes = null;
        // Ids map to slots 1 through 5; the root takes slot 0, so the array length is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.no_result_text, 4);
        sViewsWithIds.put(R.id.result_list, 5);
    }

    public final TextView actionButton;
    public final ImageView clearButton;
    public final TextView noResultText;
    public final RecyclerView resultList;
    public final EditText searchInput;
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first; invalidateAll replaces this with 0x1 and each executeBindings
     * pass resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityImSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Finds each id view once under root; the casts that follow fail with ClassCastException
        // if a view's type in the layout no longer matches its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (TextView) bindings[3];
        this.clearButton = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.noResultText = (TextView) bindings[4];
        this.resultList = (RecyclerView) bindings[5];
        this.searchInput = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a rebind whose only effect is clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending from construction until the first pass, and again after any
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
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
            // The flags are copied and zeroed under the same lock the other methods use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityImSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImSearchBinding>inflate(inflater, R.layout.activity_im_search, root, attachToRoot, bindingComponent);
    }

    public static ActivityImSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no parent layout parameters are applied, then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_im_search, null, false), bindingComponent);
    }

    public static ActivityImSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that still carries its layout marker tag passes; the constructor clears that
        // tag, so a second bind on one view throws.
        if (!"layout/activity_im_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImSearchBinding(bindingComponent, view);
    }
}

/*
 * Holds the groups list screen's RecyclerView, empty-list container and two TextViews, resolved
 * once from the inflated tree. The factories inflate the layout or accept an existing root; bind
 * refuses a root whose tag is not this layout's marker. The constructor maps the views, clears the
 * root's marker tag, attaches itself to the root and schedules a first pass. With no variables or
 * observed fields, each pass only resets the dirty flags.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class FragmentImGroupsBinding extends ViewDataBinding {

    /**
     * No included layouts, so there are no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * View id to array slot; slot 0 belongs to the root, so four ids fill slots 1 to 4 and
     * mapBindings is asked for 5.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    public final LinearLayout llListEmpty;
    public final RecyclerView recyclerView;
    public final TextView tvHint;
    public final TextView tvToAdd;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.ll_list_empty, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.tv_to_add, 4);
    }

    /**
     * -1 sets all 64 bits, so hasPendingBindings reports true from the moment the object exists.
     */
    private long pendingFlags = -1;

    public FragmentImGroupsBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // The size 5 must match the highest slot plus one; a smaller size would leave no room for
        // tvToAdd in slot 4.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.llListEmpty = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once mapBindings has read the marker tag it is no longer needed, and clearing it keeps
        // bind from accepting this root a second time.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvHint = (TextView) bindings[3];
        this.tvToAdd = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag this binding uses; the write is locked because the flags are read
     * from the rebind pass.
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
        // Snapshots and resets the flags in one locked step, leaving pendingFlags at 0 when the
        // pass ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    /**
     * Uses the default component; the four-argument form lets the caller supply its own.
     */
    public static FragmentImGroupsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentImGroupsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentImGroupsBinding)DataBindingUtil.<FragmentImGroupsBinding>inflate(inflater, R.layout.fragment_im_groups, root, attachToRoot, bindingComponent);
    }
    public static FragmentImGroupsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated without a parent, then passed to bind so the tag check applies to this
     * path as well.
     */
    public static FragmentImGroupsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_im_groups, null, false), bindingComponent);
    }
    public static FragmentImGroupsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentImGroupsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag comparison is done on the literal, so a null tag gives false here and leads to
        // the exception rather than a NullPointerException.
        if (!"layout/fragment_im_groups_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImGroupsBinding(bindingComponent, view);
    }
}

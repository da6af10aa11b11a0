/*
 * Keeps direct references to the friends list screen's views (a RecyclerView, a WaveSideBar, an
 * empty-list container and two TextViews), all found in a single walk of the inflated tree. The
 * static inflate and bind factories either inflate the layout or take an already inflated root,
 * then check the root's layout tag before constructing. The constructor resolves the views,
 * attaches the binding to the root and marks it dirty. No variables or observable fields are
 * declared, so a rebind pass only clears the pending flags.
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
import com.belderen.privateboard.widget.WaveSideBar;

public class FragmentImFriendsBinding extends ViewDataBinding {

    /**
     * Null because this layout has no include tags, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * five ids take slots 1 to 5 and the array needs 6 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    public final LinearLayout llListEmpty;
    public final RecyclerView recyclerView;
    public final WaveSideBar sideBar;
    public final TextView tvHint;
    public final TextView tvToAdd;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.side_bar, 2);
        sViewsWithIds.put(R.id.ll_list_empty, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.tv_to_add, 5);
    }

    /**
     * Starts as -1 (every bit set) so the binding counts as dirty even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long pendingFlags = -1;

    public FragmentImFriendsBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Walks the tree once and fills slot 0 with the root and slots 1 to 5 with the views whose
        // ids appear in sViewsWithIds; each cast below relies on that slot numbering.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.llListEmpty = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so a later bind on this same root fails
        // the tag check.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.sideBar = (WaveSideBar) bindings[2];
        this.tvHint = (TextView) bindings[4];
        this.tvToAdd = (TextView) bindings[5];
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 1 and then asks for a rebind pass; the flag is written
     * under the lock that hasPendingBindings and executeBindings also take.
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
        // Takes and zeroes the flags under the lock, so hasPendingBindings returns false
        // afterwards until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    public static FragmentImFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil looks up the binding class for this layout id and can attach the inflated
     * view to the given parent.
     */
    public static FragmentImFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentImFriendsBinding)DataBindingUtil.<FragmentImFriendsBinding>inflate(inflater, R.layout.fragment_im_friends, root, attachToRoot, bindingComponent);
    }
    public static FragmentImFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then goes through bind, so the layout tag check still runs.
     */
    public static FragmentImFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_im_friends, null, false), bindingComponent);
    }
    public static FragmentImFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentImFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a view inflated from a different layout, or for a root that was already bound
        // and had its tag cleared; in that case the message ends with "null".
        if (!"layout/fragment_im_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImFriendsBinding(bindingComponent, view);
    }
}

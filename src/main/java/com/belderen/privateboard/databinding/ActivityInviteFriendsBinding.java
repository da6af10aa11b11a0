/*
 * Binds the invite-friends layout: a contacts RecyclerView, a WaveSideBar and the included common
 * top bar, with the root LinearLayout exposed publicly here. The constructor fills the fields from
 * slots that mapBindings produces using the static include and id tables, then requests a full
 * rebind. Dirty state lives in mDirtyFlags, where invalidateAll sets 2 and a top bar change ORs in
 * 1. executeBindings zeroes the flags and flushes the top bar. Construction goes through the
 * inflate overloads or through bind on a correctly tagged view.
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

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.WaveSideBar;

public class ActivityInviteFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final RecyclerView rvContacts;
    public final WaveSideBar sideBar;
    public final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Four slots cover the root, the top bar include and the two views named in viewIdMap.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(4);
        ViewDataBinding.IncludedLayouts includedLayouts3 = includedLayouts2;
        includedLayouts = includedLayouts2;
        // Slot 0 hosts one include, layout_common_top_bar, and its generated binding is stored in
        // slot 1.
        includedLayouts3.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SparseIntArray sparseIntArray2 = sparseIntArray;
        viewIdMap = sparseIntArray;
        // rv_contacts goes to slot 2 and side_bar to slot 3. These indices must agree with the
        // RecyclerView and WaveSideBar casts in the constructor.
        sparseIntArray2.put(R.id.rv_contacts, 2);
        sparseIntArray2.put(R.id.side_bar, 3);
    }

    public ActivityInviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves a single local field, id 0, for the top bar changes handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag still holds the layout-name string checked in bind, so it is
        // cleared before setRootTag stores this binding.
        this.mboundView0.setTag(null);
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rvContacts = (RecyclerView) bindings[2];
        this.sideBar = (WaveSideBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any earlier value, including the -1 from the constructor, with the
            // full-rebind bit alone.
            this.mDirtyFlags = 2;
        }
        this.commonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A true result can come solely from the top bar when this binding's own flags are already
        // 0.
        if (this.commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so nothing is stored and false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Dispatches on the local field id. Only 0, the top bar, is tracked.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding CommonTopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 sets bit 0, so flags of 2 become 3. Other field ids return false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and reset happen in one synchronized block, so no update made between them is
            // lost.
            this.mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to data, so the top bar's pending bindings are the whole
        // rebind.
        this.commonTopBar.executePendingBindings();
    }

    public static ActivityInviteFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Parent and attachToRoot are handed to DataBindingUtil, which inflates the layout and
        // creates the binding.
        return (ActivityInviteFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent is used here, and bind then checks the fresh root's tag.
        return bind(inflater.inflate(R.layout.activity_invite_friends, null, false), bindingComponent);
    }

    public static ActivityInviteFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Anything else, null included,
        // throws below.
        if ("layout/activity_invite_friends_0".equals(view.getTag())) {
            return new ActivityInviteFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the invited-friends layout, which holds a single contacts RecyclerView under the included
 * common top bar, with the root LinearLayout left public. Static tables give mapBindings three
 * slots. The constructor reads them into fields and then marks everything dirty. mDirtyFlags gets
 * bit 1 from invalidateAll and bit 0 from top bar change callbacks. executeBindings clears both
 * and forwards the rebind to the top bar. The inflate overloads and bind are the entry points, and
 * bind verifies the root tag.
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

public class ActivityInvitedFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final RecyclerView rvContacts;
    public final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Three slots only: root, top bar include and the RecyclerView.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(3);
        ViewDataBinding.IncludedLayouts includedLayouts3 = includedLayouts2;
        includedLayouts = includedLayouts2;
        // The root in slot 0 includes layout_common_top_bar, with that binding kept in slot 1.
        includedLayouts3.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SparseIntArray sparseIntArray2 = sparseIntArray;
        viewIdMap = sparseIntArray;
        // rv_contacts is the one id-mapped view and lands in slot 2, which the constructor casts
        // to RecyclerView.
        sparseIntArray2.put(R.id.rv_contacts, 2);
    }

    public ActivityInvitedFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 gives local field id 0, which is used for the top bar in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout-name string tag so setRootTag can mark the root with this binding
        // object.
        this.mboundView0.setTag(null);
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rvContacts = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, so after construction the flags read 2 rather than
            // -1.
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
        // Checks the included binding after releasing the lock, and reports true if it has work
        // left.
        if (this.commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, no id can be set, so false is always returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar. Unknown local ids produce false.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding CommonTopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only top bar field id 0 sets bit 0. With the full-rebind bit already present
                    // the value becomes 3.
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
            // Reading and zeroing in the same synchronized block keeps a concurrent change from
            // being cleared unseen.
            this.mDirtyFlags = 0;
        }
        // This layout binds no data of its own, so the rebind is forwarded to the top bar alone.
        this.commonTopBar.executePendingBindings();
    }

    public static ActivityInvitedFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitedFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates with the given parent and attachToRoot and
        // returns the binding.
        return (ActivityInvitedFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invited_friends, root, attachToRoot, bindingComponent);
    }

    public static ActivityInvitedFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitedFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent. bind then validates the root's tag before
        // constructing the binding.
        return bind(inflater.inflate(R.layout.activity_invited_friends, null, false), bindingComponent);
    }

    public static ActivityInvitedFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitedFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: a view inflated from another layout carries a different name tag, fails here,
        // and triggers the exception.
        if ("layout/activity_invited_friends_0".equals(view.getTag())) {
            return new ActivityInvitedFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

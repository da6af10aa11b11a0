/*
 * Wraps the activity_friend_more layout. It maps a text view, a SwitchButton, a complaint text
 * view, a delete button and the included common top bar binding out of a six-slot array. bind
 * checks the root's tag before constructing, and every inflate path reaches bind or
 * DataBindingUtil. The constructor finishes with invalidateAll. A dirty mask tracks pending work,
 * and executeBindings clears it and flushes the top bar binding.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.widget.SwitchButton;

public class ActivityFriendMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: slot 0 is the root, slot 1 is the top bar include, and slots 2 to 5 are the
        // four views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root at index 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // Each entry maps a view id to the slot that the constructor casts, so both places must
        // agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_is_black_list, 2);
        sViewsWithIds.put(R.id.sw_join_black_list, 3);
        sViewsWithIds.put(R.id.complaint, 4);
        sViewsWithIds.put(R.id.delete_friend, 5);
    }

    public final Button deleteFriendButton;
    public final TextView complaintText;
    public final TextView blackListText;
    /**
     * The type is the SwitchButton from the im.ui.widget package, not a framework widget.
     */
    public final SwitchButton joinBlackListSwitch;
    public final LayoutCommonTopBarBinding topBarBinding;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 comes from a top bar change and bit 0x2 from invalidateAll. The initial -1 sets all
     * bits, so the binding starts out pending.
     */
    private long dirtyFlags = -1;

    public ActivityFriendMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, the top bar binding, with id 0.
        super(bindingComponent, root, 1);
        // Fills the six slots in one walk of the view tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.complaintText = (TextView) bindings[4];
        this.deleteFriendButton = (Button) bindings[5];
        this.topBarBinding = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then associates this binding with
        // the root.
        this.rootLayout.setTag(null);
        this.joinBlackListSwitch = (SwitchButton) bindings[3];
        this.blackListText = (TextView) bindings[2];
        setRootTag(root);
        // Sets the mask to 0x2, dirties the top bar and requests a rebind.
        invalidateAll();
    }

    public static ActivityFriendMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFriendMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag when the root is not activity_friend_more.
        // The literal-first equals makes a null tag fail as well.
        if (!"layout/activity_friend_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendMoreBinding(bindingComponent, view);
    }

    public static ActivityFriendMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFriendMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_friend_more, null, false), bindingComponent);
    }

    public static ActivityFriendMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFriendMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casting is valid only while DataBindingUtil maps activity_friend_more to this class.
        return (ActivityFriendMoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_more, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // The assignment replaces a pending 0x1 with 0x2. The mask stays nonzero, so nothing
            // pending is missed.
            dirtyFlags = 0x2;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards the read; the top bar is consulted only when this mask is zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variableId with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true so the framework rebinds; other field ids leave
            // the mask as it is.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the mask atomically, so a change flagged during binding is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The rebind consists only of flushing the included top bar's bindings.
        topBarBinding.executePendingBindings();
    }
}

/*
 * Binds the activity_private_chat_detail layout: a header image, name and post text, two
 * SwitchButton toggles and two row layouts, placed under the included common top bar. The
 * constructor maps nine slots through the static tables and casts each one to a public field,
 * except the private root. The only observed field is the top bar binding, and the dirty flags
 * record a full invalidation or a field 0 change from it. Rebinding clears the flags and runs the
 * top bar's pending bindings, since nothing is set on this layout's own views.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.widget.SwitchButton;

public class ActivityPrivateChatDetailBinding extends ViewDataBinding {
    public final LinearLayout cleanFriendLayout;
    public final SwitchButton freindTopSwitch;
    public final SimpleDraweeView friendHeader;
    public final SwitchButton friendNotificationSwitch;
    public final TextView friendName;
    public final TextView friendPost;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final LinearLayout searchMessagesLayout;

    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ActivityPrivateChatDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Nine slots: the root in 0, the top bar in 1 and the seven id'd views in slots 2 to 8 of
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        // Slot 5 comes from ac_ll_search_messages, and slot 8 on the next line comes from
        // clean_friend.
        this.searchMessagesLayout = (LinearLayout) bindings[5];
        this.cleanFriendLayout = (LinearLayout) bindings[8];
        this.friendHeader = (SimpleDraweeView) bindings[2];
        this.friendName = (TextView) bindings[3];
        this.friendPost = (TextView) bindings[4];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then stores this binding on it.
        this.rootLayout.setTag(null);
        // Slot 7 comes from sw_freind_top, and slot 6 on the next line comes from
        // sw_friend_notfaction, so the two switches are not in field order.
        this.freindTopSwitch = (SwitchButton) bindings[7];
        this.friendNotificationSwitch = (SwitchButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 2 requests a full rebind. The top bar is invalidated as well, since
            // executeBindings only flushes it.
            this.mDirtyFlags = 2;
        }
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Non-zero flags give true at once. Otherwise the top bar's own pending state is
            // returned.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.layoutCommonTopBar.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are supported, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar binding. Other ids return false.
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding layoutCommonTopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORing in 1 keeps a full-rebind bit that is already pending, so 2 becomes 3.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change reported during the rebind
            // starts a fresh cycle.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityPrivateChatDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrivateChatDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPrivateChatDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_private_chat_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityPrivateChatDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrivateChatDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and routing through bind applies the tag check.
        return bind(inflater.inflate(R.layout.activity_private_chat_detail, null, false), bindingComponent);
    }

    public static ActivityPrivateChatDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrivateChatDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, or a null one,
        // throws.
        if ("layout/activity_private_chat_detail_0".equals(view.getTag())) {
            return new ActivityPrivateChatDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The size of 9 must match the slot count in the constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id is stored with the slot that the constructor casts from. For example,
        // friend_header fills slot 2 as a SimpleDraweeView.
        sparseIntArray.put(R.id.friend_header, 2);
        sViewsWithIds.put(R.id.friend_name, 3);
        sViewsWithIds.put(R.id.friend_post, 4);
        sViewsWithIds.put(R.id.ac_ll_search_messages, 5);
        sViewsWithIds.put(R.id.sw_friend_notfaction, 6);
        sViewsWithIds.put(R.id.sw_freind_top, 7);
        sViewsWithIds.put(R.id.clean_friend, 8);
    }
}

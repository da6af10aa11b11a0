/*
 * Holds typed references to the views of the activity_im_friend_details layout and to the binding
 * of its included top bar, so callers read fields instead of looking views up. The constructor
 * maps the inflated tree once into an array of 20 slots and copies each slot into a final field.
 * After that, the only changing state is mDirtyFlags, guarded by synchronizing on this.
 * invalidateAll, onFieldChange and executeBindings keep those flags and forward work to topBar; no
 * variables are bound, so nothing here writes into the views. Instances come from the static
 * inflate or bind methods, which choose the layout and check its root tag.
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

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_im_friend_details: the included layout_common_top_bar and 18 views looked
 * up by id.
 */
public class ActivityImFriendDetailsBinding extends ViewDataBinding {
    /**
     * Describes the one include: within the root's group 0, the layout_common_top_bar include goes
     * to binding slot 1, out of 20 slots in total.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings; slots 2 to 19 must match the
     * casts in the constructor, so moving an entry here means moving its cast too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_member_type, 4);
        sViewsWithIds.put(R.id.tv_company, 5);
        sViewsWithIds.put(R.id.tv_post, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.ll_note_name, 8);
        sViewsWithIds.put(R.id.tv_note_label, 9);
        sViewsWithIds.put(R.id.tv_note_name, 10);
        sViewsWithIds.put(R.id.tv_can_offer, 11);
        sViewsWithIds.put(R.id.tv_want_get, 12);
        sViewsWithIds.put(R.id.tv_resume, 13);
        sViewsWithIds.put(R.id.tv_dynamic, 14);
        sViewsWithIds.put(R.id.tv_blacklist_hint, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_send_message, 17);
        sViewsWithIds.put(R.id.tv_add_friend, 18);
        sViewsWithIds.put(R.id.tv_add_attention, 19);
    }

    public final SimpleDraweeView ivAvatar;
    public final LinearLayout llBottom;
    public final LinearLayout llNoteName;
    public final LayoutCommonTopBarBinding topBar;
    public final TextView tvAddAttention;
    public final TextView tvAddFriend;
    public final TextView tvBlacklistHint;
    public final TextView tvCanOffer;
    public final TextView tvCity;
    public final TextView tvCompany;
    public final TextView tvDynamic;
    public final TextView tvMemberType;
    public final TextView tvName;
    public final TextView tvNoteLabel;
    public final TextView tvNoteName;
    public final TextView tvPost;
    public final TextView tvResume;
    public final TextView tvSendMessage;
    public final TextView tvWantGet;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; bit 0x1 marks a
     * top bar change and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityImFriendDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observed local field, id 0, which onFieldChange
        // routes to the top bar.
        super(bindingComponent, root, 1);
        // Walks the tree under root once: slot 0 is the root layout, slot 1 the nested top bar
        // binding, and slots 2 to 19 the views found by id. A view of a different type from its
        // field makes the cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivAvatar = (SimpleDraweeView) bindings[2];
        this.llBottom = (LinearLayout) bindings[16];
        this.llNoteName = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.tvAddAttention = (TextView) bindings[19];
        this.tvAddFriend = (TextView) bindings[18];
        this.tvBlacklistHint = (TextView) bindings[15];
        this.tvCanOffer = (TextView) bindings[11];
        this.tvCity = (TextView) bindings[7];
        this.tvCompany = (TextView) bindings[5];
        this.tvDynamic = (TextView) bindings[14];
        this.tvMemberType = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.tvNoteLabel = (TextView) bindings[9];
        this.tvNoteName = (TextView) bindings[10];
        this.tvPost = (TextView) bindings[6];
        this.tvResume = (TextView) bindings[13];
        this.tvSendMessage = (TextView) bindings[17];
        this.tvWantGet = (TextView) bindings[12];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending top bar bit 0x1 is dropped and only 0x2
            // remains until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on to the included binding, whose views are rebound through its
        // own flags.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding first, then the top bar, so flags of 0 with a still-dirty top
            // bar still return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar binding counted in the call to super; any other id
                // returns false.
                return onChangeTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutCommonTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the top bar's fields marks this binding, for example turning
            // flags 0x2 into 0x3; other field ids return false and leave the flags alone.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound, so the pass only runs the top bar's own pending
        // bindings.
        topBar.executePendingBindings();
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    public static ActivityImFriendDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImFriendDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImFriendDetailsBinding>inflate(inflater, R.layout.activity_im_friend_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityImFriendDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImFriendDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from one, then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_im_friend_details, null, false), bindingComponent);
    }

    public static ActivityImFriendDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImFriendDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root still carrying its layout marker tag; once the constructor has
        // cleared that tag, binding the same view again throws here.
        if (!"layout/activity_im_friend_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImFriendDetailsBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_select_friends layout: mapBindings walks the inflated tree and fills an
 * 11-slot array, and the constructor casts those slots into public fields such as the search box,
 * the friend ListView, the SideBar and the selected-friends RecyclerView. The common top bar is
 * included as a nested binding held in topBar. No variables are declared, so mDirtyFlags only
 * records a full rebind (0x2) or a top-bar change (0x1), and executeBindings clears it before
 * forwarding to the top bar. Callers obtain an instance through inflate or bind; bind rejects
 * views without this layout's root tag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class ActivitySelectFriendsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root LinearLayout, 1 the top bar include, and 2 to 10 the nine
        // id-mapped views below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The only include hangs off the root (slot 0) and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        // Slot numbers here must agree with the indexes cast in the constructor; for example
        // dis_sidrbar goes to slot 10, which is cast to SideBar, so any other view type under that
        // id throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belderen.privateboard.R.id.rv_selected_layout, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.rv_selected_friends, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.search_layout, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.et_search, 5);
        sViewsWithIds.put(com.belderen.privateboard.R.id.select_group, 6);
        sViewsWithIds.put(com.belderen.privateboard.R.id.dis_show_no_friend, 7);
        sViewsWithIds.put(com.belderen.privateboard.R.id.dis_friendlistview, 8);
        sViewsWithIds.put(com.belderen.privateboard.R.id.dis_dialog, 9);
        sViewsWithIds.put(com.belderen.privateboard.R.id.dis_sidrbar, 10);
    }
    // views
    public final android.widget.TextView disDialog;
    public final android.widget.ListView disFriendList;
    public final android.widget.TextView disNoFriendHint;
    public final com.belderen.privateboard.im.service.pinyin.SideBar disSideBar;
    public final android.widget.EditText searchEdit;
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding topBar;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView selectedFriendsList;
    public final android.widget.RelativeLayout selectedLayout;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.LinearLayout selectGroup;

    public ActivitySelectFriendsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed local field, index 0, is kept for the nested top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.disDialog = (android.widget.TextView) bindings[9];
        this.disFriendList = (android.widget.ListView) bindings[8];
        this.disNoFriendHint = (android.widget.TextView) bindings[7];
        this.disSideBar = (com.belderen.privateboard.im.service.pinyin.SideBar) bindings[10];
        this.searchEdit = (android.widget.EditText) bindings[5];
        this.topBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapBindings has used it.
        this.rootLayout.setTag(null);
        this.selectedFriendsList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.selectedLayout = (android.widget.RelativeLayout) bindings[2];
        this.searchLayout = (android.widget.LinearLayout) bindings[4];
        this.selectGroup = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        // Called after all fields are set, since it reaches into topBar and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: after this call the flags are exactly 0x2, whatever
                // they held before.
                mDirtyFlags = 0x2L;
        }
        // The nested top bar has its own flags and needs its own invalidation.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then asks the top bar, so pending work in either one
            // counts.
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
            // This layout has no variables, so any id is declined.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; any other index falls through to false.
                return onChangeLayoutCommon((com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Field id 0 ORs in 0x1 and returns true so a rebind is scheduled; other field ids report
        // no change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Taking the value and clearing it in one locked step keeps a change made during the pass
        // in mDirtyFlags for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushing the top bar is the whole of this layout's binding work.
        topBar.executePendingBindings();
    }

    public static ActivitySelectFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySelectFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_friends, root,
                attachToRoot, bindingComponent);
    }

    public static ActivitySelectFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_select_friends, null, false), bindingComponent);
    }

    public static ActivitySelectFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view passed in must be the root of this layout; a null tag or one from another
        // layout throws RuntimeException with that tag in the message.
        if (!"layout/activity_select_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectFriendsBinding(bindingComponent, view);
    }

    // dirty flag: 0x1 top bar changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}

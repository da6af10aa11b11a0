/*
 * Wraps the group detail layout and exposes typed references to its header image, name,
 * introduction and announcement rows, switches and buttons. It also exposes a nested binding for
 * the included common top bar. Static inflate and bind methods produce the root view, check its
 * marker tag and construct the binding, whose constructor resolves 21 slots from INCLUDES and
 * VIEW_IDS. Dirty state lives in two bits: 0x1 is set when the top bar binding reports a change,
 * and 0x2 is set by invalidateAll. Invalidation, pending checks and rebinds all pass on to topBar,
 * which keeps the included bar in step with this binding.
 */
package com.belderen.privateboard.databinding;

import android.databinding.ViewDataBinding;

public class ActivityGroupDetailBinding extends ViewDataBinding {
    /**
     * Describes the layout included under the root; it is built in the static block and read by
     * mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_IDS;
    public final android.widget.LinearLayout searchChattingRecordsLayout;
    public final com.belderen.privateboard.im.ui.widget.DemoGridView gridView;
    public final android.widget.LinearLayout announcementLayout;
    public final android.widget.LinearLayout cleanLayout;
    public final android.widget.LinearLayout codeLayout;
    public final android.widget.Button dismissButton;
    public final com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView headerImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout introductionLayout;
    public final android.widget.TextView memberSizeText;
    public final com.belderen.privateboard.im.ui.widget.SwitchButton notificationSwitch;
    public final android.widget.RelativeLayout memberSizeItem;
    public final android.widget.TextView nameText;
    public final android.widget.Button quitButton;
    public final android.widget.LinearLayout groupTransfer;
    public final android.widget.TextView tvGroupAnnouncement;
    public final android.widget.TextView tvGroupIntro;
    public final com.belderen.privateboard.im.ui.widget.SwitchButton topSwitch;
    /**
     * Nested binding for the included top bar, found in slot 1 through INCLUDES rather than
     * VIEW_IDS. It is also local observed field 0.
     */
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding topBar;
    public final android.widget.LinearLayout nameLayout;
    public final android.widget.LinearLayout portLayout;
    /**
     * Starts with all bits set, so the binding reads as dirty until the constructor's
     * invalidateAll resets it to 0x2.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Only a whole-binding change (BR._all) from the top bar sets bit 0x1 and returns true,
        // which leads the base class to request a rebind. Any other field id returns false.
        switch (fieldId) {
            case com.belderen.privateboard.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }
    public static com.belderen.privateboard.databinding.ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belderen.privateboard.databinding.ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.belderen.privateboard.databinding.ActivityGroupDetailBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_group_detail, root, attachToRoot, bindingComponent);
    }
    public static com.belderen.privateboard.databinding.ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belderen.privateboard.databinding.ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_group_detail, null, false), bindingComponent);
    }
    public static com.belderen.privateboard.databinding.ActivityGroupDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Requires the root's plain tag to be this layout's marker; a null tag or any other tag
     * throws, with the actual tag in the message.
     */
    public static com.belderen.privateboard.databinding.ActivityGroupDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.belderen.privateboard.databinding.ActivityGroupDetailBinding(bindingComponent, view);
    }
    static {
        // Sized 21 to match the bindings array. The setIncludes call on slot 0 says the root holds
        // one include of layout_common_top_bar, which goes in slot 1.
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        // Ids take slots 2 to 20, because slot 0 is the root and slot 1 is the include. Example:
        // R.id.group_quit maps to 19, which the constructor casts to quitButton.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.belderen.privateboard.R.id.gridview, 2);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_member_size_item, 3);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_member_size, 4);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_search_chatting_records, 5);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ll_group_port, 6);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_header, 7);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ll_group_name, 8);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_name, 9);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_introduction, 10);
        VIEW_IDS.put(com.belderen.privateboard.R.id.tv_group_introduction, 11);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_announcement, 12);
        VIEW_IDS.put(com.belderen.privateboard.R.id.tv_group_announcement, 13);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_code, 14);
        VIEW_IDS.put(com.belderen.privateboard.R.id.sw_group_notfaction, 15);
        VIEW_IDS.put(com.belderen.privateboard.R.id.sw_group_top, 16);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_clean, 17);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_transfer, 18);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_quit, 19);
        VIEW_IDS.put(com.belderen.privateboard.R.id.group_dismiss, 20);
    }
    public ActivityGroupDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One local observer slot, filled by the included top bar binding.
        super(bindingComponent, root, 1);
        // 21 slots: the root, the include, and 19 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS);
        this.searchChattingRecordsLayout = (android.widget.LinearLayout) bindings[5];
        this.gridView = (com.belderen.privateboard.im.ui.widget.DemoGridView) bindings[2];
        this.announcementLayout = (android.widget.LinearLayout) bindings[12];
        this.cleanLayout = (android.widget.LinearLayout) bindings[17];
        this.codeLayout = (android.widget.LinearLayout) bindings[14];
        this.dismissButton = (android.widget.Button) bindings[20];
        this.headerImage = (com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView) bindings[7];
        this.introductionLayout = (android.widget.LinearLayout) bindings[10];
        this.memberSizeText = (android.widget.TextView) bindings[4];
        this.memberSizeItem = (android.widget.RelativeLayout) bindings[3];
        this.nameText = (android.widget.TextView) bindings[9];
        this.quitButton = (android.widget.Button) bindings[19];
        this.groupTransfer = (android.widget.LinearLayout) bindings[18];
        this.topBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.nameLayout = (android.widget.LinearLayout) bindings[8];
        this.portLayout = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind checked; a later bind on this root therefore throws.
        this.rootLayout.setTag(null);
        this.notificationSwitch = (com.belderen.privateboard.im.ui.widget.SwitchButton) bindings[15];
        this.topSwitch = (com.belderen.privateboard.im.ui.widget.SwitchButton) bindings[16];
        this.tvGroupAnnouncement = (android.widget.TextView) bindings[13];
        this.tvGroupIntro = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Sets the dirty bits, invalidates the top bar and schedules the first rebind.
        invalidateAll();
    }
}

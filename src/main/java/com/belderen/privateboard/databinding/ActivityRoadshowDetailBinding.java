/*
 * Binds the roadshow detail screen: a RelativeLayout root holding a LinearLayout with five
 * included info sections, a top bar include, and eighteen views found by id, such as the scroll
 * view, video cover and containers, tab grids and a bottom bar with counselor and interest-in
 * entries. mapBindings fills a 26-slot array: slot 0 the root, slot 1 the inner LinearLayout,
 * slots 2 to 6 its includes, slot 7 the top bar and slots 8 to 25 from viewIdMap. The class binds
 * no data of its own. It keeps one dirty-flag word under its lock, with one bit per include plus a
 * full-rebind bit, and passes invalidation, pending checks and execution to all six includes in
 * the same order each time.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.ui.widget.MyScrollView;
import com.belderen.privateboard.widget.NoScrollGridView;

public class ActivityRoadshowDetailBinding extends ViewDataBinding {

    /**
     * 26 slots: two layout views, six includes and eighteen id-mapped views.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(26);

    private static final SparseIntArray viewIdMap;

    static {
        // The five info includes sit inside the view in slot 1 and take slots 2 to 6 in name
        // order; the top bar include sits directly in slot 0's view and takes slot 7.
        includedLayouts.setIncludes(1, new String[]{"layout_roadshow_project_info", "layout_merchants_activity_info", "layout_merchants_project_info", "layout_merchants_rests_info", "layout_merchants_site_info"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.layout_roadshow_project_info,
                R.layout.layout_merchants_activity_info,
                R.layout.layout_merchants_project_info,
                R.layout.layout_merchants_rests_info,
                R.layout.layout_merchants_site_info});
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"},
                new int[]{7}, new int[]{R.layout.layout_common_top_bar});
        // Ids map to slots 8 to 25 and the constructor reads each slot into its field; for example
        // R.id.scrollView goes to slot 15 and is read into scrollView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_bottom_bar, 8);
        viewIdMap.put(R.id.ll_counselor, 9);
        viewIdMap.put(R.id.iv_counselor, 10);
        viewIdMap.put(R.id.tv_counselor, 11);
        viewIdMap.put(R.id.ll_interest_in, 12);
        viewIdMap.put(R.id.iv_interest_in, 13);
        viewIdMap.put(R.id.tv_interest_in, 14);
        viewIdMap.put(R.id.scrollView, 15);
        viewIdMap.put(R.id.layout_video_cover, 16);
        viewIdMap.put(R.id.video_normal_container, 17);
        viewIdMap.put(R.id.video_cover, 18);
        viewIdMap.put(R.id.btn_video_play, 19);
        viewIdMap.put(R.id.tv_title, 20);
        viewIdMap.put(R.id.grid_view_tab, 21);
        viewIdMap.put(R.id.fragment_container, 22);
        viewIdMap.put(R.id.suspend_grid_view_tab, 23);
        viewIdMap.put(R.id.suspend_tab_divider, 24);
        viewIdMap.put(R.id.video_full_container, 25);
    }

    public final FrameLayout fragmentContainer;
    public final FrameLayout videoCoverLayout;
    public final ImageView playVideoButton;
    public final ImageView counselorIcon;
    public final ImageView interestInIcon;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final LayoutMerchantsActivityInfoBinding merchantsActivityInfo;
    public final LayoutMerchantsProjectInfoBinding merchantsProjectInfo;
    public final LayoutMerchantsRestsInfoBinding merchantsRestsInfo;
    public final LayoutMerchantsSiteInfoBinding merchantsSiteInfo;
    public final LayoutRoadshowProjectInfoBinding roadshowProjectInfo;
    public final LinearLayout bottomBar;
    public final LinearLayout counselorContainer;
    public final LinearLayout interestInContainer;
    public final RelativeLayout contentLayout;
    public final TextView counselorText;
    public final TextView interestInText;
    public final TextView titleText;
    public final FrameLayout videoFullContainer;
    public final FrameLayout videoNormalContainer;
    public final NoScrollGridView gridViewTab;
    public final NoScrollGridView suspendGridViewTab;
    public final SimpleDraweeView videoCover;
    public final MyScrollView scrollView;
    /**
     * The inner LinearLayout from slot 1, not the outermost view; it stays private, while
     * contentLayout from slot 0 is the root passed in.
     */
    private final LinearLayout rootLayout;
    public final View suspendTabDivider;

    /**
     * Starts with every bit set, and the constructor's invalidateAll sets it to exactly 0x40; bits
     * 0x1 to 0x20 are set one per include by the onChange methods.
     */
    private long mDirtyFlags = -1L;

    public ActivityRoadshowDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six local observed fields, one per include, matching the six cases in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap);
        this.fragmentContainer = (FrameLayout) bindings[22];
        this.videoCoverLayout = (FrameLayout) bindings[16];
        this.playVideoButton = (ImageView) bindings[19];
        this.counselorIcon = (ImageView) bindings[10];
        this.interestInIcon = (ImageView) bindings[13];
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[7];
        this.merchantsActivityInfo = (LayoutMerchantsActivityInfoBinding) bindings[3];
        this.merchantsProjectInfo = (LayoutMerchantsProjectInfoBinding) bindings[4];
        this.merchantsRestsInfo = (LayoutMerchantsRestsInfoBinding) bindings[5];
        this.merchantsSiteInfo = (LayoutMerchantsSiteInfoBinding) bindings[6];
        this.roadshowProjectInfo = (LayoutRoadshowProjectInfoBinding) bindings[2];
        this.bottomBar = (LinearLayout) bindings[8];
        this.counselorContainer = (LinearLayout) bindings[9];
        this.interestInContainer = (LinearLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[1];
        // Both slot 0 and slot 1 carry mapping tags, so each is cleared after the array is built.
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.counselorText = (TextView) bindings[11];
        this.interestInText = (TextView) bindings[14];
        this.titleText = (TextView) bindings[20];
        this.videoFullContainer = (FrameLayout) bindings[25];
        this.videoNormalContainer = (FrameLayout) bindings[17];
        this.gridViewTab = (NoScrollGridView) bindings[21];
        this.suspendGridViewTab = (NoScrollGridView) bindings[23];
        this.videoCover = (SimpleDraweeView) bindings[18];
        this.scrollView = (MyScrollView) bindings[15];
        // The divider is kept as a plain View, so any view type with that id fits the cast.
        this.suspendTabDivider = (View) bindings[24];
        setRootTag(root);
        // Leaves a new instance with a rebind scheduled, so every include runs its bindings
        // without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: whatever single-include bits were set are replaced by the
            // full-rebind bit 0x40.
            mDirtyFlags = 0x40L;
        }
        // Each include is invalidated as well, so a full rebind reaches all six.
        roadshowProjectInfo.invalidateAll();
        merchantsActivityInfo.invalidateAll();
        merchantsProjectInfo.invalidateAll();
        merchantsRestsInfo.invalidateAll();
        merchantsSiteInfo.invalidateAll();
        commonTopBar.invalidateAll();
        // Schedules executeBindings through the library instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then the includes in the same order as invalidateAll;
            // the first pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roadshowProjectInfo.hasPendingBindings()) {
            return true;
        }
        if (merchantsActivityInfo.hasPendingBindings()) {
            return true;
        }
        if (merchantsProjectInfo.hasPendingBindings()) {
            return true;
        }
        if (merchantsRestsInfo.hasPendingBindings()) {
            return true;
        }
        if (merchantsSiteInfo.hasPendingBindings()) {
            return true;
        }
        if (commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field order differs from slot order: 0 is site info (slot 6), 1 top bar (slot 7),
        // 2 rests info (slot 5), 3 roadshow project info (slot 2), 4 merchants project info (slot
        // 4), 5 activity info (slot 3). Each field sets bit 1 shifted by its id; field 3, for
        // example, sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutMercha((LayoutMerchantsSiteInfoBinding) object, fieldId);
            case 1:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            case 2:
                return onChangeLayoutMercha1((LayoutMerchantsRestsInfoBinding) object, fieldId);
            case 3:
                return onChangeLayoutRoadsh((LayoutRoadshowProjectInfoBinding) object, fieldId);
            case 4:
                return onChangeLayoutMercha2((LayoutMerchantsProjectInfoBinding) object, fieldId);
            case 5:
                return onChangeLayoutMercha3((LayoutMerchantsActivityInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutMercha(LayoutMerchantsSiteInfoBinding ViewBinding, int fieldId) {
        // Only fieldId 0 marks a bit; any other field id is ignored and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding ViewBinding, int fieldId) {
        // Same rule, setting 0x2 for the top bar.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutMercha1(LayoutMerchantsRestsInfoBinding ViewBinding, int fieldId) {
        // Same rule, setting 0x4 for the rests info section.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutRoadsh(LayoutRoadshowProjectInfoBinding ViewBinding, int fieldId) {
        // Same rule, setting 0x8 for the roadshow project section.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutMercha2(LayoutMerchantsProjectInfoBinding ViewBinding, int fieldId) {
        // Same rule, setting 0x10 for the merchants project section.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutMercha3(LayoutMerchantsActivityInfoBinding ViewBinding, int fieldId) {
        // Same rule, setting 0x20 for the activity info section.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change made while the includes run
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Includes run in the same fixed order used by invalidateAll and hasPendingBindings; no
        // view here is written directly.
        roadshowProjectInfo.executePendingBindings();
        merchantsActivityInfo.executePendingBindings();
        merchantsProjectInfo.executePendingBindings();
        merchantsRestsInfo.executePendingBindings();
        merchantsSiteInfo.executePendingBindings();
        commonTopBar.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): merchantsSiteInfo
        flag 1 (0x2L): commonTopBar
        flag 2 (0x4L): merchantsRestsInfo
        flag 3 (0x8L): roadshowProjectInfo
        flag 4 (0x10L): merchantsProjectInfo
        flag 5 (0x20L): merchantsActivityInfo
        flag 6 (0x40L): null
    flag mapping end*/
    public static ActivityRoadshowDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoadshowDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_roadshow_detail under the given parent and returns the
        // binding it builds.
        return DataBindingUtil.<ActivityRoadshowDetailBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_roadshow_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityRoadshowDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoadshowDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the returned root is not attached to any
        // view group.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_roadshow_detail, null, false), bindingComponent);
    }
    public static ActivityRoadshowDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoadshowDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, null included,
        // throws a RuntimeException before mapping starts.
        if (!"layout/activity_roadshow_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoadshowDetailBinding(bindingComponent, view);
    }
}

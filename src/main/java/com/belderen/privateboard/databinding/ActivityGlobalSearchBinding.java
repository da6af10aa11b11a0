/*
 * Wraps the inflated global search layout and hands out typed references to its views: the search
 * box, loading icon, each result section with its list and its "more" row, and the no-results
 * text. The static inflate and bind methods either inflate the layout or take an existing view,
 * check the marker tag on its root, and construct the binding. The constructor resolves all 43
 * views in one pass driven by VIEW_IDS, attaches the binding to the root and marks it dirty. The
 * layout declares no variables or observed fields, so the rebind cycle only sets and clears
 * dirtyFlags.
 */
package com.belderen.privateboard.databinding;

import android.databinding.ViewDataBinding;

public class ActivityGlobalSearchBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bound layouts; the constructor passes it to
     * mapBindings as the include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each layout view id to its slot in the bindings array the constructor reads; filled
     * once in the static block before any instance exists.
     */
    private static final android.util.SparseIntArray VIEW_IDS;
    public final android.widget.ImageView searchLoading;
    /**
     * Outer container of the filtered results, slot 7; the section containers follow it in slot
     * order.
     */
    public final android.widget.LinearLayout filterView;
    /**
     * Each filtered*List container starts a section, and that section's list view and more* row
     * take the next slots; for example, friends use slots 8, 9 and 10.
     */
    public final android.widget.LinearLayout filteredAudiosList;
    public final android.widget.LinearLayout filteredChattingRecordsList;
    public final android.widget.LinearLayout filteredExpertList;
    public final android.widget.LinearLayout filteredFriendList;
    public final android.widget.LinearLayout filteredGroupList;
    public final android.widget.LinearLayout filteredHelpList;
    public final android.widget.LinearLayout filteredOfflineActivityList;
    public final android.widget.LinearLayout filteredOnlineCourseList;
    public final android.widget.LinearLayout filteredOnlineLiveList;
    public final android.widget.LinearLayout filteredTutorList;
    public final android.widget.LinearLayout filteredWantaskList;
    /**
     * The more* rows close their sections in slot order: friends at slot 10, tutors at 13 and
     * offline activity at 41.
     */
    public final android.widget.LinearLayout moreAudios;
    public final android.widget.LinearLayout moreChattingRecords;
    public final android.widget.LinearLayout moreExperts;
    public final android.widget.LinearLayout moreFriends;
    public final android.widget.LinearLayout moreGroups;
    public final android.widget.LinearLayout moreHelp;
    public final android.widget.LinearLayout moreOfflineActivity;
    public final android.widget.LinearLayout moreOnlineCourse;
    public final android.widget.LinearLayout moreOnlineLive;
    public final android.widget.LinearLayout moreTutors;
    public final android.widget.LinearLayout moreWantasks;
    /**
     * Only the audios section has two list views: audio series in slot 27 and audios in slot 28.
     * Both come after the container at slot 26 and before its more row at 29.
     */
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredAudioSeriesListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredAudiosListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredChattingRecordsListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredExpertsListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredFriendsListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredGroupsListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredHelpListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredOfflineActivityListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredOnlineCourseListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredOnlineLiveListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredTutorsListView;
    public final com.belderen.privateboard.im.ui.widget.NestedListView filteredWantasksListView;
    /**
     * Slot 42 is the highest mapped id, so the constructor's array size of 43 is this slot plus
     * one.
     */
    public final android.widget.TextView noResultsText;
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView clearIcon;
    public final android.widget.FrameLayout titlebarLayout;
    /**
     * The layout's root in slot 0; it is private here, and the root view stays reachable through
     * the base class's getRoot().
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView cancelText;
    public final android.view.View topDivider;
    /**
     * Starts with all bits set, so any nonzero value means a rebind is pending; the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component, then continues through the four-argument overload below.
     */
    public static com.belderen.privateboard.databinding.ActivityGlobalSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true, and
     * returns the binding for the layout's root.
     */
    public static com.belderen.privateboard.databinding.ActivityGlobalSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.belderen.privateboard.databinding.ActivityGlobalSearchBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_global_search, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached anywhere.
     */
    public static com.belderen.privateboard.databinding.ActivityGlobalSearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belderen.privateboard.databinding.ActivityGlobalSearchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then validates and builds the
        // binding through bind.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_global_search, null, false), bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static com.belderen.privateboard.databinding.ActivityGlobalSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belderen.privateboard.databinding.ActivityGlobalSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose plain tag equals this layout's marker. A null tag or another
        // layout's marker fails, and so does a root already bound, because the constructor clears
        // that tag.
        if (!"layout/activity_global_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.belderen.privateboard.databinding.ActivityGlobalSearchBinding(bindingComponent, view);
    }
    static {
        // Assigns slots 1 to 42 in layout order, leaving slot 0 for the root that mapBindings
        // takes from the view passed in. Example: R.id.ac_lv_filtered_friends_list maps to 9, and
        // the constructor casts bindings[9] to filteredFriendsListView.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.belderen.privateboard.R.id.layout_titlebar, 1);
        VIEW_IDS.put(com.belderen.privateboard.R.id.tv_cancel, 2);
        VIEW_IDS.put(com.belderen.privateboard.R.id.et_search, 3);
        VIEW_IDS.put(com.belderen.privateboard.R.id.iv_clear, 4);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_iv_search_loading, 5);
        VIEW_IDS.put(com.belderen.privateboard.R.id.view_top_divider, 6);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filter_view, 7);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_friend_list, 8);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_friends_list, 9);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_friends, 10);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_tutor_list, 11);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_tutors_list, 12);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_tutors, 13);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_expert_list, 14);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_experts_list, 15);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_experts, 16);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_group_list, 17);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_groups_list, 18);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_groups, 19);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_wantask_list, 20);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_wantasks_list, 21);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_wantasks, 22);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_chatting_records_list, 23);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_chatting_records_list, 24);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_chatting_records, 25);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_audios_list, 26);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_audio_series_list, 27);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_audios_list, 28);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_audios, 29);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_help_list, 30);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_help_list, 31);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_help, 32);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_online_course_list, 33);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_online_course_list, 34);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_online_course, 35);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_online_live_list, 36);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_online_live_list, 37);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_online_live, 38);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_filtered_offline_activity_list, 39);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_lv_filtered_offline_activity_list, 40);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_ll_more_offline_activity, 41);
        VIEW_IDS.put(com.belderen.privateboard.R.id.ac_tv_search_no_results, 42);
    }
    public ActivityGlobalSearchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero is the count of local observers, which is why onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0);
        // Allocates 43 slots: slot 0 for the root plus the 42 ids in VIEW_IDS. Each cast below
        // must match the view type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, INCLUDES, VIEW_IDS);
        this.searchLoading = (android.widget.ImageView) bindings[5];
        this.filterView = (android.widget.LinearLayout) bindings[7];
        this.filteredAudiosList = (android.widget.LinearLayout) bindings[26];
        this.filteredChattingRecordsList = (android.widget.LinearLayout) bindings[23];
        this.filteredExpertList = (android.widget.LinearLayout) bindings[14];
        this.filteredFriendList = (android.widget.LinearLayout) bindings[8];
        this.filteredGroupList = (android.widget.LinearLayout) bindings[17];
        this.filteredHelpList = (android.widget.LinearLayout) bindings[30];
        this.filteredOfflineActivityList = (android.widget.LinearLayout) bindings[39];
        this.filteredOnlineCourseList = (android.widget.LinearLayout) bindings[33];
        this.filteredOnlineLiveList = (android.widget.LinearLayout) bindings[36];
        this.filteredTutorList = (android.widget.LinearLayout) bindings[11];
        this.filteredWantaskList = (android.widget.LinearLayout) bindings[20];
        this.moreAudios = (android.widget.LinearLayout) bindings[29];
        this.moreChattingRecords = (android.widget.LinearLayout) bindings[25];
        this.moreExperts = (android.widget.LinearLayout) bindings[16];
        this.moreFriends = (android.widget.LinearLayout) bindings[10];
        this.moreGroups = (android.widget.LinearLayout) bindings[19];
        this.moreHelp = (android.widget.LinearLayout) bindings[32];
        this.moreOfflineActivity = (android.widget.LinearLayout) bindings[41];
        this.moreOnlineCourse = (android.widget.LinearLayout) bindings[35];
        this.moreOnlineLive = (android.widget.LinearLayout) bindings[38];
        this.moreTutors = (android.widget.LinearLayout) bindings[13];
        this.moreWantasks = (android.widget.LinearLayout) bindings[22];
        this.filteredAudioSeriesListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[27];
        this.filteredAudiosListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[28];
        this.filteredChattingRecordsListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[24];
        this.filteredExpertsListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[15];
        this.filteredFriendsListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[9];
        this.filteredGroupsListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[18];
        this.filteredHelpListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[31];
        this.filteredOfflineActivityListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[40];
        this.filteredOnlineCourseListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[34];
        this.filteredOnlineLiveListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[37];
        this.filteredTutorsListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[12];
        this.filteredWantasksListView = (com.belderen.privateboard.im.ui.widget.NestedListView) bindings[21];
        this.noResultsText = (android.widget.TextView) bindings[42];
        this.searchInput = (android.widget.EditText) bindings[3];
        this.clearIcon = (android.widget.ImageView) bindings[4];
        this.titlebarLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind checked, so the root's plain tag no longer identifies
        // the layout.
        this.rootLayout.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.topDivider = (android.view.View) bindings[6];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so executeBindings runs once
        // before the layout is first used.
        invalidateAll();
    }
}

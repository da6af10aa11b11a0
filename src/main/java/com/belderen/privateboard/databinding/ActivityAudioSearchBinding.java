/*
 * Binds the audio search screen and maps each piece into a 20-slot array. The pieces are a tool
 * bar with search field, clear icon and cancel text, a divider and a scroll view, and a loading
 * icon. There are also filtered master, series and audio lists, each with a container and a "more"
 * row, plus a no-results text and an included audio floating window. mapBindings fills the slots
 * from the include and id tables, and the constructor casts each slot to its field. The include is
 * the only observed field: its change sets bit 0x1 and invalidateAll sets 0x2. Both invalidation
 * and execution are forwarded to the include.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.widget.NestedListView;

public class ActivityAudioSearchBinding extends ViewDataBinding {

    public final ImageView acIvSearchLoading;
    public final LinearLayout acLlFilterView;
    public final LinearLayout acLlFilteredAudioList;
    public final LinearLayout acLlFilteredMasterList;
    public final LinearLayout acLlFilteredSeriesList;
    public final LinearLayout acLlMoreAudio;
    public final LinearLayout acLlMoreMaster;
    public final LinearLayout acLlMoreSeries;
    public final NestedListView acLvFilteredAudioList;
    public final NestedListView acLvFilteredMasterList;
    public final NestedListView acLvFilteredSeriesList;
    public final TextView acTvSearchNoResults;
    private final LinearLayout mboundView0;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final LayoutAudioFloatingWindowBinding layoutAudioFloatingWindow;
    public final FrameLayout layoutToolBar;
    public final ScrollView scrollView;
    public final TextView tvCancel;
    public final View viewTopDivider;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 slots: 0 is the root, 1 is the floating window include, and 2 to 19 are the ids
        // listed below.
        sIncludes = new IncludedLayouts(20);
        // The include is declared on root slot 0 and stored in slot 1; the name, slot and layout
        // id arrays are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"layout_audio_floating_window"},
            new int[] {1},
            new int[] {R.layout.layout_audio_floating_window});
        sViewsWithIds = new SparseIntArray();
        // The table fills slots 2 through 19 in order, and the constructor reads the array by
        // these same numbers.
        sViewsWithIds.put(R.id.layout_tool_bar, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.view_top_divider, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.ac_iv_search_loading, 8);
        sViewsWithIds.put(R.id.ac_ll_filter_view, 9);
        sViewsWithIds.put(R.id.ac_ll_filtered_master_list, 10);
        sViewsWithIds.put(R.id.ac_lv_filtered_master_list, 11);
        sViewsWithIds.put(R.id.ac_ll_more_master, 12);
        sViewsWithIds.put(R.id.ac_ll_filtered_series_list, 13);
        sViewsWithIds.put(R.id.ac_lv_filtered_series_list, 14);
        sViewsWithIds.put(R.id.ac_ll_more_series, 15);
        sViewsWithIds.put(R.id.ac_ll_filtered_audio_list, 16);
        sViewsWithIds.put(R.id.ac_lv_filtered_audio_list, 17);
        sViewsWithIds.put(R.id.ac_ll_more_audio, 18);
        sViewsWithIds.put(R.id.ac_tv_search_no_results, 19);
    }

    public ActivityAudioSearchBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the floating window binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.acIvSearchLoading = (ImageView) bindings[8];
        this.acLlFilterView = (LinearLayout) bindings[9];
        this.acLlFilteredAudioList = (LinearLayout) bindings[16];
        this.acLlFilteredMasterList = (LinearLayout) bindings[10];
        this.acLlFilteredSeriesList = (LinearLayout) bindings[13];
        this.acLlMoreAudio = (LinearLayout) bindings[18];
        this.acLlMoreMaster = (LinearLayout) bindings[12];
        this.acLlMoreSeries = (LinearLayout) bindings[15];
        // The three lists are typed as NestedListView, so the layout must declare that class at
        // slots 11, 14 and 17 or the casts throw ClassCastException.
        this.acLvFilteredAudioList = (NestedListView) bindings[17];
        this.acLvFilteredMasterList = (NestedListView) bindings[11];
        this.acLvFilteredSeriesList = (NestedListView) bindings[14];
        this.acTvSearchNoResults = (TextView) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearch = (EditText) bindings[4];
        this.ivClear = (ImageView) bindings[5];
        this.layoutAudioFloatingWindow = (LayoutAudioFloatingWindowBinding) bindings[1];
        this.layoutToolBar = (FrameLayout) bindings[2];
        this.scrollView = (ScrollView) bindings[7];
        this.tvCancel = (TextView) bindings[3];
        // Typed as plain View, so any view class at slot 6 passes the cast.
        this.viewTopDivider = (View) bindings[6];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x2 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is kept for changes reported by the
                // include.
                mDirtyFlags = 0x2L;
        }
        // Forwarding the invalidation makes the include rebind in the same cycle as this layout.
        layoutAudioFloatingWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; the include then reports its own pending
        // work.
        if (layoutAudioFloatingWindow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and records nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAudioF((LayoutAudioFloatingWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAudioF(LayoutAudioFloatingWindowBinding LayoutAudioF, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the include sets bit 0x1 and returns true so a rebind is
                        // scheduled; other field ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized(this) {
            dataDirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock, so a change arriving mid-pass sets
            // its bit again for the next pass.
            mDirtyFlags = 0;
        }
        // The include runs its own pending bindings as part of this pass.
        layoutAudioFloatingWindow.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAudioSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAudioSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_audio_search, root, attachToRoot, bindingComponent);
    }
    public static ActivityAudioSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied to the root
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_audio_search, null, false), bindingComponent);
    }
    public static ActivityAudioSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that shows the tag
        // found.
        if (!"layout/activity_audio_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioSearchBinding(bindingComponent, view);
    }
}

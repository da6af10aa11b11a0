/*
 * Wraps the view tree of activity_audio_search_more_series so callers reach its list view and the
 * two included layouts as typed fields rather than by repeated lookups. A static factory inflates
 * a view or accepts one, checks its layout tag and runs the constructor. The constructor lets
 * mapBindings fill a four-slot array, then schedules a first rebind. The layout declares no
 * variables, so the only state is mDirtyFlags. Included bindings report changes through
 * onFieldChange, which sets a bit under the object's lock, and executeBindings clears the flags
 * and hands pending work down to the two includes.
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
import android.widget.ListView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_audio_search_more_series: the included layout_common_top_bar,
 * layout_audio_floating_window and 1 view looked up by id.
 */
public class ActivityAudioSearchMoreSeriesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 for the root LinearLayout, 1 and 2 for the two includes inside it, and 3
        // for the list view registered below; mapBindings in the constructor must be given the
        // same count.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar", "layout_audio_floating_window"}, new int[]{1, 2}, new int[]{R.layout.layout_common_top_bar, R.layout.layout_audio_floating_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filtered_master_list, 3);
    }

    public final LayoutAudioFloatingWindowBinding audioFloatingWindow;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final ListView filteredMasterList;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before invalidateAll
     * runs; bit 0x1 tracks the top bar, 0x2 the floating window and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityAudioSearchMoreSeriesBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local field ids, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.audioFloatingWindow = (LayoutAudioFloatingWindowBinding) bindings[2];
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.filteredMasterList = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so calling bind again on
        // this same view fails its tag check.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x4 alone marks everything stale; the includes are
            // invalidated separately just after.
            mDirtyFlags = 0x4L;
        }
        commonTopBar.invalidateAll();
        audioFloatingWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first, then each include, so a change pending
            // only in a child still yields true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTopBar.hasPendingBindings()) {
            return true;
        }
        if (audioFloatingWindow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local ids 0 and 1 are the two includes; a true result from the handler tells the
                // base class to schedule a rebind.
                return onChangeCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
            case 1:
                return onChangeAudioFloatingWindow((LayoutAudioFloatingWindowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonTopBar(LayoutCommonTopBarBinding CommonTopBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the top bar sets bit 0x1; any other field id falls
            // through and returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAudioFloatingWindow(LayoutAudioFloatingWindowBinding AudioFloatingWindow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            // Reads and resets in one locked step, so a change that arrives while bindings run
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so executing means pushing execution down into
        // each include.
        commonTopBar.executePendingBindings();
        audioFloatingWindow.executePendingBindings();
    }

    public static ActivityAudioSearchMoreSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioSearchMoreSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and handles attaching to
        // root.
        return DataBindingUtil.<ActivityAudioSearchMoreSeriesBinding>inflate(inflater, R.layout.activity_audio_search_more_series, root, attachToRoot, bindingComponent);
    }

    public static ActivityAudioSearchMoreSeriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioSearchMoreSeriesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_audio_search_more_series, null, false), bindingComponent);
    }

    public static ActivityAudioSearchMoreSeriesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioSearchMoreSeriesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; any other view, or one whose tag was already
        // cleared by binding, throws.
        if (!"layout/activity_audio_search_more_series_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioSearchMoreSeriesBinding(bindingComponent, view);
    }
}

/*
 * Binds the layout that lists more audio search results, using a four-slot array filled by
 * mapBindings. The slots hold a root LinearLayout, a NestedListView and two included layouts: a
 * common top bar and an audio floating window. Each include is an observed field: a change in the
 * top bar sets bit 0x1, a change in the floating window sets 0x2, and invalidateAll sets 0x4.
 * invalidateAll, hasPendingBindings and executeBindings all pass through to both includes, so they
 * refresh together with this layout.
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

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.widget.NestedListView;

public class ActivityAudioSearchMoreAudioBinding extends ViewDataBinding {

    public final NestedListView acLvFilteredMasterList;
    public final LayoutAudioFloatingWindowBinding layoutAudioFloatingWindow;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    private final LinearLayout mboundView0;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the includes, and 3 is the list found by id.
        sIncludes = new IncludedLayouts(4);
        // The tag names, slot numbers and layout ids are matched by position; changing one array
        // alone would cast the wrong binding into a field.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar", "layout_audio_floating_window"},
            new int[] {1, 2},
            new int[] {R.layout.layout_common_top_bar,
                R.layout.layout_audio_floating_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_lv_filtered_master_list, 3);
    }

    public ActivityAudioSearchMoreAudioBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, ids 0 (top bar) and 1 (floating window), matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.acLvFilteredMasterList = (NestedListView) bindings[3];
        this.layoutAudioFloatingWindow = (LayoutAudioFloatingWindowBinding) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string from the root after mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags
        // becomes 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, separate from the two include bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        layoutCommonTopBar.invalidateAll();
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
        // Own flags first, then each include; any pending work in any of the three gives true.
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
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
        // Other local field ids return false and leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAudioF((LayoutAudioFloatingWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A field 0 change in the top bar sets 0x1 and returns true; other field
                        // ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutAudioF(LayoutAudioFloatingWindowBinding LayoutAudioF, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A field 0 change in the floating window sets 0x2 and returns true; other
                        // field ids are ignored.
                        mDirtyFlags |= 0x2L;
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
            // Clearing inside the lock means a change reported during the pass sets its bit again
            // for the next one.
            mDirtyFlags = 0;
        }
        // Both includes execute their pending bindings within this pass.
        layoutCommonTopBar.executePendingBindings();
        layoutAudioFloatingWindow.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAudioSearchMoreAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioSearchMoreAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAudioSearchMoreAudioBinding)DataBindingUtil.inflate(inflater, R.layout.activity_audio_search_more_audio, root, attachToRoot, bindingComponent);
    }
    public static ActivityAudioSearchMoreAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioSearchMoreAudioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied before bind
        // checks the root tag.
        return bind(inflater.inflate(R.layout.activity_audio_search_more_audio, null, false), bindingComponent);
    }
    public static ActivityAudioSearchMoreAudioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioSearchMoreAudioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_audio_search_more_audio is accepted; anything else
        // throws a RuntimeException naming the tag found.
        if (!"layout/activity_audio_search_more_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioSearchMoreAudioBinding(bindingComponent, view);
    }
}

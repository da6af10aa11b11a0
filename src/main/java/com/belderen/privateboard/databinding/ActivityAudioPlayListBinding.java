/*
 * Binds the audio play list layout, and holds no data variables of its own. The fields it fills
 * are the root LinearLayout, a RecyclerView and two included layouts: a common top bar and an
 * audio floating window. The static tables tell mapBindings where each view sits in a four-slot
 * array, and the constructor casts each slot to its field. When either included binding reports a
 * change, a bit is set in mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings each
 * pass through to both children, so the includes refresh together with this layout.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityAudioPlayListBinding extends ViewDataBinding {

    public final LayoutAudioFloatingWindowBinding layoutAudioFloatingWindow;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final RecyclerView recyclerView;
    private final LinearLayout mboundView0;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: index 0 is the root, 1 and 2 are the includes declared on it, and 3 is the
        // RecyclerView found by id.
        sIncludes = new IncludedLayouts(4);
        // The tag names, slot numbers and layout ids are matched by position, so the top bar goes
        // to slot 1 and the floating window to slot 2. Reordering one array without the others
        // would make the constructor cast the wrong binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar", "layout_audio_floating_window"},
            new int[] {1, 2},
            new int[] {R.layout.layout_common_top_bar,
                R.layout.layout_audio_floating_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivityAudioPlayListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, matching ids 0 (top bar) and 1 (floating
        // window) in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutAudioFloatingWindow = (LayoutAudioFloatingWindowBinding) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string from the root once it has served to identify this layout.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by the single 0x4 bit set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, while bits 0x1 and 0x2 are kept for changes
                // reported by the top bar and the floating window.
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
        // Own flags are read under the lock first, then each include reports its own pending work.
        // True means this layout or either include still needs a pass.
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
        // No variables are declared, so every id falls through and false is returned.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id counted by the constructor's third argument; any other
        // id returns false and records nothing.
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
                        // A field 0 change in the top bar sets 0x1 and returns true so a rebind is
                        // scheduled; other field ids are ignored.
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
            // The flags are copied and cleared inside the lock, so a change arriving during this
            // pass sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        // Included bindings are executed from here so they update in the same pass as this layout.
        layoutCommonTopBar.executePendingBindings();
        layoutAudioFloatingWindow.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityAudioPlayListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioPlayListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAudioPlayListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_audio_play_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityAudioPlayListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioPlayListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied to the root
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_audio_play_list, null, false), bindingComponent);
    }
    public static ActivityAudioPlayListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAudioPlayListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. A view from any other layout fails here with
        // a RuntimeException that shows the tag it has.
        if (!"layout/activity_audio_play_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioPlayListBinding(bindingComponent, view);
    }
}

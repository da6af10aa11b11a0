/*
 * Binds the audio list screen: a RecyclerView plus two included layouts, the shared top bar and an
 * audio floating window, each held as its own nested binding. Both includes are observed fields,
 * so a change in either one sets its own bit in the shared dirty mask through onFieldChange.
 * invalidateAll, hasPendingBindings and executeBindings all fan out to both nested bindings, top
 * bar first. Static inflate and bind factories create instances, and the bind path checks the root
 * tag before constructing.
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

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_choiceness_audio: the included layout_common_top_bar,
 * layout_audio_floating_window and 1 view looked up by id.
 */
public class ActivityChoicenessAudioBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: root 0, top bar 1, floating window 2 and recycler_view 3; both includes hang
        // off parent slot 0, listed in the same order as their slot numbers.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar", "layout_audio_floating_window"}, new int[]{1, 2}, new int[]{R.layout.layout_common_top_bar, R.layout.layout_audio_floating_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final LayoutAudioFloatingWindowBinding floatingWindow;
    public final RecyclerView recyclerView;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout mboundView0;
    /**
     * Bits are 0x1 for a top-bar change, 0x2 for a floating-window change and 0x4 for full
     * invalidation. For example, a floating-window change on a clean binding takes the mask from
     * 0x0 to 0x2, and a later invalidateAll overwrites it with 0x4 instead of adding to it.
     */
    private long mDirtyFlags = -1;

    public ActivityChoicenessAudioBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: localFieldId 0 is topBar and 1 is floatingWindow, the ids
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.floatingWindow = (LayoutAudioFloatingWindowBinding) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        // Both nested bindings are invalidated, because executeBindings below only runs their
        // pending work.
        floatingWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when the mask and the top bar are clean; any single source of pending work
        // is enough to return true.
        if (floatingWindow.hasPendingBindings()) {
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
        // Field ids other than 0 and 1 fall through and report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((LayoutCommonTopBarBinding) object, fieldId);
            case 1:
                return onChangeFloatingWindow((LayoutAudioFloatingWindowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutCommonTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFloatingWindow(LayoutAudioFloatingWindowBinding FloatingWindow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Floating-window changes get their own bit, separate from the top bar's 0x1,
                    // so the two sources stay distinguishable in the mask.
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
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock before the nested passes run, so a
            // change raised during them marks a new pass.
            mDirtyFlags = 0;
        }
        topBar.executePendingBindings();
        // Runs the floating window's pending bindings after the top bar's, the same order used in
        // invalidateAll and hasPendingBindings.
        floatingWindow.executePendingBindings();
    }

    public static ActivityChoicenessAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChoicenessAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChoicenessAudioBinding>inflate(inflater, R.layout.activity_choiceness_audio, root, attachToRoot, bindingComponent);
    }

    public static ActivityChoicenessAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChoicenessAudioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choiceness_audio, null, false), bindingComponent);
    }

    public static ActivityChoicenessAudioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChoicenessAudioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including an untagged one, is rejected with a
        // RuntimeException that prints the tag it found.
        if (!"layout/activity_choiceness_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoicenessAudioBinding(bindingComponent, view);
    }
}

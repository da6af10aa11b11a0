/*
 * Links the activity_attention_audio_list layout to typed fields and keeps two included bindings,
 * the top bar and the floating audio window, in step with it. Each include is an observed field
 * with its own dirty bit, 0x1 for the top bar and 0x2 for the floating window, while 0x4 asks for
 * a full rebind. Rebinds and pending checks fan out to both includes, top bar first.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_attention_audio_list: the included layout_common_top_bar,
 * layout_audio_floating_window and 3 views looked up by id.
 */
public class ActivityAttentionAudioListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root at 0, the two includes at 1 and 2, then the empty view, swipe refresh
        // and list at 3 to 5.
        sIncludes = new IncludedLayouts(6);
        // Names, slots and layout ids are parallel arrays, so the first entry of each belongs to
        // the top bar and the second to the floating window; both sit directly in the root.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar", "layout_audio_floating_window"}, new int[]{1, 2}, new int[]{R.layout.layout_common_top_bar, R.layout.layout_audio_floating_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.lv_audio, 5);
    }

    public final TextView emptyView;
    public final LayoutAudioFloatingWindowBinding floatingWindow;
    public final ListView lvAudio;
    public final SwipeRefreshLayout swipeRefresh;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityAttentionAudioListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the top bar, 1 the floating window; onFieldChange
        // dispatches on those ids.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[3];
        this.floatingWindow = (LayoutAudioFloatingWindowBinding) bindings[2];
        this.lvAudio = (ListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        // Both include fields must be set before this line, since invalidateAll calls into each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites to 0x4 alone; bits left from earlier include changes are discarded
            // because a full rebind covers them.
            mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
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
        // Either include with work makes the whole binding pending, even when its own flags are
        // zero.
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
                    // Its own bit keeps the two include changes distinct; for example, starting
                    // from 0x4, a top bar change and then this one leave 0x7.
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
            // The copy and reset happen together under the lock, so a bit set by a later include
            // change survives to the next pass.
            mDirtyFlags = 0;
        }
        topBar.executePendingBindings();
        // Runs after the top bar, so the floating window's views update last.
        floatingWindow.executePendingBindings();
    }

    public static ActivityAttentionAudioListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttentionAudioListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAttentionAudioListBinding>inflate(inflater, R.layout.activity_attention_audio_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityAttentionAudioListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttentionAudioListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach, then through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_attention_audio_list, null, false), bindingComponent);
    }

    public static ActivityAttentionAudioListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttentionAudioListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout, null tag included, ends in a RuntimeException
        // naming the tag.
        if (!"layout/activity_attention_audio_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttentionAudioListBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of activity_audio_series_detail_list: a series cover and name,
 * detail, search, share and see-all rows, a recycler view and a bottom bar with price and buy
 * text, plus the included top bar and floating window. The static inflate and bind methods check
 * the root's layout tag before the constructor maps fourteen slots onto fields and requests a
 * rebind. There are no layout variables. mDirtyFlags, guarded by the object's lock, records which
 * include reported a change, and executeBindings resets it and runs the includes' pending bindings
 * in order, top bar first.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_audio_series_detail_list: the included layout_common_top_bar,
 * layout_audio_floating_window and 11 views looked up by id.
 */
public class ActivityAudioSeriesDetailListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: 0 is the root, 1 and 2 are the includes, and 3 to 13 are the eleven
        // views registered below.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar", "layout_audio_floating_window"}, new int[]{1, 2}, new int[]{R.layout.layout_common_top_bar, R.layout.layout_audio_floating_window});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a slot; the constructor casts bindings[slot] to a fixed
        // type, so changing a number on only one side casts the wrong view.
        sViewsWithIds.put(R.id.series_cover_layout, 3);
        sViewsWithIds.put(R.id.series_cover, 4);
        sViewsWithIds.put(R.id.current_series_name, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
        sViewsWithIds.put(R.id.ll_search, 7);
        sViewsWithIds.put(R.id.ll_share, 8);
        sViewsWithIds.put(R.id.ll_see_all_sesries, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.bottom_bar, 11);
        sViewsWithIds.put(R.id.price, 12);
        // Slot 13 (tv_buy) is exposed as buyButton and slot 6 (ll_detail) as detailButton, so the
        // field names do not follow the ids.
        sViewsWithIds.put(R.id.tv_buy, 13);
    }

    public final LayoutAudioFloatingWindowBinding audioFloatingWindow;
    public final LinearLayout bottomBar;
    public final TextView buyButton;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final TextView currentSeriesName;
    public final LinearLayout detailButton;
    public final TextView price;
    public final RecyclerView recyclerView;
    public final LinearLayout searchLayout;
    public final LinearLayout seeAllSeriesLayout;
    public final SimpleDraweeView seriesCover;
    public final FrameLayout seriesCoverLayout;
    public final LinearLayout shareLayout;
    private final LinearLayout mboundView0;
    /**
     * Begins at -1, with all bits set; afterwards 0x1 means top bar changed, 0x2 floating window
     * changed and 0x4 everything invalidated.
     */
    private long mDirtyFlags = -1;

    public ActivityAudioSeriesDetailListBinding(DataBindingComponent bindingComponent, View root) {
        // Two local field ids, one per include, handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.audioFloatingWindow = (LayoutAudioFloatingWindowBinding) bindings[2];
        this.bottomBar = (LinearLayout) bindings[11];
        this.buyButton = (TextView) bindings[13];
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.currentSeriesName = (TextView) bindings[5];
        this.detailButton = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has done its job once mapping is over, and clearing it makes a
        // repeat bind on this view throw.
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[12];
        this.recyclerView = (RecyclerView) bindings[10];
        this.searchLayout = (LinearLayout) bindings[7];
        this.seeAllSeriesLayout = (LinearLayout) bindings[9];
        this.seriesCover = (SimpleDraweeView) bindings[4];
        this.seriesCoverLayout = (FrameLayout) bindings[3];
        this.shareLayout = (LinearLayout) bindings[8];
        // Attaches this binding to the root view so it can be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 0x4 drops any partial bits, since a full pass covers them.
            mDirtyFlags = 0x4L;
        }
        commonTopBar.invalidateAll();
        audioFloatingWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True if either this object or one of its includes still has work; for example flags
            // of 0 with a top bar that is still invalidated give true.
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
        // Refuses every variable id because the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Dispatches by local field id; an id other than 0 or 1 reports no change.
                return onChangeCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
            case 1:
                return onChangeAudioFloatingWindow((LayoutAudioFloatingWindowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonTopBar(LayoutCommonTopBarBinding CommonTopBar, int fieldId) {
        switch (fieldId) {
            // BR._all signals that the whole top bar object changed; only that sets bit 0x1.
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
                    // Bit 0x2 is separate from the top bar's 0x1, so both can be pending together,
                    // for example as 0x3.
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
            // Copy and clear happen under the same lock, so a change reported during execution is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the includes' own pending bindings, since this layout binds nothing directly.
        commonTopBar.executePendingBindings();
        audioFloatingWindow.executePendingBindings();
    }

    public static ActivityAudioSeriesDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioSeriesDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil resolve the binding for the layout id and optionally attach it to
        // root.
        return DataBindingUtil.<ActivityAudioSeriesDetailListBinding>inflate(inflater, R.layout.activity_audio_series_detail_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityAudioSeriesDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioSeriesDetailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, so the new view goes straight to bind.
        return bind(inflater.inflate(R.layout.activity_audio_series_detail_list, null, false), bindingComponent);
    }

    public static ActivityAudioSeriesDetailListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioSeriesDetailListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the actual tag when the view is not this layout's root.
        if (!"layout/activity_audio_series_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioSeriesDetailListBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of the activity_live_prepare layout. The static inflate and bind
 * factories create an instance. The constructor asks mapBindings to walk the root view and fill a
 * 16-slot array placed by viewIdMap, then casts each slot into a public final field. setVariable
 * accepts no variable and onFieldChange handles no field. The dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings therefore only sets and clears one bit and writes nothing
 * into views. Flags are always read and written under the instance lock.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.ui.widget.CameraPreviewFrameView;

public class ActivityLivePrepareBinding extends ViewDataBinding {

    /**
     * The layout has no include, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 has no entry here
     * because it holds the root layout.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.cameraPreview_surfaceView, 1);
        viewIdMap.put(R.id.top_bar, 2);
        viewIdMap.put(R.id.iv_avatar, 3);
        viewIdMap.put(R.id.tv_name, 4);
        viewIdMap.put(R.id.tv_status, 5);
        viewIdMap.put(R.id.btn_live_close, 6);
        viewIdMap.put(R.id.rl_cover, 7);
        viewIdMap.put(R.id.iv_live_cover, 8);
        viewIdMap.put(R.id.et_live_title, 9);
        viewIdMap.put(R.id.et_master_title, 10);
        viewIdMap.put(R.id.view_divider, 11);
        viewIdMap.put(R.id.tv_start_foreshow, 12);
        viewIdMap.put(R.id.tv_summon_spectator, 13);
        viewIdMap.put(R.id.viewOverlay, 14);
        viewIdMap.put(R.id.btn_start_pusher, 15);
    }

    /**
     * Each public field is the view taken from its slot. For example, cameraPreview reads slot 1
     * because viewIdMap maps cameraPreview_surfaceView to 1.
     */
    public final ImageView closeButton;
    public final android.widget.TextView startPusherButton;
    public final CameraPreviewFrameView cameraPreview;
    public final android.widget.EditText liveTitleEdit;
    public final android.widget.EditText masterTitleEdit;
    public final SimpleDraweeView avatarImage;
    public final SimpleDraweeView liveCoverImage;
    /**
     * The root is kept private and is the only view whose tag the constructor clears.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout coverLayout;
    public final LinearLayout topBar;
    public final android.widget.TextView nameText;
    public final android.widget.TextView startForeshowText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView summonSpectatorText;
    public final View dividerView;
    public final View overlayView;

    /**
     * Starting at -1, with every bit set, makes the binding count as pending until the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityLivePrepareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 16 is the root plus the 15 ids in viewIdMap. Adding a view id means raising this
        // count too, or its slot index will not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts,
                viewIdMap);
        this.closeButton = (ImageView) bindings[6];
        this.startPusherButton = (android.widget.TextView) bindings[15];
        this.cameraPreview = (CameraPreviewFrameView) bindings[1];
        this.liveTitleEdit = (android.widget.EditText) bindings[9];
        this.masterTitleEdit = (android.widget.EditText) bindings[10];
        this.avatarImage = (SimpleDraweeView) bindings[3];
        this.liveCoverImage = (SimpleDraweeView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag from the root once the tree has been mapped.
        this.rootLayout.setTag(null);
        this.coverLayout = (android.widget.RelativeLayout) bindings[7];
        this.topBar = (LinearLayout) bindings[2];
        this.nameText = (android.widget.TextView) bindings[4];
        this.startForeshowText = (android.widget.TextView) bindings[12];
        this.statusText = (android.widget.TextView) bindings[5];
        this.summonSpectatorText = (android.widget.TextView) bindings[13];
        this.dividerView = (View) bindings[11];
        this.overlayView = (View) bindings[14];
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs even though
        // nothing is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * This overload and the parentless one below fill in the default binding component.
     */
    public static ActivityLivePrepareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePrepareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding for it.
        return android.databinding.DataBindingUtil.<ActivityLivePrepareBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_live_prepare, root, attachToRoot, bindingComponent);
    }
    public static ActivityLivePrepareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePrepareBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below also
        // applies here.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_live_prepare, null, false), bindingComponent);
    }
    public static ActivityLivePrepareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePrepareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals "layout/activity_live_prepare_0" is accepted. Any other
        // tag, including null, throws a RuntimeException before any field is set.
        if (!"layout/activity_live_prepare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLivePrepareBinding(bindingComponent, view);
    }

}

/*
 * Landscape subclass of the live pusher binding. It maps an 18-slot view tree once, passes the
 * shared views to the base constructor and keeps the outer FrameLayout for itself. Slot 0 is that
 * frame, slot 1 the RelativeLayout holding the live_pusher_bottombar include, slot 2 the include's
 * binding, and slots 3 to 17 come from viewIdMap. No values of its own are bound. Invalidation,
 * pending checks and execution are forwarded to bottomBar, and bottomBar changes are recorded in
 * bit 0x1.
 */
package com.belderen.privateboard.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.ui.animation.HeartLayout;
import com.belderen.privateboard.live.ui.animation.ShowGiftsLayout;
import com.belderen.privateboard.live.ui.animation.ShowJoinLayout;
import com.belderen.privateboard.live.ui.widget.CameraPreviewFrameView;
import com.belderen.privateboard.live.ui.widget.ChatListView;

public class ActivityLivePusherBindingLandImpl extends ActivityLivePusherBinding  {

    /**
     * Sized 18 to match the binding array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view in slot 1, and its binding is placed in slot 2.
        includedLayouts.setIncludes(1,
                new String[] {"live_pusher_bottombar"},
                new int[] {2},
                new int[] {com.belderen.privateboard.R.layout.live_pusher_bottombar});
        viewIdMap.put(R.id.cameraPreview_surfaceView, 3);
        viewIdMap.put(R.id.top_bar, 4);
        viewIdMap.put(R.id.iv_avatar, 5);
        viewIdMap.put(R.id.tv_name, 6);
        viewIdMap.put(R.id.tv_watch_number, 7);
        viewIdMap.put(R.id.rc_spectator_list, 8);
        viewIdMap.put(R.id.btn_live_close, 9);
        viewIdMap.put(R.id.top_bar2, 10);
        viewIdMap.put(R.id.broadcastTime, 11);
        viewIdMap.put(R.id.iv_water_mark, 12);
        viewIdMap.put(R.id.chat_listview, 13);
        viewIdMap.put(R.id.layout_join_show, 14);
        viewIdMap.put(R.id.layout_gift01, 15);
        viewIdMap.put(R.id.layout_gift02, 16);
        viewIdMap.put(R.id.heart_layout, 17);
    }
    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout frameRoot;

    public ActivityLivePusherBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Java requires the super call to come first, so the tree is mapped here and the array is
        // handed to the private constructor as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    private ActivityLivePusherBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for bottomBar, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 1
            , (LivePusherBottombarBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (CameraPreviewFrameView) bindings[3]
            , (ChatListView) bindings[13]
            , (HeartLayout) bindings[17]
            , (SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (ShowGiftsLayout) bindings[15]
            , (ShowGiftsLayout) bindings[16]
            , (ShowJoinLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the mapping tags on both layouts once their views are held in fields.
        this.rootLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full invalidation; 0x1 is set only by a bottomBar change.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind reaches its views.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending while its own flags are set or while the include has work left.
        if (bottomBar.hasPendingBindings()) {
            return true;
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
            // Local field 0 is the bottomBar slot reserved in the constructor.
            case 0 :
                return onChangeBottomBar((LivePusherBottombarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(LivePusherBottombarBinding BottomBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true; any other id is ignored. For example,
            // flags at 0 become 0x1 and are cleared again by the next executeBindings.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // The include runs its pending bindings. The copied flags are not used, because this
        // layout binds nothing itself.
        bottomBar.executePendingBindings();
    }
}

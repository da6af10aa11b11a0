/*
 * Builds the landscape variant of the activity_live_player binding from an eighteen-slot view
 * array. The public constructor runs mapBindings and passes the array to a private constructor.
 * One array thus feeds both the super call, which receives the cast views, and the root-level
 * steps that follow. The dirty flags follow the pattern of the bindings with an included bar:
 * invalidateAll sets 0x2, a bottom bar change adds 0x1, and executeBindings clears them and
 * flushes the bottom bar.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pili.pldroid.player.widget.PLVideoView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.ui.animation.HeartLayout;
import com.belderen.privateboard.live.ui.animation.ShowBoxLayout;
import com.belderen.privateboard.live.ui.animation.ShowGiftsLayout;
import com.belderen.privateboard.live.ui.animation.ShowJoinLayout;
import com.belderen.privateboard.live.ui.widget.ChatListView;

/**
 * Landscape binding for activity_live_player.
 */
public class ActivityLivePlayerBindingLandImpl extends ActivityLivePlayerBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root FrameLayout and slot 1 the bottom bar binding. Slot 2 is the
        // RelativeLayout that contains the include, and slots 3 to 17 are the id-marked views.
        sIncludes = new IncludedLayouts(18);
        // Index 2 places the include inside the RelativeLayout in slot 2 rather than directly
        // under the root.
        sIncludes.setIncludes(2, new String[]{"live_player_bottombar"}, new int[]{1}, new int[]{R.layout.live_player_bottombar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_watch_number, 7);
        sViewsWithIds.put(R.id.btn_add_attention, 8);
        sViewsWithIds.put(R.id.rc_spectator_list, 9);
        sViewsWithIds.put(R.id.btn_live_close, 10);
        sViewsWithIds.put(R.id.iv_treasure_box, 11);
        sViewsWithIds.put(R.id.layout_gift01, 12);
        sViewsWithIds.put(R.id.layout_gift02, 13);
        sViewsWithIds.put(R.id.layout_box_show, 14);
        sViewsWithIds.put(R.id.layout_join_show, 15);
        sViewsWithIds.put(R.id.chat_listview, 16);
        sViewsWithIds.put(R.id.heart_layout, 17);
    }

    private final FrameLayout mboundView0;
    /**
     * Field initialisers run after the super call, so -1 is in place before the constructor body
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityLivePlayerBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is called inside the this(...) argument because Java allows no statement
        // before an explicit constructor call, and the array is needed both by the super call and
        // afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityLivePlayerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field. The cast order must match the parameter order of the
        // shared constructor, for example slot 8 to attentionButton and slot 3 to videoView.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (SimpleDraweeView) bindings[5]
            , (LivePlayerBottombarBinding) bindings[1]
            , (ShowBoxLayout) bindings[14]
            , (ChatListView) bindings[16]
            , (ImageView) bindings[10]
            , (ShowGiftsLayout) bindings[12]
            , (ShowGiftsLayout) bindings[13]
            , (HeartLayout) bindings[17]
            , (ShowJoinLayout) bindings[15]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[11]
            , (PLVideoView) bindings[3]
            , (TextView) bindings[7]);
        // rootLayout is not in the id table, so slot 2 comes from that view's marker tag, which is
        // cleared here as the root's is.
        this.rootLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, which also flushes the bottom bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The bottom bar is invalidated together with this binding, so one call refreshes both on
        // the next frame.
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
        // This stays true while the included bar alone is dirty, even after this binding's own
        // flags have reached 0.
        if (bottomBar.hasPendingBindings()) {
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
                return onChangeBottomBar((LivePlayerBottombarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(LivePlayerBottombarBinding BottomBar, int fieldId) {
        switch (fieldId) {
            // BR._all from the bottom bar sets 0x1, so flags of 0 become 0x1 and
            // hasPendingBindings turns true; other ids change nothing.
            case BR._all: {
                synchronized (this) {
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
        // The nested bar is flushed within this pass, after the flags are taken and zeroed under
        // the lock.
        bottomBar.executePendingBindings();
    }
}

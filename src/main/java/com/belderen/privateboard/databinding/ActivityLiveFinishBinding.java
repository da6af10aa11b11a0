/*
 * Wraps the inflated activity_live_finish tree so that its nine id-marked views are held in public
 * fields, with no data expressions to evaluate. Construction runs mapBindings once and casts each
 * array slot to its field. It then moves the binding onto the root view's tag and calls
 * invalidateAll, which schedules one executeBindings pass. Every static inflate and bind overload
 * ends in the constructor, either through DataBindingUtil or through the tag check in bind. The
 * dirty flags link invalidateAll, hasPendingBindings and executeBindings, and they are only read
 * or written while holding the binding's monitor.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_live_finish: 9 views looked up by id.
 */
public class ActivityLiveFinishBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the ids take slots 1 to 9 and the array length passed in the constructor is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.btn_add_attention, 4);
        sViewsWithIds.put(R.id.tv_live_time, 5);
        sViewsWithIds.put(R.id.tv_player_num, 6);
        sViewsWithIds.put(R.id.tv_like_num, 7);
        sViewsWithIds.put(R.id.tv_favorite_num, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
    }

    public final TextView btnAddAttention;
    public final ImageView btnBack;
    public final TextView btnShare;
    public final SimpleDraweeView ivAvatar;
    public final TextView tvFavoriteNum;
    public final TextView tvLikeNum;
    public final TextView tvLiveTime;
    public final TextView tvName;
    public final TextView tvPlayerNum;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists; invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityLiveFinishBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields, which is zero here because
        // nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAddAttention = (TextView) bindings[4];
        this.btnBack = (ImageView) bindings[1];
        this.btnShare = (TextView) bindings[9];
        this.ivAvatar = (SimpleDraweeView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root so that setRootTag can store the binding there
        // instead.
        this.mboundView0.setTag(null);
        this.tvFavoriteNum = (TextView) bindings[8];
        this.tvLikeNum = (TextView) bindings[7];
        this.tvLiveTime = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvPlayerNum = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock. No view is written from here, so the pass
        // only makes hasPendingBindings return false again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveFinishBinding>inflate(inflater, R.layout.activity_live_finish, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // any container before bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_live_finish, null, false), bindingComponent);
    }

    public static ActivityLiveFinishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveFinishBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the layout marker. A view inflated from another layout fails here,
        // and so does a root already bound once, whose marker was cleared by the constructor; a
        // null tag gives a message ending in ":null".
        if (!"layout/activity_live_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveFinishBinding(bindingComponent, view);
    }
}

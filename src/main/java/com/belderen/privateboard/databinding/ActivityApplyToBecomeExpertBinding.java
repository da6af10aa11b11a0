/*
 * Links the activity_apply_to_become_expert layout to typed fields for its avatar, text inputs and
 * text views, and keeps the included top bar binding in step. The constructor sorts the inflated
 * tree into ten slots, assigns every field by slot index and then flags a full rebind, which
 * executeBindings later forwards to the top bar alone. Top bar changes arrive through
 * onFieldChange and set a bit that hasPendingBindings and executeBindings read under the lock on
 * this object.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_apply_to_become_expert: the included layout_common_top_bar and 8 views
 * looked up by id.
 */
public class ActivityApplyToBecomeExpertBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 the root, 1 the include, 2 to 9 the views below; the include is a direct
        // child of the root at slot 0.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each put ties a view id to its slot, so the avatar found under the root ends up at
        // bindings[2].
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.et_nickname, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.et_good_at, 5);
        sViewsWithIds.put(R.id.et_introduction, 6);
        sViewsWithIds.put(R.id.tv_classify, 7);
        sViewsWithIds.put(R.id.et_price, 8);
        sViewsWithIds.put(R.id.tv_expert_help, 9);
    }

    public final EditText etGoodAt;
    public final EditText etIntroduction;
    public final EditText etNickname;
    public final EditText etPrice;
    public final EditText etTitle;
    public final SimpleDraweeView ivAvatar;
    public final LayoutCommonTopBarBinding topBar;
    public final TextView tvClassify;
    public final TextView tvExpertHelp;
    private final LinearLayout mboundView0;
    /**
     * All bits set at first; after construction 0x2 means a full rebind and 0x1 a change in the
     * top bar.
     */
    private long mDirtyFlags = -1;

    public ActivityApplyToBecomeExpertBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the top bar, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etGoodAt = (EditText) bindings[5];
        this.etIntroduction = (EditText) bindings[6];
        this.etNickname = (EditText) bindings[3];
        this.etPrice = (EditText) bindings[8];
        this.etTitle = (EditText) bindings[4];
        this.ivAvatar = (SimpleDraweeView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag bind matched, so setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.tvClassify = (TextView) bindings[7];
        this.tvExpertHelp = (TextView) bindings[9];
        setRootTag(root);
        // Has to come last, since it reaches topBar and would fail while that field is unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit, then has the top bar invalidate itself
            // before a rebind is scheduled.
            mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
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
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutCommonTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Any other field id is ignored and reported unhandled; BR._all turns, for example,
            // 0x0 into 0x1.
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
        // Copying and zeroing inside the lock keeps an onChangeTopBar that lands after the copy
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    public static ActivityApplyToBecomeExpertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyToBecomeExpertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityApplyToBecomeExpertBinding>inflate(inflater, R.layout.activity_apply_to_become_expert, root, attachToRoot, bindingComponent);
    }

    public static ActivityApplyToBecomeExpertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyToBecomeExpertBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout parameters apply; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_apply_to_become_expert, null, false), bindingComponent);
    }

    public static ActivityApplyToBecomeExpertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyToBecomeExpertBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout or with no tag; the message shows the tag found.
        if (!"layout/activity_apply_to_become_expert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyToBecomeExpertBinding(bindingComponent, view);
    }
}

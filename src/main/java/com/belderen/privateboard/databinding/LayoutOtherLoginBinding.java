/*
 * Holds the views of an inflated other-login layout: a LinearLayout root, a container, an avatar
 * image view, a nickname text, a dismiss image and two login text views. Each is found once during
 * construction and stored in a final field, by the slot given in the id table. The binding takes
 * no variables and watches no fields, so its rebind pass writes nothing to the views. Callers fill
 * in the avatar and nickname and handle the clicks themselves.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Binding for R.layout.layout_other_login; no variables.
 */
public class LayoutOtherLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids map to slots 1 to 6, with ll_user_info in slot 1. Slot 0 is the root, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.iv_dismiss, 4);
        sViewsWithIds.put(R.id.tv_weixin_login, 5);
        sViewsWithIds.put(R.id.tv_qq_login, 6);
    }
    // views
    public final android.widget.LinearLayout llOtherLogin;
    public final android.widget.LinearLayout llUserInfo;
    public final com.facebook.drawee.view.SimpleDraweeView ivAvatar;
    public final android.widget.TextView tvNickname;
    public final android.widget.ImageView ivDismiss;
    public final android.widget.TextView tvWeixinLogin;
    public final android.widget.TextView tvQqLogin;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutOtherLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus six mapped views; it must cover the highest slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llOtherLogin = (android.widget.LinearLayout) bindings[0];
        this.llOtherLogin.setTag(null);
        this.llUserInfo = (android.widget.LinearLayout) bindings[1];
        // The layout must declare this view as a SimpleDraweeView. Any other class makes
        // construction fail here with ClassCastException.
        this.ivAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.ivDismiss = (android.widget.ImageView) bindings[4];
        this.tvWeixinLogin = (android.widget.TextView) bindings[5];
        this.tvQqLogin = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty once the fields are set, so hasPendingBindings is true until the
        // queued rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutOtherLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOtherLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach choice.
        return DataBindingUtil.<LayoutOtherLoginBinding>inflate(inflater, R.layout.layout_other_login, root, attachToRoot, bindingComponent);
    }
    public static LayoutOtherLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOtherLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_other_login, null, false), bindingComponent);
    }
    public static LayoutOtherLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOtherLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_other_login_0".equals(view.getTag())) {
            // The tag must equal this layout's marker exactly. A null tag fails the check and the
            // message ends in "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOtherLoginBinding(bindingComponent, view);
    }
}

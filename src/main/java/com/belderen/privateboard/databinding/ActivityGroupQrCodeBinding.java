/*
 * Gives typed access to the five id-tagged views of activity_group_qr_code: back and more icons, a
 * SimpleDraweeView avatar, a name text and a QR code image. There are no variables, includes or
 * observed fields, so mDirtyFlags is the only state. invalidateAll sets its one bit,
 * executeBindings clears it, and no view is written here. Every inflate and bind overload ends in
 * the constructor.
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
 * Binding for activity_group_qr_code: 5 views looked up by id.
 */
public class ActivityGroupQrCodeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include, so mapBindings fills slots 1 to 5 from the id table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads; iv_group_avatar goes to 3, so
        // bindings[3] is the SimpleDraweeView.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.iv_group_avatar, 3);
        sViewsWithIds.put(R.id.tv_group_name, 4);
        sViewsWithIds.put(R.id.iv_qr_code, 5);
    }

    public final ImageView ivBack;
    public final SimpleDraweeView ivGroupAvatar;
    public final ImageView ivMore;
    public final ImageView ivQrCode;
    public final TextView tvGroupName;
    private final LinearLayout mboundView0;
    /**
     * Every bit set, so pending work is reported until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public ActivityGroupQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivGroupAvatar = (SimpleDraweeView) bindings[3];
        this.ivMore = (ImageView) bindings[2];
        this.ivQrCode = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag used during mapping, so bind's check no longer matches this root.
        this.mboundView0.setTag(null);
        this.tvGroupName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit is set before requestRebind schedules a pass.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock; with nothing bound to data, the pass ends
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGroupQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGroupQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGroupQrCodeBinding>inflate(inflater, R.layout.activity_group_qr_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityGroupQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGroupQrCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies bind's tag check.
        return bind(inflater.inflate(R.layout.activity_group_qr_code, null, false), bindingComponent);
    }

    public static ActivityGroupQrCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGroupQrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; otherwise it throws and reports the
        // tag it found.
        if (!"layout/activity_group_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupQrCodeBinding(bindingComponent, view);
    }
}

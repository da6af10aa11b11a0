/*
 * Binds the my-QR-code activity layout by mapping its inflated view tree into typed view fields
 * and a nested binding for the included common top bar. The constructor resolves views through
 * mapBindings using the static include and id tables, then calls invalidateAll so a first binding
 * pass is requested. The dirty-flag word is guarded by the instance lock. invalidateAll and top
 * bar changes set bits in it, hasPendingBindings reads it, and executeBindings clears it before
 * flushing the top bar.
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

public class ActivityMyQrCodeBinding extends ViewDataBinding {
    /**
     * Says that the root view in slot 0 holds one include, the top bar layout, whose binding is
     * placed in slot 1 of the seven-slot array.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps view ids to slots 2 through 6 of the array that mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;
    public final SimpleDraweeView avatar;
    public final ImageView qrCode;
    public final LayoutCommonTopBarBinding topBar;
    public final LinearLayout myQrCodeLayout;
    public final TextView name;
    public final TextView post;
    /**
     * Bit value 1 marks a change reported by the top bar and bit value 2 marks a full
     * invalidation; zero means nothing is left to rebind.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = new IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_my_qrcode, 2);
        viewsWithIds.put(R.id.avatar, 3);
        viewsWithIds.put(R.id.tv_name, 4);
        viewsWithIds.put(R.id.tv_post, 5);
        viewsWithIds.put(R.id.iv_qr_code, 6);
    }

    public ActivityMyQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed-field slot, local field id 0, which onFieldChange
        // routes to the top bar.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 2.
        this.mDirtyFlags = -1L;
        // The slot count of 7 is one more than the highest slot used, 6, so every id-table entry
        // fits in the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.avatar = (SimpleDraweeView) bindings[3];
        this.qrCode = (ImageView) bindings[6];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.myQrCodeLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, and setRootTag below then ties this
        // binding to the root view.
        this.rootLayout.setTag((Object) null);
        this.name = (TextView) bindings[4];
        this.post = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // The included binding keeps its own flags, so a full invalidation must reach it
        // separately or the top bar would not refresh.
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are handled here, so every variable id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: after construction the flags are 2, and a top bar change with field
                    // id 0 makes them 2 | 1 = 3 until executeBindings resets them to 0.
                    this.mDirtyFlags = this.mDirtyFlags | 1;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock means a change flagged while binding runs sets
            // fresh bits for the next pass instead of being lost.
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.topBar.executePendingBindings();
    }

    public static ActivityMyQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyQrCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_qr_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyQrCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_my_qr_code, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMyQrCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyQrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or with none, is rejected with a RuntimeException.
        if (!"layout/activity_my_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyQrCodeBinding(bindingComponent, view);
        }
    }
}

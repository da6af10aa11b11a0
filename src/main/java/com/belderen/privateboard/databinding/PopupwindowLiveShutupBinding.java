/*
 * Holds the views of the mute-user popup layout: a LinearLayout root with a SimpleDraweeView
 * avatar, name and identity TextViews, and two TextViews acting as the mute and cancel buttons.
 * Both inflate paths end in the constructor, the detached path after bind has checked the root's
 * tag. The constructor reads six slots from mapBindings, clears the root tag, registers itself on
 * the root and requests one rebind. The class declares no variables, so every rebind only clears
 * mDirtyFlags.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class PopupwindowLiveShutupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout order of the ids: iv_avatar 1, tv_name 2, tv_identity 3,
     * tv_shutup 4 and tv_cancel 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final SimpleDraweeView avatarImage;
    public final TextView cancelButton;
    public final TextView tvIdentity;
    public final TextView tvName;
    public final TextView shutupButton;
    /**
     * All bits set at start means pending. Reads and writes happen inside synchronized blocks on
     * this object.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_avatar, 1);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_name, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_identity, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_shutup, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_cancel, 5);
    }

    public PopupwindowLiveShutupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 6 covers the root at index 0 and the five id slots. For example, bindings[5]
        // is the tv_cancel view assigned to cancelButton below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarImage = (SimpleDraweeView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag on the root was only there for the check in bind, so it is removed now.
        this.mboundView0.setTag(null);
        this.cancelButton = (TextView) bindings[5];
        this.tvIdentity = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        // The tv_shutup id in slot 4 becomes shutupButton, so field names here do not repeat the
        // id names.
        this.shutupButton = (TextView) bindings[4];
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind request sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands scheduling to the library, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true whenever any bit is set, which includes the initial all-ones value.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the mask to zero under the lock means an invalidation that arrives during
            // the pass is not overwritten.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLiveShutupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveShutupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and returns the binding, and attachToRoot controls
        // whether the view is added to that parent.
        return (PopupwindowLiveShutupBinding) DataBindingUtil.inflate(inflater, com.belderen.privateboard.R.layout.popupwindow_live_shutup, root, attachToRoot, bindingComponent);
    }

    public static PopupwindowLiveShutupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveShutupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the view through bind, so the same tag check
        // applies.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.popupwindow_live_shutup, null, false), bindingComponent);
    }

    public static PopupwindowLiveShutupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveShutupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong or null tag means the view did not come from popupwindow_live_shutup, and this
        // throws instead of casting unrelated views.
        if (!"layout/popupwindow_live_shutup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLiveShutupBinding(bindingComponent, view);
    }
}

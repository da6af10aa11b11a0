/*
 * Binds the screenshot popup layout: a FrameLayout root holding a SimpleDraweeView for the
 * captured image, an ImageView for a QR code, and two TextViews used as save and share buttons.
 * Instances come from the inflate overloads or from bind on an already inflated view, and every
 * path ends in the constructor. The constructor indexes the mapBindings array by the slots
 * declared in the static block, keeps the root as rootLayout, and requests a rebind. With no
 * variables or observed fields, a rebind only resets mDirtyFlags to zero.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class PopupwindowLiveScreenshotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds id-to-slot pairs: screen_img goes to slot 1, save to 2, qr_code to 3 and share to 4,
     * with slot 0 taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public final ImageView qrCodeImage;
    public final TextView saveButton;
    public final SimpleDraweeView screenImage;
    public final TextView shareButton;
    /**
     * Holds all bits at first so hasPendingBindings is true straight after construction. Access is
     * guarded by synchronizing on this binding.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.belderen.privateboard.R.id.screen_img, 1);
        sViewsWithIds.put(com.belderen.privateboard.R.id.save, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.qr_code, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.share, 4);
    }

    public PopupwindowLiveScreenshotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is one root slot plus four id slots, and it must stay above the largest slot
        // number used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag was only needed to pass the check in bind, so it is cleared here.
        this.rootLayout.setTag(null);
        // Slots match the static block, so bindings[3] is the qr_code view even though it is
        // declared before the others.
        this.qrCodeImage = (ImageView) bindings[3];
        this.saveButton = (TextView) bindings[2];
        this.screenImage = (SimpleDraweeView) bindings[1];
        this.shareButton = (TextView) bindings[4];
        // Links the root view back to this binding so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library rather than running it now. Setting the
        // mask first is what makes hasPendingBindings true until that pass runs.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask in one locked step means a concurrent invalidateAll is
            // not overwritten by this reset.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLiveScreenshotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveScreenshotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupwindowLiveScreenshotBinding) DataBindingUtil.inflate(inflater, com.belderen.privateboard.R.layout.popupwindow_live_screenshot, root, attachToRoot, bindingComponent);
    }

    public static PopupwindowLiveScreenshotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveScreenshotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent keeps the view unattached, so the binding owns a standalone tree until
        // the caller places it.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.popupwindow_live_screenshot, null, false), bindingComponent);
    }

    public static PopupwindowLiveScreenshotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveScreenshotBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from popupwindow_live_screenshot has this tag, so passing any other
        // view (or one with no tag) throws.
        if (!"layout/popupwindow_live_screenshot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLiveScreenshotBinding(bindingComponent, view);
    }
}

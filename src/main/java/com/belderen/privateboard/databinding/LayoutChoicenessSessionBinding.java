/*
 * Holds direct references to the session layout's root container, its image row and the left and
 * right images, so callers reach them without findViewById. A binding comes either from inflating
 * the layout or from wrapping an already inflated view whose tag names this layout. Both paths end
 * in the constructor, which maps the views once and marks the binding dirty. With no variables or
 * observed fields, a rebind only clears that dirty state.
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
 * Binding for R.layout.layout_choiceness_session; no variables.
 */
public class LayoutChoicenessSessionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so the ids here start at 1. Each number is the array
        // slot mapBindings fills, and the constructor casts by those same slots, so changing one
        // side means changing the other.
        sViewsWithIds.put(R.id.ll_session_images, 1);
        sViewsWithIds.put(R.id.iv_session_left, 2);
        sViewsWithIds.put(R.id.iv_session_right, 3);
    }
    // views
    public final android.widget.LinearLayout llSessionContainer;
    public final android.widget.LinearLayout llSessionImages;
    public final android.widget.ImageView ivSessionLeft;
    public final android.widget.ImageView ivSessionRight;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutChoicenessSessionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus the three ids above; for example, the view with id
        // R.id.iv_session_left lands in slot 2 and becomes ivSessionLeft.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llSessionContainer = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has used it, so passing the same
        // view to bind a second time fails the tag check.
        this.llSessionContainer.setTag(null);
        this.llSessionImages = (android.widget.LinearLayout) bindings[1];
        this.ivSessionLeft = (android.widget.ImageView) bindings[2];
        this.ivSessionRight = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending, and requestRebind runs only after the
            // lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reads the flags under the same lock that invalidateAll and executeBindings write
                // them under, so it never sees a half-finished update.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static LayoutChoicenessSessionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChoicenessSessionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChoicenessSessionBinding>inflate(inflater, R.layout.layout_choiceness_session, root, attachToRoot, bindingComponent);
    }
    public static LayoutChoicenessSessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChoicenessSessionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the view is inflated detached, and bind then checks its tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.layout_choiceness_session, null, false), bindingComponent);
    }
    public static LayoutChoicenessSessionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChoicenessSessionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails equals and throws; for example, a view
        // bound earlier, whose tag the constructor set to null, gives the message ending in
        // "view:null".
        if (!"layout/layout_choiceness_session_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChoicenessSessionBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_dynamic_publish layout. The root LinearLayout, the included top bar, a
 * content EditText and a sortable nine-photo grid from the BGA photo picker library are mapped
 * into a four-slot array and kept as public fields. The root is exposed as rootLayout, so callers
 * can reach it directly. With no variables, the binding only tracks mDirtyFlags and forwards
 * invalidation, pending checks and execution to the top bar binding.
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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.belderen.privateboard.R;

public class ActivityDynamicPublishBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final BGASortableNinePhotoLayout addPhotosLayout;
    public final EditText editContent;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    /**
     * All bits are set at construction, and invalidateAll in the constructor narrows the value to
     * 2 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.edit_content, 2);
        // The photo grid is found through the id snpl_moment_add_photos and stored in
        // addPhotosLayout from slot 3.
        viewsWithIds.put(R.id.snpl_moment_add_photos, 3);
    }

    public ActivityDynamicPublishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared once slots are mapped, so the public rootLayout reports a null tag
        // afterwards and bind rejects it.
        this.rootLayout.setTag(null);
        this.editContent = (EditText) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.addPhotosLayout = (BGASortableNinePhotoLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include tracks dirty state on its own, so invalidating only this binding would leave
        // its views stale.
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reached with the top bar binding. Field id 0, a change to the whole object, sets bit value 1
     * and returns true so a rebind is requested; other field ids return false.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No views of this layout are bound to data, so executing only flushes the include.
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDynamicPublishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_publish, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicPublishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_dynamic_publish, null, false), bindingComponent);
    }

    public static ActivityDynamicPublishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicPublishBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, passing the rootLayout of an existing instance fails because its tag was
        // set to null, and the message ends with "view:null".
        if ("layout/activity_dynamic_publish_0".equals(view.getTag())) {
            return new ActivityDynamicPublishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

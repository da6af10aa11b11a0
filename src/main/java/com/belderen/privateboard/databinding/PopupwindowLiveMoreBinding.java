/*
 * Binds popupwindow_live_more, a LinearLayout holding four TextView buttons: definition, screen
 * shot, screen record and switch to landscape. They are exposed as final fields so callers can
 * attach click handling. The layout has no variables. Instances come from the static inflate or
 * bind methods, with bind checking the layout tag first. The dirty flags are the only mutable
 * state and are guarded by the object's lock.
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
 * Binding for R.layout.popupwindow_live_more; no variables.
 */
public class PopupwindowLiveMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 in this order, and the constructor reads the four buttons from the
        // same slots.
        sViewsWithIds.put(R.id.btn_definition, 1);
        sViewsWithIds.put(R.id.btn_screen_shoot, 2);
        sViewsWithIds.put(R.id.btn_screen_record, 3);
        sViewsWithIds.put(R.id.btn_switch_land, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each button field is final and set once in the constructor, so it is non-null whenever the
     * matching id exists in the layout.
     */
    public final android.widget.TextView definitionButton;
    public final android.widget.TextView screenShootButton;
    public final android.widget.TextView screenRecordButton;
    public final android.widget.TextView switchLandButton;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupwindowLiveMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four button ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        // Each cast requires a TextView or subclass, such as a Button. Slot 1 is btn_definition,
        // slot 4 is btn_switch_land.
        this.definitionButton = (android.widget.TextView) bindings[1];
        this.screenShootButton = (android.widget.TextView) bindings[2];
        this.screenRecordButton = (android.widget.TextView) bindings[3];
        this.switchLandButton = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Leaves one dirty flag set and requests a rebind; hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 replaces the all-ones starting value. Either way the value is nonzero, which is
            // all hasPendingBindings tests.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset, since no view depends on them.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLiveMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLiveMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupwindowLiveMoreBinding>inflate(inflater, R.layout.popupwindow_live_more, root, attachToRoot, bindingComponent);
    }
    public static PopupwindowLiveMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLiveMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind.
        return bind(inflater.inflate(R.layout.popupwindow_live_more, null, false), bindingComponent);
    }
    public static PopupwindowLiveMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLiveMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from another layout, or a null tag, throws. The literal on the left keeps the null
        // case from causing NullPointerException.
        if (!"layout/popupwindow_live_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLiveMoreBinding(bindingComponent, view);
    }
}

/*
 * Binds popupwindow_live_playback_speed, a LinearLayout whose two TextViews, btn_speed_1 and
 * btn_speed_2, are exposed as speed1Button and speed2Button. There are no variables to bind. The
 * static inflate and bind methods create instances, and bind rejects views without this layout's
 * tag. A pending rebind is tracked by dirty flags that every method touches only under the
 * object's lock.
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
 * Binding for R.layout.popupwindow_live_playback_speed; no variables.
 */
public class PopupwindowLivePlaybackSpeedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_speed_1 goes to slot 1 and btn_speed_2 to slot 2; the constructor reads the two
        // fields from those slots.
        sViewsWithIds.put(R.id.btn_speed_1, 1);
        sViewsWithIds.put(R.id.btn_speed_2, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Final and set once in the constructor, so the view is fixed for the life of the binding.
     */
    public final android.widget.TextView speed1Button;
    public final android.widget.TextView speed2Button;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupwindowLivePlaybackSpeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two speed buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind can no longer accept this view.
        this.mboundView0.setTag(null);
        // Both casts require TextViews or subclasses; any other view type fails construction with
        // ClassCastException.
        this.speed1Button = (android.widget.TextView) bindings[1];
        this.speed2Button = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Starts dirty so that one rebind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag is enough because there is only one thing to track: whether any rebind
            // is pending.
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
        // Every id is refused because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch means no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLivePlaybackSpeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLivePlaybackSpeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupwindowLivePlaybackSpeedBinding>inflate(inflater, R.layout.popupwindow_live_playback_speed, root, attachToRoot, bindingComponent);
    }
    public static PopupwindowLivePlaybackSpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLivePlaybackSpeedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The parentless path inflates and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.popupwindow_live_playback_speed, null, false), bindingComponent);
    }
    public static PopupwindowLivePlaybackSpeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupwindowLivePlaybackSpeedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the tag that was found when it is not this layout's tag,
        // including when it is null.
        if (!"layout/popupwindow_live_playback_speed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLivePlaybackSpeedBinding(bindingComponent, view);
    }
}

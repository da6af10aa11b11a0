/*
 * Gives typed access to the video selector screen's back ImageButton, send Button and GridView
 * inside a root LinearLayout. The layout has no includes and no variables. Its binding state is
 * therefore a single dirty bit: invalidateAll sets it, and executeBindings clears it with no views
 * to update. Instances come from the inflate and bind factories.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityVideoSelectorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton backButton;
    public final GridView gridList;
    public final Button sendButton;
    private final LinearLayout rootLayout;
    /**
     * Only bit 0x1 is used. The starting -1 reads as pending until the constructor's invalidateAll
     * sets 0x1, and the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root; the ids back, send and gridlist take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.send, 2);
        sViewsWithIds.put(R.id.gridlist, 3);
    }

    public ActivityVideoSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots, indexed as in sViewsWithIds. If a view's type in the layout differs from its
        // field type, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton) bindings[1];
        this.gridList = (GridView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it; setRootTag then ties the binding to
        // root.
        this.rootLayout.setTag(null);
        this.sendButton = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later; with nothing observed, resetting the flag is
        // all that pass does.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false once the pass has run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityVideoSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityVideoSelectorBinding)DataBindingUtil.<ActivityVideoSelectorBinding>inflate(inflater, R.layout.activity_video_selector, root, attachToRoot, bindingComponent);
    }
    public static ActivityVideoSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoSelectorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_video_selector, null, false), bindingComponent);
    }
    public static ActivityVideoSelectorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoSelectorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, throws here instead of being cast
        // into the wrong fields.
        if (!"layout/activity_video_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoSelectorBinding(bindingComponent, view);
    }
}

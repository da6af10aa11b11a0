/*
 * Binds the activity_dynamic_comment layout. The root LinearLayout, an answer EditText and the
 * included top bar binding are placed in a three-slot array by mapBindings and cast into fields by
 * the constructor. Nothing in the layout is bound to data, so invalidation, pending checks and
 * execution only track mDirtyFlags and pass through to the top bar binding. Callers get an
 * instance from an inflate or bind method, and bind accepts only a root that still carries the
 * layout's tag.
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

import com.belderen.privateboard.R;

public class ActivityDynamicCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final EditText editAnswer;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root, slot 1 holds the included layout_common_top_bar binding, and the
        // answer field's id maps to slot 2. The size 3 matches the count passed to mapBindings.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.edit_answer, 2);
    }

    public ActivityDynamicCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.editAnswer = (EditText) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared, so calling bind again on this view would
        // throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation, and onChangeLayoutCommon adds bit value 1. Any
            // nonzero value makes hasPendingBindings return true.
            this.mDirtyFlags = 2;
        }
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
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; it was registered through the 1 passed to the superclass
        // constructor. Other ids schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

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
            // The snapshot is taken and the flags zeroed in one locked step. After that, only the
            // included top bar has work to execute.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityDynamicCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDynamicCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_comment, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.activity_dynamic_comment, null, false), bindingComponent);
    }

    public static ActivityDynamicCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_dynamic_comment_0".equals(view.getTag())) {
            return new ActivityDynamicCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

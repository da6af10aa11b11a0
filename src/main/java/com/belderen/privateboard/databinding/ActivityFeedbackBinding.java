/*
 * Wraps the activity_feedback layout. It maps the root LinearLayout, two EditText fields and the
 * included common top bar binding out of a four-slot array. Construction goes through bind or
 * inflate, and the root must carry this layout's tag. The constructor ends with invalidateAll.
 * Later rebinds clear the dirty mask and forward to the top bar binding.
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

public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: slot 0 is the root, slot 1 is the top bar include, and slots 2 and 3 are the
        // content and contact fields.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include lives under the root at index 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // The slot numbers here must stay in step with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.et_contact, 3);
    }

    public final EditText contactEdit;
    public final EditText contentEdit;
    /**
     * Unlike the other views on this screen, the root layout is exposed publicly here.
     */
    public final LinearLayout rootLayout;
    public final LayoutCommonTopBarBinding topBarBinding;
    /**
     * 0x1 marks a top bar change and 0x2 marks invalidateAll. Starting at -1 means pending until
     * the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the top bar binding, with id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping has used it; setRootTag then stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.contactEdit = (EditText) bindings[3];
        this.contentEdit = (EditText) bindings[2];
        this.topBarBinding = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        // Dirties the mask and the top bar, then requests the first rebind.
        invalidateAll();
    }

    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws a RuntimeException showing the actual tag. Comparing
        // from the literal means a null tag fails rather than causing a NullPointerException.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then validates the root in bind.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping activity_feedback to this binding class.
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Replaces any pending bits with 0x2. The result is still nonzero, so work stays
            // pending.
            dirtyFlags = 0x2;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this mask is nonzero or the top bar reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variableId is accepted.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles only local field 0, the top bar; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true so a rebind is scheduled; other ids change
            // nothing.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under one lock, so later changes are kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Forwards the rebind to the included top bar.
        topBarBinding.executePendingBindings();
    }
}

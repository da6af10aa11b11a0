/*
 * Gives typed access to the nine id-tagged views of activity_edit_work_history: a back image, save
 * and delete texts, four edit fields and two time texts. The layout has no variables, no include
 * and no observed fields, so the only state is mDirtyFlags. invalidateAll sets its single bit and
 * executeBindings clears it, and no view is ever written by this class. Every inflate and bind
 * overload ends in the constructor, which maps the tree once and then invalidates.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

/**
 * Binding for activity_edit_work_history: 9 views looked up by id.
 */
public class ActivityEditWorkHistoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include, so mapBindings fills slots 1 to 9 from the id
        // table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to the slot that the constructor reads; back_button goes to 1,
        // so bindings[1] is the back ImageView.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.save_button, 2);
        sViewsWithIds.put(R.id.company_edit, 3);
        sViewsWithIds.put(R.id.post_edit, 4);
        sViewsWithIds.put(R.id.vocation_edit, 5);
        sViewsWithIds.put(R.id.start_time_text, 6);
        sViewsWithIds.put(R.id.end_time_text, 7);
        sViewsWithIds.put(R.id.describe_edit, 8);
        sViewsWithIds.put(R.id.delete_button, 9);
    }

    public final ImageView backButton;
    public final EditText companyEdit;
    public final TextView deleteButton;
    public final EditText describeEdit;
    public final TextView endTimeText;
    public final EditText postEdit;
    public final TextView saveButton;
    public final TextView startTimeText;
    public final EditText vocationEdit;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityEditWorkHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no change callback ever arrives, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Ten slots: the root at index 0 and the nine id-mapped views at indices 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.companyEdit = (EditText) bindings[3];
        this.deleteButton = (TextView) bindings[9];
        this.describeEdit = (EditText) bindings[8];
        this.endTimeText = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapping relied on, so bind's string check no longer matches
        // this root afterwards.
        this.mboundView0.setTag(null);
        this.postEdit = (EditText) bindings[4];
        this.saveButton = (TextView) bindings[2];
        this.startTimeText = (TextView) bindings[6];
        this.vocationEdit = (EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit this class uses before requestRebind schedules a pass.
            mDirtyFlags = 0x1L;
        }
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
        // The layout declares no variables, so every id is refused.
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
            // Takes and clears the flags under the lock; since no view is bound to data, the pass
            // ends here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityEditWorkHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditWorkHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditWorkHistoryBinding>inflate(inflater, R.layout.activity_edit_work_history, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditWorkHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditWorkHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout parameters are applied, and then
        // checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_edit_work_history, null, false), bindingComponent);
    }

    public static ActivityEditWorkHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditWorkHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view, including one already
        // bound, throws with the tag it does have.
        if (!"layout/activity_edit_work_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditWorkHistoryBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_apply_offline layout to a root LinearLayout, an included common top bar, a
 * NestedScrollView and four EditText fields for user name, phone number, company name and job.
 * mapBindings fills a seven-slot array from the static tables, and the constructor assigns the
 * slots to fields in no particular order. The input fields carry no two-way binding here; their
 * text is read through the public fields. A locked dirtyFlags word drives rebinds, and each rebind
 * only executes the top bar's pending bindings.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityApplyOfflineBinding extends ViewDataBinding {

    /**
     * Seven slots: 0 root, 1 top bar, 2 scroll view, then 3 to 6 for user name, phone number,
     * company name and job.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(7);
    /**
     * Ids map to slots 2 to 6; the scroll view is found through the id activity_edit_fen_da.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIds.put(R.id.activity_edit_fen_da, 2);
        viewIds.put(R.id.userName, 3);
        viewIds.put(R.id.phoneNumber, 4);
        viewIds.put(R.id.companyName, 5);
        viewIds.put(R.id.job, 6);
    }

    public final EditText companyName;
    public final EditText job;
    public final EditText phoneNumber;
    public final NestedScrollView scrollView;
    public final LayoutCommonTopBarBinding topBar;
    public final EditText userName;
    private final LinearLayout rootLayout;
    /**
     * Begins as -1, all bits set, so the binding reports pending work until a pass runs;
     * invalidateAll sets it to 2 and a top-bar change adds bit 1.
     */
    private long dirtyFlags = -1L;

    public ActivityApplyOfflineBinding(DataBindingComponent bindingComponent, View view) {
        // One local field is observed, the top bar, reported to onFieldChange as id 0.
        super(bindingComponent, view, 1);
        // Each cast below depends on these slot numbers; a slot that disagrees with the layout's
        // view types fails with a ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewIds);
        this.scrollView = (NestedScrollView) bindings[2];
        this.companyName = (EditText) bindings[5];
        this.job = (EditText) bindings[6];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag from the root once mapping no longer needs it.
        this.rootLayout.setTag(null);
        this.phoneNumber = (EditText) bindings[4];
        this.userName = (EditText) bindings[3];
        // Stores this binding on the view so it can later be found from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ActivityApplyOfflineBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyOfflineBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation is delegated to DataBindingUtil, which returns this binding type for the
        // layout id.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_apply_offline, root, attachToRoot, bindingComponent);
    }

    public static ActivityApplyOfflineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyOfflineBinding inflate(LayoutInflater layoutInflater, DataBindingComponent bindingComponent) {
        // No parent is supplied, so the caller attaches the returned root view.
        return bind(layoutInflater.inflate(R.layout.activity_apply_offline, null, false), bindingComponent);
    }

    public static ActivityApplyOfflineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyOfflineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; any other view throws a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_apply_offline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityApplyOfflineBinding(bindingComponent, view);
        }
    }

    /**
     * Both this binding and the top bar are marked stale before the rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports true while its own flags are nonzero, otherwise whatever the top bar reports.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * There are no layout variables, so setVariable refuses all ids.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 ORs in bit 1 and asks for a rebind by returning true; other field ids return
     * false.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * The locked snapshot and reset come first; the top bar is then bound outside the lock.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.topBar.executePendingBindings();
    }
}

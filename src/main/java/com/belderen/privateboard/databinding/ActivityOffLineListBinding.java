/*
 * Keeps typed references to the views of the activity_off_line_list layout and drives the binding
 * of its included top bar. The constructor maps the inflated tree into a four-slot array, keeps
 * each slot as a field and marks the whole binding dirty. After handling this object's own dirty
 * flags, invalidateAll, hasPendingBindings and executeBindings each call on to the top bar
 * binding. The flags are guarded by synchronizing on this instance. The static inflate and bind
 * methods are the entry points, and bind requires the root view to carry this layout's tag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class ActivityOffLineListBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that slot 0, the root, contains the layout_common_top_bar include, and
     * that its binding lands in slot 1.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to array slots: the swipe layout goes to slot 2 and the list to slot 3.
     */
    private static final SparseIntArray viewIds;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final ListView liveList;
    /**
     * Value 1 means the top bar reported a change to its field 0, and value 2 means a full rebind
     * was requested.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final MySwipeRefreshLayout swipeRefreshLayout;

    static {
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipeRefreshLayout, 2);
        viewIds.put(R.id.lv_live_list, 3);
    }

    public ActivityOffLineListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange receives as local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The slot count 4 must equal the IncludedLayouts size and one more than the highest index
        // read below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.liveList = (ListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is only needed for the check in bind, so it is cleared once the
        // views are mapped.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (MySwipeRefreshLayout) bindings[2];
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: the constructor's -1 becomes 2 here, a top bar change later makes it 3 (2 |
            // 1), and executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        // Invalidating the child as well means its views are rebound in the same pass.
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
        // This check runs outside the lock, so a pending child rebind still counts when this
        // object's flags are clear.
        if (this.layoutCommonTopBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the method returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 of the top bar marks this binding dirty; any other id is ignored
                // and returns false.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommonTopBarBinding, int fieldId) {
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
            // The flags are read and cleared under the lock, so a change reported after this point
            // schedules a fresh pass.
            this.mDirtyFlags = 0;
        }
        // The child is flushed on every pass, whichever flag bits were set.
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityOffLineListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOffLineListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class from the layout id and can attach the inflated
        // tree to root.
        return (ActivityOffLineListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_off_line_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityOffLineListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOffLineListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, no layout params are resolved and nothing is attached; the result still
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_off_line_list, null, false), bindingComponent);
    }

    public static ActivityOffLineListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOffLineListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here: for example, a root tagged
        // "layout/activity_personal_0" throws.
        if ("layout/activity_off_line_list_0".equals(view.getTag())) {
            return new ActivityOffLineListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

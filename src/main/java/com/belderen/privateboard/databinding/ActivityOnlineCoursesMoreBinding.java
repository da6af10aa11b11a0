/*
 * Wraps the activity_online_courses_more layout: the shared top bar include plus one RecyclerView,
 * mapped into three slots. Construction maps the tree, keeps the slots as fields, stores the
 * binding on the root and marks everything dirty. The dirty flags are guarded by this object's
 * lock. They are set by invalidateAll and by top bar field changes, and cleared by
 * executeBindings, which then flushes the child binding. Instances come from the inflate overloads
 * or from bind on a view carrying this layout's tag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityOnlineCoursesMoreBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    /**
     * Holds bit value 1 for a top bar field change and bit value 2 for an invalidate-all request.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        // Three slots: 0 for the root, 1 for the included top bar binding, 2 for the RecyclerView.
        includedLayouts = new IncludedLayouts(3);
        // The include is found inside slot 0 by its name and its binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 2);
    }

    public ActivityOnlineCoursesMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed field, reported to onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The count 3 must stay in step with IncludedLayouts(3) and the largest slot index used
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is needed only for the check in bind and is dropped once mapping is done.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        // Lets the binding be fetched back from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction, the constructor's -1 is replaced by 2 here, so the first pass
            // starts with only the invalidate bit set.
            this.mDirtyFlags = 2;
        }
        // Invalidating the child keeps its views in the same rebind pass.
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
        // Asked outside the lock; a child with pending work makes this return true even when the
        // local flags are 0.
        if (this.layoutCommonTopBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so setVariable returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Casts the observed object to the top bar binding; any other local id yields
                // false.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommonTopBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: after invalidateAll the flags are 2, and a field 0 change raises
                    // them to 3 until the next pass clears them.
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
            // Resetting under the lock means a concurrent change sets new bits that the next pass
            // will see.
            this.mDirtyFlags = 0;
        }
        // Called on every pass regardless of which bits were set.
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityOnlineCoursesMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnlineCoursesMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can also attach the inflated tree to root.
        return (ActivityOnlineCoursesMoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_online_courses_more, root, attachToRoot, bindingComponent);
    }

    public static ActivityOnlineCoursesMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnlineCoursesMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.activity_online_courses_more, null, false), bindingComponent);
    }

    public static ActivityOnlineCoursesMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnlineCoursesMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this exact string, such as one from another layout, raises the
        // RuntimeException below.
        if ("layout/activity_online_courses_more_0".equals(view.getTag())) {
            return new ActivityOnlineCoursesMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

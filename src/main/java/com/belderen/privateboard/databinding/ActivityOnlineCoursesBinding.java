/*
 * Binds the activity_online_courses layout, a tab strip and a swipe-refresh layout holding a
 * RecyclerView beneath the shared top bar include, into final fields. The constructor fills a
 * five-slot array from the view tree, assigns the fields from it and calls invalidateAll, which
 * sets the dirty flags and schedules a rebind. Changes reported by the included top bar arrive
 * through onFieldChange. There they set a flag bit, and executeBindings later clears the flags and
 * flushes the child binding. Callers obtain instances through the inflate overloads or bind; the
 * tag check in bind rejects views of other layouts.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class ActivityOnlineCoursesBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    /**
     * Bit value 1 marks a top bar field change, and bit value 2 marks an invalidate-all request.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final MySwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;

    static {
        // The size 5 covers the root, the included top bar and three views looked up by id.
        includedLayouts = new IncludedLayouts(5);
        // The include inside the root (slot 0) is recorded under the name layout_common_top_bar,
        // and its binding is placed in slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIds = new SparseIntArray();
        // The id order sets the slots: the tab layout goes to 2, the swipe layout to 3 and the
        // RecyclerView to 4.
        viewIds.put(R.id.tabLayout, 2);
        viewIds.put(R.id.swipeRefreshLayout, 3);
        viewIds.put(R.id.recyclerView, 4);
    }

    public ActivityOnlineCoursesBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is declared, and it corresponds to local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Every cast below relies on these slot numbers matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag after mapping leaves it free, since it only serves the layout check in
        // bind.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefresh = (MySwipeRefreshLayout) bindings[3];
        this.tabLayout = (TabLayout) bindings[2];
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 2, rather than OR-ing, replaces the constructor's -1 and any
            // earlier bits.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so one rebind pass refreshes both bindings.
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
        // Any rebind the top bar still owes also counts as pending for this binding.
        if (this.layoutCommonTopBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the top bar include; every other id returns false without touching
                // the flags.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommonTopBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: with the flags at 0, a field 0 change from the top bar makes them
                    // 1, and the next executeBindings resets them to 0.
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
            // Clearing inside the lock ensures that a change arriving during the child flush is
            // not lost.
            this.mDirtyFlags = 0;
        }
        // The top bar's bindings are executed on every pass, even when only bit 1 was set.
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityOnlineCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnlineCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOnlineCoursesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_online_courses, root, attachToRoot, bindingComponent);
    }

    public static ActivityOnlineCoursesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnlineCoursesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_online_courses, null, false), bindingComponent);
    }

    public static ActivityOnlineCoursesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnlineCoursesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Matching the exact tag string ensures the casts in the constructor see this layout's
        // views; a view of any other layout throws.
        if ("layout/activity_online_courses_0".equals(view.getTag())) {
            return new ActivityOnlineCoursesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

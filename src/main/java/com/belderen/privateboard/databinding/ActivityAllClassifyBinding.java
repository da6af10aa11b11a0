/*
 * Binds the activity_all_classify layout to a root LinearLayout, an included common top bar, a
 * MySwipeRefreshLayout and two RecyclerViews. mapBindings walks the inflated tree into a five-slot
 * array using the static include and id tables, and the constructor reads the slots into fields.
 * After that, the only live state is dirtyFlags. invalidateAll and top-bar change callbacks set
 * bits in it, hasPendingBindings reads it, and executeBindings clears it and runs the top bar's
 * pending bindings.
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
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class ActivityAllClassifyBinding extends ViewDataBinding {

    /**
     * Five slots: 0 root, 1 included top bar, 2 swipe refresh layout, 3 primary list, 4 secondary
     * list; slot 0 is the parent that holds the include.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    /**
     * Lets mapBindings find the refresh layout and both lists by resource id and place them in
     * slots 2 to 4.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIds.put(R.id.swipeRefreshLayout, 2);
        viewIds.put(R.id.rv_primary_classification, 3);
        viewIds.put(R.id.rv_secondary_classification, 4);
    }

    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final MySwipeRefreshLayout swipeRefresh;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout rootLayout;
    /**
     * All bits set at first, so the binding counts as stale until invalidateAll replaces the value
     * with 2.
     */
    private long dirtyFlags = -1L;

    public ActivityAllClassifyBinding(DataBindingComponent bindingComponent, View view) {
        // One observed local field is declared, matching the single top-bar case in onFieldChange.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewIds);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag is cleared after mapping; the binding is then stored on the view by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.primaryList = (RecyclerView) bindings[3];
        this.secondaryList = (RecyclerView) bindings[4];
        this.swipeRefresh = (MySwipeRefreshLayout) bindings[2];
        this.setRootTag(view);
        // Runs last so that every field is assigned before the first rebind is requested.
        this.invalidateAll();
    }

    public static ActivityAllClassifyBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAllClassifyBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_all_classify, root, attachToRoot, bindingComponent);
    }

    public static ActivityAllClassifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAllClassifyBinding inflate(LayoutInflater layoutInflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent means the caller must attach the returned root view itself.
        return bind(layoutInflater.inflate(R.layout.activity_all_classify, null, false), bindingComponent);
    }

    public static ActivityAllClassifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAllClassifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; the message shows the tag that was
        // found.
        if (!"layout/activity_all_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAllClassifyBinding(bindingComponent, view);
        }
    }

    /**
     * Example: flags become 2; a later top-bar change ORs in 1, giving 3; executeBindings reads 3
     * and leaves 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * The top bar is asked outside the lock, so this binding's lock is never held while calling
     * into the other binding.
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
     * No layout variables exist here, so any variable id returns false.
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
     * Only field id 0 sets bit 1 and returns true; any other id changes nothing.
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
     * The pass touches no views of its own; it only resets the flags and delegates to the top bar.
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

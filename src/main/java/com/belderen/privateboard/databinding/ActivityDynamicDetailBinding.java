/*
 * Binds the activity_dynamic_detail layout, whose root holds the included top bar, a swipe refresh
 * view, a list and three count TextViews. The static table sends each view id to a slot in a
 * seven-slot array filled once by mapBindings, and the constructor casts each slot into a public
 * field. No variables are bound, so the binding's work reduces to tracking mDirtyFlags and
 * flushing the top bar binding whenever a rebind runs.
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
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class ActivityDynamicDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final TextView answerNumber;
    public final TextView favourNumber;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final ListView listView;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView shareNumber;
    public final MySwipeRefreshLayout swipeRefreshLayout;

    static {
        // Seven slots: 0 is the root, 1 the include, and 2 to 6 the views listed below, in that
        // order.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        // Slot 2 is filled from the view with id swipe_refresh_layout, and the three count views
        // take slots 4 to 6.
        viewsWithIds.put(R.id.swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.listView, 3);
        viewsWithIds.put(R.id.favourNumber, 4);
        viewsWithIds.put(R.id.answerNumber, 5);
        viewsWithIds.put(R.id.shareNumber, 6);
    }

    public ActivityDynamicDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.answerNumber = (TextView) bindings[5];
        this.favourNumber = (TextView) bindings[4];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listView = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag means the same view passed to bind again reads a null tag and
        // throws.
        this.mboundView0.setTag(null);
        this.shareNumber = (TextView) bindings[6];
        this.swipeRefreshLayout = (MySwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Sets mDirtyFlags to 2, invalidates the include and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included top bar. A change with field id 0 sets bit value 1 and
            // returns true; any other combination returns false.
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
            // Flags are taken and reset inside the lock, so an invalidation racing with this call
            // is not cleared unseen.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout with the given parent and attach flag and returns its
     * binding, cast here to this type.
     */
    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDynamicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dynamic_detail, null, false), bindingComponent);
    }

    public static ActivityDynamicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the tag "layout/activity_dynamic_detail_0" is accepted. Any other
        // view, including one this class has already bound, ends in a RuntimeException naming its
        // tag.
        if ("layout/activity_dynamic_detail_0".equals(view.getTag())) {
            return new ActivityDynamicDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

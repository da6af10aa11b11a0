/*
 * Binds the activity_dynamic layout's views to typed fields. A static table gives each view a slot
 * in an array that mapBindings fills once, and the constructor casts those slots into fields. The
 * layout has no variables, so the only state kept is mDirtyFlags plus the included top bar
 * binding's own pending work; invalidateAll, hasPendingBindings and executeBindings each pass that
 * work on to the top bar binding. Every inflate overload ends in the constructor, either through
 * DataBindingUtil or through bind, which checks the root's layout tag first.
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

public class ActivityDynamicBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final ListView listView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 2. Bit value
     * 2 marks a full invalidation and bit value 1 a change reported by the included top bar.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final MySwipeRefreshLayout swipeRefreshLayout;

    static {
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeRefreshLayout, 2);
        viewsWithIds.put(R.id.listView, 3);
    }

    public ActivityDynamicBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // included top bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listView = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, so a second bind(view) on the same
        // view reads null and throws.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (MySwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include keeps its own dirty state, so without this call its views would not be
        // refreshed.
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
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Field id 0 means the whole included binding changed: bit value 1 is set and true is
        // returned so a rebind is scheduled. Other ids are ignored.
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
        // Reading and clearing under the lock means an invalidation arriving afterwards sets the
        // flags again instead of being lost.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dynamic, null, false), bindingComponent);
    }

    public static ActivityDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from another layout, or one already bound here, fails this
        // check, and the exception message shows its current tag.
        if ("layout/activity_dynamic_0".equals(view.getTag())) {
            return new ActivityDynamicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Holds direct references to the second-list layout's root RelativeLayout and its RecyclerView,
 * found once by id. Every inflate and bind path checks the root tag and then constructs the
 * binding, which fills a 2-slot array from mapBindings. No data is bound, so executeBindings only
 * clears the dirty flags that invalidateAll sets.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class FragmentRoadshowSecondListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * recyclerView sits in slot 1 and the root in slot 0, which gives the array size of 2 used in
     * the constructor.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    private final android.widget.RelativeLayout rootLayout;

    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * -1 makes a fresh instance report pending bindings; invalidateAll then sets 1, and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentRoadshowSecondListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size must stay one more than the highest slot in viewIdMap, or bindings[1] would
        // fall outside the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Once the layout tag is removed, calling bind on this root again throws.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because no variable is declared.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind, since no view property depends on them.
            mDirtyFlags = 0;
        }
    }


    public static FragmentRoadshowSecondListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowSecondListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRoadshowSecondListBinding>inflate(inflater, R.layout.fragment_roadshow_second_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentRoadshowSecondListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowSecondListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is not attached, so the caller must add
        // getRoot() to a container.
        return bind(inflater.inflate(R.layout.fragment_roadshow_second_list, null, false), bindingComponent);
    }
    public static FragmentRoadshowSecondListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowSecondListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view other than a fresh root of fragment_roadshow_second_list fails here, including
        // the RecyclerView itself.
        if (!"layout/fragment_roadshow_second_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoadshowSecondListBinding(bindingComponent, view);
    }
}

/*
 * Binds the fragment_roadshow_news layout, exposing one recycler view and keeping its LinearLayout
 * root private. mapBindings fills a two-slot array using the single-entry id table, and the
 * constructor casts slot 1 to RecyclerView. There are no variables or observable fields, so
 * invalidateAll and executeBindings only set and clear a dirty flag. Views reach the constructor
 * through inflate or bind after their root tag is checked.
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

public class FragmentRoadshowNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        // The recyclerView id is the only mapped id and takes slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.recyclerView,1);
    }

    public FragmentRoadshowNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked; setRootTag then stores this binding on the
        // root, and invalidateAll flags the first rebind.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called after the flag is set and outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRoadshowNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowNewsBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_roadshow_news, null, false), bindingComponent);
    }

    public static FragmentRoadshowNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentRoadshowNewsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_news, root, attachToRoot, bindingComponent);
    }

    public static FragmentRoadshowNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from another layout, such as the list fragment's tag, throws a RuntimeException
        // that prints that tag.
        if (!"layout/fragment_roadshow_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoadshowNewsBinding(bindingComponent, view);
    }
}

/*
 * Holds the views of an inflated roadshow project-info layout: a LinearLayout root and six text
 * views covering industry, site, address, tutoring, audit time and view count. Creation always
 * passes through the constructor, which maps the views from the id table, drops the root's marker
 * tag and marks the binding dirty. No variables or observed fields exist. A rebind therefore only
 * clears the flags, and callers fill the text views directly.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Binding for R.layout.layout_roadshow_project_info; no variables.
 */
public class LayoutRoadshowProjectInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six ids fill slots 1 to 6, and slot 0 belongs to the root. Adding an id here also needs a
     * higher slot count and a new cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.industry, 1);
        sViewsWithIds.put(R.id.site, 2);
        sViewsWithIds.put(R.id.company_address, 3);
        sViewsWithIds.put(R.id.tutoring, 4);
        sViewsWithIds.put(R.id.audit_time, 5);
        sViewsWithIds.put(R.id.view_count, 6);
    }
    // views
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView industry;
    public final android.widget.TextView site;
    public final android.widget.TextView companyAddress;
    public final android.widget.TextView tutoring;
    public final android.widget.TextView auditTime;
    public final android.widget.TextView viewCount;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRoadshowProjectInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers the root plus six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // The root must be a LinearLayout, or this cast throws; its marker tag is then cleared.
        this.rootView.setTag(null);
        this.industry = (android.widget.TextView) bindings[1];
        this.site = (android.widget.TextView) bindings[2];
        this.companyAddress = (android.widget.TextView) bindings[3];
        this.tutoring = (android.widget.TextView) bindings[4];
        this.auditTime = (android.widget.TextView) bindings[5];
        this.viewCount = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Sets the flags from all ones to 0x1 and queues the first rebind, after every field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always refuses, since the binding has no variables.
        return false;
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
            // Clearing the flags is the whole effect of a rebind, because no view depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }

    public static LayoutRoadshowProjectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRoadshowProjectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, and attachToRoot decides whether the new
        // view is added to it.
        return DataBindingUtil.<LayoutRoadshowProjectInfoBinding>inflate(inflater, R.layout.layout_roadshow_project_info, root, attachToRoot, bindingComponent);
    }
    public static LayoutRoadshowProjectInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRoadshowProjectInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_roadshow_project_info, null, false), bindingComponent);
    }
    public static LayoutRoadshowProjectInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRoadshowProjectInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including one with a null tag,
        // before a binding is built on it.
        if (!"layout/layout_roadshow_project_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRoadshowProjectInfoBinding(bindingComponent, view);
    }
}

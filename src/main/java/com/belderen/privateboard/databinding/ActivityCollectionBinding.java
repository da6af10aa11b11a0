/*
 * Binds the collection screen: only the root LinearLayout and the included top bar get slots, and
 * no view is looked up by id. The include is the one observed field, so its changes set bit 0x1 in
 * the dirty mask. invalidateAll sets 0x2 and cascades into the top bar, and executeBindings clears
 * the mask before running the top bar's pending bindings. The inflate and bind overloads build
 * instances.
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

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_collection: the included layout_common_top_bar; the entries below it call the
 * activity through android:onClick.
 */
public class ActivityCollectionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 2 slots: the root at 0 and the top bar include at 1, attached under parent slot 0.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // Null because no view in this layout gets a typed field by id; mapBindings then fills
        // only the root and include slots.
        sViewsWithIds = null;
    }

    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a top-bar change and 0x2 a full invalidation; the initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, id 0, which is the top bar dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The cascade is needed because executeBindings only runs the top bar's pending work.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in the top bar makes this binding pending too, since that work is run
        // from executeBindings here.
        if (topBar.hasPendingBindings()) {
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
                return onChangeTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutCommonTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Sets the top-bar bit; returning true reports that the change was handled and
                    // a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before the nested pass, so changes raised during it are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    public static ActivityCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCollectionBinding>inflate(inflater, R.layout.activity_collection, root, attachToRoot, bindingComponent);
    }

    public static ActivityCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then calls bind, so the root tag check applies on this path.
        return bind(inflater.inflate(R.layout.activity_collection, null, false), bindingComponent);
    }

    public static ActivityCollectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectionBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_consumer_details layout by finding the root LinearLayout, a ListView and an
 * included top bar binding in one pass over the inflated views. A dirty-flag word records whether
 * a rebind is pending. The static inflate and bind factories build instances. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the included top bar, so the two
 * layouts are refreshed together.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belderen.privateboard.R;

public class ActivityConsumerDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: 0 is the root, 1 the included top bar, 2 the list view. The include
        // entry says the root view at slot 0 holds a layout_common_top_bar include whose binding
        // is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list view has no binding tag, so mapBindings finds it by its id and puts it in slot
        // 2.
        sViewsWithIds.put(R.id.listView, 2);
    }

    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final ListView listView;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until work clears it. Bit 0x1
     * marks a change reported by the top bar and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityConsumerDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field listener slot, the local id 0 that onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listView = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Comes after mapBindings, which reads the view tags to place views. The root's tag is
        // then cleared, and setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it is invalidated as well; otherwise its views
        // would not be refreshed by this call.
        layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here, because executeBindings passes
        // through to it.
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller the id is unknown to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the top bar. Any other id falls through to false, which asks for
                // no rebind.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommonBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
            // Flags are read and reset under the lock that the change handlers use, so a change
            // that arrives during this pass sets a new bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityConsumerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityConsumerDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_consumer_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityConsumerDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumerDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the result through bind.
        return bind(inflater.inflate(R.layout.activity_consumer_details, null, false), bindingComponent);
    }

    public static ActivityConsumerDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumerDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A null tag or another layout's tag fails the
        // equals test and throws.
        if (!"layout/activity_consumer_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumerDetailsBinding(bindingComponent, view);
    }
}

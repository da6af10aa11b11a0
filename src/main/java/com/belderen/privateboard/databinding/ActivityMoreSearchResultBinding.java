/*
 * Gives typed access to the views of activity_more_search_result: the included top bar and a
 * ListView. mapBindings fills a three-slot array using the static include and id tables, and the
 * constructor picks the fields out of it. invalidateAll and top bar changes set dirty bits.
 * executeBindings takes and clears those bits, and its only other work is flushing the top bar,
 * because no view here has expressions.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belderen.privateboard.R;

public class ActivityMoreSearchResultBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Three slots: the root LinearLayout at 0, the top bar binding at 1, and the ListView at 2
        // as listed in viewIdMap.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.listView, 2);
    }

    public final ListView listView;
    private final LinearLayout rootLayout;
    /**
     * -1 means all bits are set; invalidateAll later writes 0x2, and a top bar field change adds
     * 0x1.
     */
    private long dirtyFlags = -1L;
    public final LayoutCommonTopBarBinding topBar;

    public ActivityMoreSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the array indexed by the slots declared in the static block; the casts below
        // depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.topBar = ((LayoutCommonTopBarBinding) bindings[1]);
        this.listView = ((ListView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Removes the layout marker so that a repeat bind on this root fails the tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so this stays true until the top bar has been
        // flushed.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed local field; other ids return false and request no
                // rebind.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 lands here, raising bit 0x1 on top of whatever is already
                    // set.
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock hands the current bits to this run; a later change starts a
            // new set.
            this.dirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    @NonNull
    public static ActivityMoreSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoreSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes parent and attachToRoot on, so the root gets layout params from that parent.
        return DataBindingUtil.<ActivityMoreSearchResultBinding>inflate(inflater, R.layout.activity_more_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMoreSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoreSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_more_search_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMoreSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoreSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this marker string, including one already bound, makes bind throw.
        if ("layout/activity_more_search_result_0".equals(view.getTag())) {
            return new ActivityMoreSearchResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

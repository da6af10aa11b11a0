/*
 * Binds the my-roadshow activity layout. It exposes an empty-list panel, a hint, apply-roadshow
 * views, a tab strip with a pager, and a nested binding for the included common top bar. The
 * constructor fills these from the nine-slot array that mapBindings builds from the static tables,
 * and it then requests a first pass through invalidateAll. A single lock-guarded flag word records
 * work for executeBindings, which clears the word and then flushes the top bar binding. The top
 * bar is also asked for its own pending state and is invalidated together with this binding.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityMyRoadshowBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView applyRoadshowButton;
    public final TextView applyRoadshowLabel;
    public final TabLayout tabLayout;
    public final LayoutCommonTopBarBinding topBar;
    public final TextView hint;
    public final LinearLayout listEmpty;
    public final LinearLayout roadshowList;
    public final ViewPager viewPager;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Nine slots hold the root in slot 0, the top bar include in slot 1 and the seven
        // id-mapped views in slots 2 to 8.
        includes = new IncludedLayouts(9);
        // Index 0 is the parent slot, the root, and the array of 1 gives the slot for the
        // include's binding.
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        // Each put gives a view id its slot, so the constructor casts bindings[n] to the matching
        // widget type.
        viewsWithIds.put(R.id.ll_list_empty, 2);
        viewsWithIds.put(R.id.tv_hint, 3);
        viewsWithIds.put(R.id.tv_apply_roadshow, 4);
        viewsWithIds.put(R.id.ll_roadshow_list, 5);
        viewsWithIds.put(R.id.tabLayout, 6);
        viewsWithIds.put(R.id.viewPager, 7);
        viewsWithIds.put(R.id.apply_roadshow, 8);
    }

    public ActivityMyRoadshowBinding(DataBindingComponent bindingComponent, View root) {
        // One local field is reserved for observing the included top bar, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // All bits are set at first, and the invalidateAll call before the constructor returns
        // narrows them to the full-invalidation bit, 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.applyRoadshowButton = (TextView) bindings[8];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listEmpty = (LinearLayout) bindings[2];
        this.roadshowList = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is only needed for the bind check, so it is cleared before
        // setRootTag attaches this binding to the root.
        this.rootLayout.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[6];
        this.applyRoadshowLabel = (TextView) bindings[4];
        this.hint = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidation bit; the top bar change bit, 1, is left clear here.
            this.mDirtyFlags = 2L;
        }

        this.topBar.invalidateAll();
        // Schedules executeBindings rather than running it inline.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even with no bits set here, outstanding work in the top bar still reports as pending.
        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id is not handled by this layout.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only observed field, and any other id yields false with no
                // flags changed.
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: starting from 0, a top bar notification with field id 0 sets the
                    // flags to 1, so hasPendingBindings turns true.
                    this.mDirtyFlags = this.mDirtyFlags | 1;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            // The reset happens inside the lock so that concurrent flag updates are neither
            // overwritten nor applied twice.
            this.mDirtyFlags = 0L;
        }

        // Flushes the included binding in the same pass, after this binding's flags are already
        // clear.
        this.topBar.executePendingBindings();
    }

    public static ActivityMyRoadshowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyRoadshowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyRoadshowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_roadshow, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyRoadshowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyRoadshowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated detached, with a null parent and attachToRoot false, and then
        // checked by bind.
        return bind(inflater.inflate(R.layout.activity_my_roadshow, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMyRoadshowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyRoadshowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; anything else throws.
        if (!"layout/activity_my_roadshow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyRoadshowBinding(bindingComponent, view);
        }
    }
}

/*
 * Binds the my-want-ask activity layout to a root layout, a tab strip, a pager and a nested
 * binding for the included common top bar. The constructor maps four slots through mapBindings
 * using the static include entry and id table, clears the root's marker tag and invalidates. Dirty
 * state lives in a lock-guarded flag word. A full invalidation sets bit 2 and a top bar change
 * sets bit 1, and executeBindings resets the word and then runs the top bar's pending bindings.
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

import com.belderen.privateboard.R;

public class ActivityMyWantAskBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LayoutCommonTopBarBinding topBar;
    private long mDirtyFlags;

    static {
        // Four slots: the root in 0, the top bar binding in 1, the tab strip in 2 and the pager in
        // 3.
        includes = new IncludedLayouts(4);
        // Declares that the view in slot 0 contains one include whose binding goes into slot 1,
        // inflated from the top bar layout.
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 2 and 3, after the root and the include.
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityMyWantAskBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, numbered 0, for top bar change notifications.
        super(bindingComponent, root, 1);
        // Every bit starts set; the closing invalidateAll lowers this to 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag served only the bind check and is removed before setRootTag
        // records this binding.
        this.rootLayout.setTag((Object) null);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // Propagates the full invalidation to the included binding, whose flags are separate from
        // these.
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work reported by the top bar makes this binding pending even when its own flags
        // are 0.
        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused with false, since no layout variables are handled here.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field id 0 is handled, as reserved by the constructor; other ids
                // return false.
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: with flags at 0, a top bar change with field id 0 sets them to 1,
                    // and a later invalidateAll overwrites them with 2.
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
            // The snapshot and reset are done together under the lock, so a concurrent setter
            // cannot slip between them.
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Flushing happens after the reset, so the top bar's bindings are brought up to date in
        // this same pass.
        this.topBar.executePendingBindings();
    }

    public static ActivityMyWantAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyWantAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyWantAskBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_want_ask, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyWantAskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyWantAskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_my_want_ask, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMyWantAskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyWantAskBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, or a RuntimeException is thrown.
        if (!"layout/activity_my_want_ask_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyWantAskBinding(bindingComponent, view);
        }
    }
}

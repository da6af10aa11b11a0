/*
 * Binds the activity_want_ask_list layout, whose only named parts are its LinearLayout root and an
 * included top bar. mapBindings fills a two-slot array, with 0 for the root and 1 for the include,
 * and the constructor keeps both. A bitmask guarded by this records pending work: 1 when the top
 * bar signals field 0, 2 after invalidateAll. Rebinding clears the mask and hands off to the top
 * bar.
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

import com.belderen.privateboard.R;

public class ActivityWantAskListBinding extends ViewDataBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutCommonTopBarBinding commonTopBar;
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    static {
        // Two slots: 0 for the root and 1 for the top bar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // No view outside the include is looked up by id, so there is no id table.
        sViewsWithIds = null;
    }
    public ActivityWantAskListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, which is the top bar.
        super(bindingComponent, root, 1);
        // Overwritten with 2 by the invalidateAll call a few lines down.
        this.dirtyFlags = -1L;
        // The casts below rely on slot 1 holding the include binding and slot 0 the root layout.
        Object[] arrobject = ActivityWantAskListBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.commonTopBar = (LayoutCommonTopBarBinding) arrobject[1];
        this.rootLayout = (LinearLayout) arrobject[0];
        // The layout marker in the plain tag has served its purpose once bind has matched it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only change id 0 from the top bar counts; it ORs in bit 1, so after the constructor the mask
     * goes from 2 to 3.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding object, int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        ActivityWantAskListBinding activityWantAskListBinding = this;
        synchronized (activityWantAskListBinding) {
            this.dirtyFlags = this.dirtyFlags | 1L;
            return true;
        }
    }

    public static ActivityWantAskListBinding bind(View view) {
        return ActivityWantAskListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskListBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // A missing or different tag, for example a view inflated from another layout, ends here
        // with the tag in the message.
        if (! "layout/activity_want_ask_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWantAskListBinding(dataBindingComponent, view);
    }

    public static ActivityWantAskListBinding inflate(LayoutInflater layoutInflater) {
        return ActivityWantAskListBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskListBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent object) {
        // The null parent and false flag give a detached root without container layout params.
        return ActivityWantAskListBinding.bind(layoutInflater.inflate(R.layout.activity_want_ask_list, null, false), object);
    }

    public static ActivityWantAskListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return ActivityWantAskListBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent object) {
        // The cast holds because the layout resource names this binding type.
        return (ActivityWantAskListBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_want_ask_list, viewGroup, bl, object);
    }

    @Override
    protected void executeBindings() {
        ActivityWantAskListBinding activityWantAskListBinding = this;
        synchronized (activityWantAskListBinding) {
            // Reset under the lock so concurrent change callbacks can't be lost between read and
            // clear.
            long l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The top bar holds the only bindings left to run.
        this.commonTopBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        ActivityWantAskListBinding activityWantAskListBinding = this;
        synchronized (activityWantAskListBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A zero mask alone doesn't settle it; the nested binding is asked too.
        if (!this.commonTopBar.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        ActivityWantAskListBinding activityWantAskListBinding = this;
        synchronized (activityWantAskListBinding) {
            // Forces the mask to exactly 2 whatever was pending before.
            this.dirtyFlags = 2L;
        }
        this.commonTopBar.invalidateAll();
        // Asks for a later rebind; it doesn't bind on this call.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Any index other than 0 is not a field this class watches.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding)object, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // No variables are declared, so false is returned for any id.
        return false;
    }
}

/*
 * Binds the activity_add_imfriends layout to typed view fields: a root LinearLayout, an included
 * common top bar, a TabLayout and a ViewPager. The static tables tell mapBindings which array slot
 * each view lands in, and the constructor copies those slots into final fields before calling
 * invalidateAll to schedule a first pass. Rebinding holds no data of its own. A single dirtyFlags
 * word, guarded by the instance lock, records pending work, and executeBindings clears it and then
 * forwards to the top bar's own binding.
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

public class ActivityAddImfriendsBinding extends ViewDataBinding {

    /**
     * Slot count 4 covers the root LinearLayout (0), the included top bar (1), the tab layout (2)
     * and the view pager (3); the include is registered under slot 0 because the root view
     * contains it.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIds.put(R.id.tabLayout, 2);
        viewIds.put(R.id.viewpager, 3);
    }

    public final TabLayout tabLayout;
    public final LayoutCommonTopBarBinding topBar;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to bit 2; bit 1 is added whenever the top bar reports a change.
     */
    private long dirtyFlags = -1L;

    public ActivityAddImfriendsBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 tells ViewDataBinding that one local field is observed: the top bar, handled as
        // local id 0 in onFieldChange.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewIds);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout's marker tag once mapping has used it; setRootTag below records this
        // binding on the passed view instead.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.setRootTag(view);
        // Marks everything stale and requests a rebind, so the included top bar is bound on the
        // next pass.
        this.invalidateAll();
    }

    public static ActivityAddImfriendsBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddImfriendsBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_imfriends, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddImfriendsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddImfriendsBinding inflate(LayoutInflater layoutInflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view receives no layout params from one, and then
        // goes through bind for the tag check.
        return bind(layoutInflater.inflate(R.layout.activity_add_imfriends, null, false), bindingComponent);
    }

    public static ActivityAddImfriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddImfriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout fails here with a RuntimeException naming
        // its actual tag; a null tag fails the same way.
        if (!"layout/activity_add_imfriends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAddImfriendsBinding(bindingComponent, view);
        }
    }

    /**
     * Marks this binding and the top bar stale together before asking for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reads its own flags under the lock, then asks the top bar outside it; the result is true if
     * either one has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This layout declares no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a change reported during the pass sets
     * bits again for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.topBar.executePendingBindings();
    }
}

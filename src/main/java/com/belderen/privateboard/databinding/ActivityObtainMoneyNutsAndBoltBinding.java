/*
 * Binds the obtain-money layout, which maps a list view and a nested binding for the included
 * common top bar. The constructor resolves a three-slot array through mapBindings from the static
 * include entry and id table, clears the root's tag, attaches itself to the root and invalidates.
 * The lock-guarded dirty flags are set by invalidateAll and by top bar changes, read by
 * hasPendingBindings together with the top bar's own state, and cleared by executeBindings before
 * the top bar is flushed.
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
import android.widget.ListView;

import com.belderen.privateboard.R;

public class ActivityObtainMoneyNutsAndBoltBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ListView listView;
    public final LayoutCommonTopBarBinding topBar;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Three slots: the root at 0, the included top bar binding at 1 and the list view at 2.
        includes = new IncludedLayouts(3);
        // The root at slot 0 holds one include, whose binding is stored at slot 1 and built from
        // the top bar layout.
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        // The list view is the only id-mapped view and takes the last slot, 2.
        viewsWithIds.put(R.id.listView, 2);
    }

    public ActivityObtainMoneyNutsAndBoltBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 reserves observed-field id 0, which onFieldChange hands to the top bar
        // handler.
        super(bindingComponent, root, 1);
        // Starts fully set until the invalidateAll call at the end of the constructor replaces it
        // with 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listView = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's marker tag once the slots are filled; setRootTag then associates this
        // binding with the root.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; bit 1 is reserved for top bar changes.
            this.mDirtyFlags = 2L;
        }

        // The top bar binding is invalidated too, because its own flags would otherwise stay
        // clear.
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A binding counts as pending while either its own flags or the top bar's state show
        // outstanding work.
        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so any id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar slot reserved in the constructor; every other id
                // yields false.
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: after a pass leaves the flags at 0, a top bar change with field id
                    // 0 raises them to 1, and the next executeBindings clears them.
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
            // Read and reset under one lock, so flag bits set by another thread between the two
            // steps are not lost.
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the top bar's pending bindings once this binding's flags have been cleared.
        this.topBar.executePendingBindings();
    }

    public static ActivityObtainMoneyNutsAndBoltBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityObtainMoneyNutsAndBoltBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityObtainMoneyNutsAndBoltBinding) DataBindingUtil.inflate(inflater, R.layout.activity_obtain_money_nuts_and_bolt, root, attachToRoot, bindingComponent);
    }

    public static ActivityObtainMoneyNutsAndBoltBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityObtainMoneyNutsAndBoltBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_obtain_money_nuts_and_bolt, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityObtainMoneyNutsAndBoltBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityObtainMoneyNutsAndBoltBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's marker tag is rejected with a RuntimeException.
        if (!"layout/activity_obtain_money_nuts_and_bolt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityObtainMoneyNutsAndBoltBinding(bindingComponent, view);
        }
    }
}

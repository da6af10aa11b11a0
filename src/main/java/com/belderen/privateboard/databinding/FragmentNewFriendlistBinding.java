/*
 * Binds the fragment_new_friendlist layout to typed view references: a text view and a list view
 * found by id, plus a private root LinearLayout. The static id table tells mapBindings which array
 * slot each view lands in, and the constructor casts those slots into fields. The layout declares
 * no variables or observable fields, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a flag. Callers get instances through inflate or bind, and
 * both reach the constructor only after the root tag matches this layout.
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
import android.widget.TextView;

import com.belderen.privateboard.R;

public class FragmentNewFriendlistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array from mapBindings: isData goes to 1 and
     * shiplistview to 2, and slot 0 holds the root, which is why the constructor passes a size of
     * 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView tvEmpty;
    public final ListView listView;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.isData,1);
        sViewsWithIds.put(R.id.shiplistview,2);
    }

    public FragmentNewFriendlistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The view with id isData lands in slot 1 and becomes tvEmpty; if the layout gives these
        // ids another widget type, the casts here fail with a ClassCastException.
        this.tvEmpty = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout tag, which bind has already checked, before setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    public static FragmentNewFriendlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewFriendlistBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_new_friendlist, null, false), bindingComponent);
    }

    public static FragmentNewFriendlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewFriendlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentNewFriendlistBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_friendlist, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewFriendlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewFriendlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails just like a mismatched one, because equals is called on the literal;
        // the message then shows the tag that was found, for example null.
        if (!"layout/fragment_new_friendlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewFriendlistBinding(bindingComponent, view);
    }
}

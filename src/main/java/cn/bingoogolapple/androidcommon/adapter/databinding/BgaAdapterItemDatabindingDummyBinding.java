/*
 * Wraps the single inflated view of the dummy item layout and holds its three variables. The shown
 * code only stores these variables and never applies them to a view, and executeBindings does
 * nothing but clear the dirty flags. A binding is made in one of two ways: through the inflate
 * overloads, which use the layout id, or through bind() on a view that is already inflated and
 * whose tag names this layout. The constructor maps the view, attaches the binding to the root and
 * calls invalidateAll, so a rebind is pending from the moment the binding is built.
 */
package cn.bingoogolapple.androidcommon.adapter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for the bga-adapter library's layout bga_adapter_item_databinding_dummy: one bare View
 * and the three variables its data block declares (viewHolder, model, itemEventHandler). The
 * binding compiler writes it into the app that uses the library; nothing in the layout reads the
 * variables.
 */
public class BgaAdapterItemDatabindingDummyBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no views that need lookup by id, so
     * mapBindings only has the root to find.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final View mboundView0;
    // variables
    private cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder mViewHolder;
    /**
     * Typed as Object, so setModel and setItemEventHandler accept any value and their casts in
     * setVariable cannot fail.
     */
    private Object mModel;
    private Object mItemEventHandler;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BgaAdapterItemDatabindingDummyBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to the ViewDataBinding constructor is the number of observed local fields,
        // which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Asks mapBindings for one view, so bindings holds a single entry at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        // Clears the layout tag that bind() checked before calling this constructor.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so it can be found from the view later.
        setRootTag(root);
        // Leaves a rebind pending until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true; executeBindings sets it
            // back to 0.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so the flags are read
        // consistently across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewHolder :
                // Throws ClassCastException if the value passed under BR.viewHolder is not a
                // BGABindingViewHolder.
                setViewHolder((cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder) variable);
                return true;
            case BR.model :
                setModel((Object) variable);
                return true;
            case BR.itemEventHandler :
                setItemEventHandler((Object) variable);
                return true;
        }
        // Unknown ids, BR._all among them, return false, which tells the caller this layout has no
        // such variable.
        return false;
    }

    /**
     * The setters only store the value; none of them touches mDirtyFlags or requests a rebind.
     */
    public void setViewHolder(cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }
    public cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder getViewHolder() {
        return mViewHolder;
    }
    public void setModel(Object Model) {
        this.mModel = Model;
    }
    public Object getModel() {
        return mModel;
    }
    public void setItemEventHandler(Object ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
    }
    public Object getItemEventHandler() {
        return mItemEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock; nothing in this method uses them to
        // update a view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BgaAdapterItemDatabindingDummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BgaAdapterItemDatabindingDummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, honours attachToRoot and
        // builds the binding for the layout id.
        return DataBindingUtil.<BgaAdapterItemDatabindingDummyBinding>inflate(inflater, R.layout.bga_adapter_item_databinding_dummy, root, attachToRoot, bindingComponent);
    }
    public static BgaAdapterItemDatabindingDummyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BgaAdapterItemDatabindingDummyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the layout's root are not applied, and
        // then goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.bga_adapter_item_databinding_dummy, null, false), bindingComponent);
    }
    public static BgaAdapterItemDatabindingDummyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BgaAdapterItemDatabindingDummyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact layout string; a view inflated from any other layout makes
        // this throw.
        if (!"layout/bga_adapter_item_databinding_dummy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BgaAdapterItemDatabindingDummyBinding(bindingComponent, view);
    }
}

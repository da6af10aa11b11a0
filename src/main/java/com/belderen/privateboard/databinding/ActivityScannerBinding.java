/*
 * Binds the scanner screen: a SurfaceView, a ViewfinderView and the shared top bar include, under
 * a LinearLayout root. The constructor fills four slots from the include and id tables, stores
 * them in fields and calls invalidateAll, which also invalidates the top bar. No variables exist,
 * so a rebind here only clears this binding's flags and runs the top bar's pending bindings.
 * hasPendingBindings stays true while either side has work queued.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.zxing.view.ViewfinderView;

public class ActivityScannerBinding extends ViewDataBinding {
    /**
     * Four slots: the root at 0, the top bar at 1, the SurfaceView at 2 and the ViewfinderView at
     * 3.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewIds;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final SurfaceView scannerView;
    public final ViewfinderView viewfinderView;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{
                R.layout.layout_common_top_bar
        });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scanner_view, 2);
        // The viewfinderView field receives the view whose id is viewfinder_content.
        viewIds.put(R.id.viewfinder_content, 3);
    }

    public ActivityScannerBinding(DataBindingComponent bindingComponent, View root) {
        // Passes one observed local field, which onFieldChange handles as id 0 for the top bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, includedLayouts,
                        viewIds);
        this.layoutCommonTopBar = ((LayoutCommonTopBarBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.scannerView = ((SurfaceView) bindings[2]);
        // If the view in slot 3 is not a ViewfinderView, this cast throws ClassCastException.
        this.viewfinderView = ((ViewfinderView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityScannerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScannerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScannerBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_scanner, root, attachToRoot, bindingComponent);
    }

    public static ActivityScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScannerBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the tag and build the
        // binding.
        return bind(inflater.inflate(R.layout.activity_scanner, null, false), bindingComponent);
    }

    public static ActivityScannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag stops construction with a RuntimeException.
        if (!"layout/activity_scanner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScannerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks the whole binding invalid; bit 0 is kept for top bar notices.
            this.dirtyFlags = 2L;
        }
        // The nested binding is invalidated too, since this class binds nothing itself and its
        // rebind pass only drives the top bar.
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutCommonTopBar.hasPendingBindings()) {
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
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0 (value 1) flags a top bar change, and returning true asks the library
                    // to schedule a rebind.
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flushing the nested binding is the entire bind step for this screen.
        this.layoutCommonTopBar.executePendingBindings();
    }
}

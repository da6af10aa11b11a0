/*
 * Keeps references to a web page screen built from the activity_web_view layout: a RelativeLayout
 * root with the shared top bar, a SimpleWebView and a ProgressBar. mapBindings places them in four
 * slots, which the constructor casts into fields. Change tracking is a long mask under this: the
 * top bar signalling field 0 sets bit 1, invalidateAll sets it to 2, and executeBindings clears it
 * before asking the top bar to run its own pending work.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.SimpleWebView;

public class ActivityWebViewBinding extends ViewDataBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final ProgressBar progressBar;
    public final SimpleWebView webView;
    /**
     * Unlike most layouts here, the root is a RelativeLayout, so slot 0 is cast to that type.
     */
    private final RelativeLayout rootLayout;
    private long dirtyFlags;
    static {
        // Four slots: root 0, top bar 1, web view 2, progress bar 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The webview id goes to slot 2 and the progressbar id in the next line goes to slot 3.
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }
    public ActivityWebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 1 makes room for one observed local field, the top bar at index 0.
        super(bindingComponent, root, 1);
        // Every bit is set until the constructor's last call replaces the value with 2.
        this.dirtyFlags = -1L;
        // If the layout and this table disagree, the casts below throw ClassCastException.
        Object[] arrobject = ActivityWebViewBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonTopBar = (LayoutCommonTopBarBinding) arrobject[1];
        this.rootLayout = (RelativeLayout) arrobject[0];
        // The root tag carried the layout marker that bind matched; clearing it leaves no stale
        // marker on the view.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) arrobject[3];
        this.webView = (SimpleWebView) arrobject[2];
        // Stores this binding on root so it can be found from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Change id 0 from the top bar ORs bit 1 into the mask and returns true, which requests a
     * rebind; any other id is ignored and returns false.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding object, int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        ActivityWebViewBinding activityWebViewBinding = this;
        synchronized (activityWebViewBinding) {
            this.dirtyFlags = this.dirtyFlags | 1L;
            return true;
        }
    }

    public static ActivityWebViewBinding bind(View view) {
        return ActivityWebViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebViewBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // For a null tag, equals simply returns false, so the error message shows null.
        if (! "layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(dataBindingComponent, view);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater layoutInflater) {
        return ActivityWebViewBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebViewBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent object) {
        // No parent is given, so the root is not attached and gets no container layout params.
        return ActivityWebViewBinding.bind(layoutInflater.inflate(R.layout.activity_web_view, null, false), object);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return ActivityWebViewBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent object) {
        // The view is added to viewGroup only if bl is true; the result is cast to this type.
        return (ActivityWebViewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_web_view, viewGroup, bl, object);
    }

    @Override
    protected void executeBindings() {
        ActivityWebViewBinding activityWebViewBinding = this;
        synchronized (activityWebViewBinding) {
            // Both steps stay inside the lock so a change arriving mid-bind sets a fresh bit for
            // the next pass.
            long l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Forwards to the top bar, which holds all remaining binding work.
        this.commonTopBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        ActivityWebViewBinding activityWebViewBinding = this;
        synchronized (activityWebViewBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Read outside the lock; this reports the top bar's own pending state.
        if (!this.commonTopBar.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        ActivityWebViewBinding activityWebViewBinding = this;
        synchronized (activityWebViewBinding) {
            // The value is replaced, so any earlier bit 1 is absorbed into the full invalidation.
            this.dirtyFlags = 2L;
        }
        this.commonTopBar.invalidateAll();
        // Queues executeBindings for later rather than running it here.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Index 0 is the top bar; other indexes are not observed.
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
        // The layout declares no variables, so every id returns false.
        return false;
    }
}

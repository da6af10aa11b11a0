/*
 * Binds the activity_audio_buy_series layout: four TextViews for name, count, price and affirm,
 * plus the included top bar binding, all placed by mapBindings into slots 0 to 5 during
 * construction. Because no variables are declared, the binding never writes text itself; rebinding
 * only clears mDirtyFlags and flushes the included top bar. invalidateAll, onChangeCommonTopBar,
 * hasPendingBindings and executeBindings share that flag word under the instance lock. Instances
 * come from inflate or bind, and bind checks the root tag first.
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
import android.widget.TextView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_audio_buy_series: the included layout_common_top_bar and 4 views looked up
 * by id.
 */
public class ActivityAudioBuySeriesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total: root 0, top bar 1, and the four TextViews at 2 to 5.
        sIncludes = new IncludedLayouts(6);
        // The top bar include is a child of slot 0 and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each text view id maps to the slot the constructor reads, so tv_affirm, for example,
        // must stay at slot 5 in both places.
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_affirm, 5);
    }

    public final LayoutCommonTopBarBinding commonTopBar;
    public final TextView tvAffirm;
    public final TextView tvCount;
    public final TextView tvName;
    public final TextView tvPrice;
    private final LinearLayout mboundView0;
    /**
     * The initial -1 is replaced by 0x2 in invalidateAll; later, 0x1 marks a top bar change.
     */
    private long mDirtyFlags = -1;

    public ActivityAudioBuySeriesBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, and field 0 is commonTopBar.
        super(bindingComponent, root, 1);
        // Every slot must hold an element of the cast type, or construction throws a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root element's layout tag once mapBindings has finished with it.
        this.mboundView0.setTag(null);
        this.tvAffirm = (TextView) bindings[5];
        this.tvCount = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        this.tvPrice = (TextView) bindings[4];
        setRootTag(root);
        // Must run after the field assignments, since it calls commonTopBar.invalidateAll.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, invalidates the top bar, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        commonTopBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's flags are nonzero or the top bar still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Dispatches local field 0 to the top bar handler and returns false for any other id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonTopBar(LayoutCommonTopBarBinding CommonTopBar, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification sets 0x1; a narrower field id is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock before working, so a change made meanwhile is kept for the
     * next pass; the TextViews themselves are never written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        commonTopBar.executePendingBindings();
    }

    /**
     * Uses the default component; when attachToRoot is false, root only supplies layout params.
     */
    public static ActivityAudioBuySeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioBuySeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAudioBuySeriesBinding>inflate(inflater, R.layout.activity_audio_buy_series, root, attachToRoot, bindingComponent);
    }

    public static ActivityAudioBuySeriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and binds the result through the tag check.
     */
    public static ActivityAudioBuySeriesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_audio_buy_series, null, false), bindingComponent);
    }

    public static ActivityAudioBuySeriesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAudioBuySeriesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including one with a null tag, makes
        // bind throw a RuntimeException.
        if (!"layout/activity_audio_buy_series_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioBuySeriesBinding(bindingComponent, view);
    }
}

/*
 * Binds activity_my_point to four typed views under a LinearLayout root, with no includes and no
 * variables. mapBindings fills a five-slot array from the id table, and the constructor reads it
 * once. Nothing is observed, so only invalidateAll sets dirtyFlags and only executeBindings clears
 * it, with no views to update.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityMyPointBinding extends ViewDataBinding {

    /**
     * No include is declared, so mapBindings gets null here and only the id map decides slots.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 hold the title layout, title text, point text and transfer layout; slot 0
        // is the root.
        viewIdMap.put(R.id.layout_title, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.my_point, 3);
        viewIdMap.put(R.id.rl_TransferAccount, 4);
    }

    public final RelativeLayout titleLayout;
    public final LinearLayout rootLayout;
    /**
     * Starts with all bits set; the only bit used afterwards is 0x1 from invalidateAll.
     */
    private long dirtyFlags = -1L;
    public final RelativeLayout transferAccountLayout;
    public final TextView myPointText;
    public final TextView titleText;

    public ActivityMyPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clearing the marker means bind rejects this root from now on.
        this.rootLayout.setTag(null);
        this.titleLayout = ((RelativeLayout) bindings[1]);
        this.myPointText = ((TextView) bindings[3]);
        this.transferAccountLayout = ((RelativeLayout) bindings[4]);
        this.titleText = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is no included binding to forward to, so only this binding's own bit is set.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false once executeBindings has run and nothing has invalidated since.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing is the whole pass, because no view in this layout takes a bound value.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that parent and attachToRoot are applied.
        return DataBindingUtil.<ActivityMyPointBinding>inflate(inflater, R.layout.activity_my_point, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_my_point, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPointBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag makes bind throw, with that tag in the message.
        if ("layout/activity_my_point_0".equals(view.getTag())) {
            return new ActivityMyPointBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Gives screens typed access to the shared top bar's root, inner bar, back button, title, text and
 * icon actions, and the label view under the bar. A caller inflates the layout or wraps an
 * inflated view, and the constructor fills all fourteen fields from one mapBindings pass. The
 * binding then only tracks a single dirty flag. Setting visibility, text or click listeners on
 * these views is left to the screens that hold the binding.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Binding for R.layout.layout_common_top_bar, the top bar most screens include: back button,
 * title, the right-hand actions a screen shows when it needs them (all gone at first) and the
 * line under the bar. No variables.
 */
public class LayoutCommonTopBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 13 in the order the constructor reads them. Slot 0 is the
        // root, found through its layout tag rather than through this table.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.tv_complaint, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        // Two field names differ from their ids: searchButton is filled from R.id.iv_search in
        // slot 9, and ivMore from R.id.friend_more in slot 10.
        sViewsWithIds.put(R.id.friend_more, 10);
        sViewsWithIds.put(R.id.private_chat_detail, 11);
        sViewsWithIds.put(R.id.group_detail, 12);
        sViewsWithIds.put(R.id.title_bar_label, 13);
    }
    // views
    public final android.widget.LinearLayout topBarRoot;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvRight;
    public final android.widget.TextView tvEdit;
    public final android.widget.TextView tvComplaint;
    public final android.widget.ImageView ivRight;
    public final android.widget.ImageView share;
    public final android.widget.ImageView searchButton;
    public final android.widget.ImageView ivMore;
    public final android.widget.ImageView privateChatDetail;
    public final android.widget.ImageView groupDetail;
    public final android.view.View titleBarLabel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCommonTopBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 14 is the root plus the thirteen mapped ids, so the array indexes 0 to 13 all
        // exist and every cast below finds its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.topBarRoot = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapping, because mapBindings needs it to place the root at
        // index 0.
        this.topBarRoot.setTag(null);
        this.titleBar = (android.widget.RelativeLayout) bindings[1];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvRight = (android.widget.TextView) bindings[4];
        this.tvEdit = (android.widget.TextView) bindings[5];
        this.tvComplaint = (android.widget.TextView) bindings[6];
        this.ivRight = (android.widget.ImageView) bindings[7];
        this.share = (android.widget.ImageView) bindings[8];
        this.searchButton = (android.widget.ImageView) bindings[9];
        this.ivMore = (android.widget.ImageView) bindings[10];
        this.privateChatDetail = (android.widget.ImageView) bindings[11];
        this.groupDetail = (android.widget.ImageView) bindings[12];
        this.titleBarLabel = (android.view.View) bindings[13];
        setRootTag(root);
        // Leaves the binding dirty at once, so hasPendingBindings returns true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones starting value with a single bit; hasPendingBindings only
            // tests for nonzero, so either value reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and leaves the views unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the zero observed fields passed to super, so no field change
        // ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step; there are no expressions to
            // apply afterwards.
            mDirtyFlags = 0;
        }
    }

    public static LayoutCommonTopBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCommonTopBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, and attachToRoot decides whether the
        // view is added to it.
        return DataBindingUtil.<LayoutCommonTopBarBinding>inflate(inflater, R.layout.layout_common_top_bar, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommonTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCommonTopBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not resolved against any
        // container until the caller adds it.
        return bind(inflater.inflate(R.layout.layout_common_top_bar, null, false), bindingComponent);
    }
    public static LayoutCommonTopBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCommonTopBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a top bar view already wrapped
        // once, or any other layout's root, is rejected.
        if (!"layout/layout_common_top_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCommonTopBarBinding(bindingComponent, view);
    }
}

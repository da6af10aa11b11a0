/*
 * Gives typed access to the six identified views of the fragment_chats layout plus its root
 * LinearLayout: a LinearLayout, a TextView, two ImageViews, a plain View and a FrameLayout. The id
 * table assigns slots 1 to 6, mapBindings fills a seven-element array, and the constructor casts
 * each slot to its field. With no variables or observed fields, the remaining overrides only keep
 * the pending-rebind flag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class FragmentChatsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the six ids here take slots 1 to 6, which matches the array
     * length of 7 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_top_bar, 1);
        sViewsWithIds.put(R.id.tv_message_nums, 2);
        sViewsWithIds.put(R.id.iv_contacts, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.view_top_divider, 5);
        sViewsWithIds.put(R.id.rong_content, 6);
    }
    public final ImageView ivContacts;
    public final ImageView ivSearch;
    public final LinearLayout llTopBar;
    private final LinearLayout rootLayout;
    public final FrameLayout rongContent;
    public final TextView tvMessageNums;
    /**
     * Typed as a plain View, so only View methods are available without a further cast.
     */
    public final View viewTopDivider;
    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1. Any non-zero value
     * reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivContacts = (ImageView) bindings[3];
        this.ivSearch = (ImageView) bindings[4];
        this.llTopBar = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag once bind has accepted the view.
        this.rootLayout.setTag(null);
        this.rongContent = (FrameLayout) bindings[6];
        this.tvMessageNums = (TextView) bindings[2];
        this.viewTopDivider = (View) bindings[5];
        // Attaches this binding to the root so it can be recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever used, since no variables add further bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns false only after executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so each id is refused with false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentChatsBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatsBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding for R.layout.fragment_chats.
        return (FragmentChatsBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_chats, root, attachToRoot, bindingComponent);
    }

    public static FragmentChatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatsBinding inflate(LayoutInflater inflater,
                                               DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so bind sees the root's own tag.
        return bind(inflater.inflate(R.layout.fragment_chats, null, false),
                bindingComponent);
    }

    public static FragmentChatsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatsBinding bind(View view,
                                            DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag was already cleared by an earlier bind,
        // fails this check and throws.
        if (!"layout/fragment_chats_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new FragmentChatsBinding(bindingComponent, view);
    }
}

/*
 * Binds activity_bank_card_list, exposing a header text view, a list view and the included top bar
 * as fields. A view comes in through inflate or bind, its root tag is checked, and the constructor
 * maps four slots before requesting a rebind. With only one include, mDirtyFlags uses two bits:
 * 0x1 when the top bar reports a change and 0x2 for a full invalidation. executeBindings clears
 * the flags under the lock and runs the top bar's pending bindings.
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

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_bank_card_list: the included layout_common_top_bar and 2 views looked up by
 * id.
 */
public class ActivityBankCardListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the single include at 1, and the two id-matched views at 2
        // and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_text, 2);
        sViewsWithIds.put(R.id.list_view, 3);
    }

    public final LayoutCommonTopBarBinding commonTopBar;
    public final TextView headText;
    public final ListView listView;
    private final LinearLayout mboundView0;
    /**
     * -1 sets all bits; the bits that matter are 0x1 for the top bar and 0x2 for invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityBankCardListBinding(DataBindingComponent bindingComponent, View root) {
        // One local field id, 0, for the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.headText = (TextView) bindings[2];
        this.listView = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's layout tag is cleared, bind rejects this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit here, one step lower than on screens with two
            // includes.
            mDirtyFlags = 0x2L;
        }
        commonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A stale top bar counts as pending even when this object's flags are 0.
        if (commonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 exists; any other id reports no change.
                return onChangeCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonTopBar(LayoutCommonTopBarBinding CommonTopBar, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the top bar sets bit 0x1 and returns true so a rebind
            // follows.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset in the same lock as the read, so a concurrent change is not lost.
            mDirtyFlags = 0;
        }
        // All binding work belongs to the top bar include.
        commonTopBar.executePendingBindings();
    }

    public static ActivityBankCardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding from the layout id and may attach to root.
        return DataBindingUtil.<ActivityBankCardListBinding>inflate(inflater, R.layout.activity_bank_card_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankCardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the view in bind.
        return bind(inflater.inflate(R.layout.activity_bank_card_list, null, false), bindingComponent);
    }

    public static ActivityBankCardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/activity_bank_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardListBinding(bindingComponent, view);
    }
}

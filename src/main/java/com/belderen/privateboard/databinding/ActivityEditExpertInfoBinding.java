/*
 * Binds the activity_edit_expert_info layout and exposes its views as public fields: four
 * EditTexts, a sort RelativeLayout, an ImageView, two TextViews and the included top bar. The
 * static id table decides which of ten array slots each view lands in, and the constructor casts
 * each slot back out. With no variables declared, the only bookkeeping is mDirtyFlags and the top
 * bar binding's pending work, which every lifecycle method forwards to.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityEditExpertInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final TextView dollarText;
    public final ImageView enterImage;
    public final EditText introEdit;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final EditText majorEdit;
    public final TextView masterClassifyName;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final EditText paymentEdit;
    public final RelativeLayout sortLayout;
    public final EditText titleEdit;

    static {
        // Ten slots: 0 is the root, 1 the include, and 2 to 9 the ids listed below, in order.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewsWithIds = new SparseIntArray();
        // Field names differ from ids: title fills titleEdit, major majorEdit, intro introEdit,
        // sort sortLayout, enter1 enterImage, dollar dollarText and payment paymentEdit.
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.major, 3);
        viewsWithIds.put(R.id.intro, 4);
        viewsWithIds.put(R.id.sort, 5);
        viewsWithIds.put(R.id.enter1, 6);
        viewsWithIds.put(R.id.masterClassifyName, 7);
        viewsWithIds.put(R.id.dollar, 8);
        viewsWithIds.put(R.id.payment, 9);
    }

    public ActivityEditExpertInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count 10 matches the IncludedLayouts size and covers every index cast below, up to
        // slot 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.dollarText = (TextView) bindings[8];
        this.enterImage = (ImageView) bindings[6];
        this.introEdit = (EditText) bindings[4];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.majorEdit = (EditText) bindings[3];
        this.masterClassifyName = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag keeps a second bind on the same view from passing the tag check.
        this.mboundView0.setTag(null);
        this.paymentEdit = (EditText) bindings[9];
        this.sortLayout = (RelativeLayout) bindings[5];
        this.titleEdit = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full invalidation, and any nonzero value reports pending bindings until
            // executeBindings resets it.
            this.mDirtyFlags = 2;
        }
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags only; after it, the include is asked about its own pending
        // state.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
        // No variable ids exist for this layout, so each call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Field id 0 from the top bar sets bit value 1 and returns true, which has a rebind
        // requested. Other ids change nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeros the flags in one locked step, then flushes the included top bar, the
            // only part with bindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityEditExpertInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditExpertInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag and casts its
        // result to this type.
        return (ActivityEditExpertInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_expert_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditExpertInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditExpertInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_expert_info, null, false), bindingComponent);
    }

    public static ActivityEditExpertInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditExpertInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_edit_expert_info_0". Otherwise a
        // RuntimeException reports the tag found, which is null for a view already bound.
        if ("layout/activity_edit_expert_info_0".equals(view.getTag())) {
            return new ActivityEditExpertInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

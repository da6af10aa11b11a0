/*
 * Binds the activity_send_group_peak layout to typed fields: amount, count and message edit boxes,
 * their row layouts, several text labels, a send view and the common top bar. mapBindings fills a
 * 14-slot array from the static include and id tables, and the constructor casts each slot into
 * its field. No variables are declared, so mDirtyFlags only marks a full rebind (0x2) or a top-bar
 * change (0x1); executeBindings clears it and then flushes the top bar. Instances are created
 * through inflate or bind, and bind first checks the root view's tag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class ActivitySendGroupPeakBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: root at 0, the top bar include at 1, and twelve id-mapped views at 2 to
        // 13.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include is a direct child of the root (slot 0) and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        // Field names do not follow these ids: btn_putin at 13 becomes btnSend, tv_peak_amount_pin
        // at 4 becomes randomModeTip, tv_peak_amount at 5 becomes commonModeTip, and tv_peak_type
        // at 7 becomes tvPeakTypeDesc.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belderen.privateboard.R.id.pop_message, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.ll_peak_amount_layout, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_peak_amount_pin, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_peak_amount, 5);
        sViewsWithIds.put(com.belderen.privateboard.R.id.et_peak_amount, 6);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_peak_type, 7);
        sViewsWithIds.put(com.belderen.privateboard.R.id.et_peak_num, 8);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_group_member_num, 9);
        sViewsWithIds.put(com.belderen.privateboard.R.id.ll_peak_num_layout, 10);
        sViewsWithIds.put(com.belderen.privateboard.R.id.et_peak_message, 11);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_amount_for_show, 12);
        // Slot 13 is cast to TextView, so the view under btn_putin must be a TextView or a
        // subclass.
        sViewsWithIds.put(com.belderen.privateboard.R.id.btn_putin, 13);
    }
    // views
    public final android.widget.TextView btnSend;
    public final android.widget.EditText etPeakAmount;
    public final android.widget.EditText peakMessageEdit;
    public final android.widget.EditText etPeakNumber;
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding topBar;
    public final android.widget.LinearLayout peakAmountLayout;
    public final android.widget.LinearLayout peakNumLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView popMessage;
    public final android.widget.TextView tvAmountForShow;
    public final android.widget.TextView groupMemberNum;
    public final android.widget.TextView commonModeTip;
    public final android.widget.TextView randomModeTip;
    public final android.widget.TextView tvPeakTypeDesc;

    public ActivitySendGroupPeakBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Reserves one observed local field, index 0, for the top bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnSend = (android.widget.TextView) bindings[13];
        this.etPeakAmount = (android.widget.EditText) bindings[6];
        this.peakMessageEdit = (android.widget.EditText) bindings[11];
        this.etPeakNumber = (android.widget.EditText) bindings[8];
        this.topBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.peakAmountLayout = (android.widget.LinearLayout) bindings[3];
        this.peakNumLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping has read it.
        this.rootLayout.setTag(null);
        this.popMessage = (android.widget.TextView) bindings[2];
        this.tvAmountForShow = (android.widget.TextView) bindings[12];
        this.groupMemberNum = (android.widget.TextView) bindings[9];
        this.commonModeTip = (android.widget.TextView) bindings[5];
        this.randomModeTip = (android.widget.TextView) bindings[4];
        this.tvPeakTypeDesc = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Done after every field is set, since it calls into topBar and requests the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so whatever they held, including the initial all-ones,
                // becomes exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        // The top bar tracks its own state and is invalidated separately.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this is 0x2, so pending work is reported until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work waiting only in the top bar.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout has no variables, so every id gets false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the top bar; any other local field index falls through to false.
                return onChangeLayoutCommon((com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Field id 0 ORs in 0x1 and returns true, which leads the library to schedule a rebind;
        // other field ids change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Flags are copied and zeroed in one locked step, so a change landing mid-pass stays set
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The top bar's pending bindings are flushed here, since this layout has no expressions of
        // its own.
        topBar.executePendingBindings();
    }

    public static ActivitySendGroupPeakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendGroupPeakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySendGroupPeakBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_group_peak,
                root, attachToRoot, bindingComponent);
    }

    public static ActivitySendGroupPeakBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendGroupPeakBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then passes the result to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_send_group_peak, null, false), bindingComponent);
    }

    public static ActivitySendGroupPeakBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendGroupPeakBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; a null or foreign tag throws RuntimeException
        // quoting the tag, and a null view throws at getTag.
        if (!"layout/activity_send_group_peak_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendGroupPeakBinding(bindingComponent, view);
    }

    // dirty flag: 0x1 top bar changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds typed references to the views of the activity_personal_data layout and keeps the included
 * common top bar's binding in step with this one. The constructor maps the inflated tree into 35
 * slots, using the static include table and the id-to-slot table, and then casts each slot into a
 * public field. The class has no variables of its own, so its dirty flags only track a full
 * invalidation and changes reported by the top bar. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flags first and then pass the same step on to the top
 * bar binding. The static inflate and bind methods are the entry points, and bind rejects any view
 * whose tag is not this layout's marker.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.FlowLayout;

public class ActivityPersonalDataBinding extends ViewDataBinding {
    /**
     * Records that slot 0 contains the top bar include. It is built once in the static block and
     * handed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Every entry must agree with the cast
     * the constructor applies to that slot.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etIntro;
    public final FlowLayout flCanProvide;
    public final FlowLayout flWantGet;
    public final SimpleDraweeView ivAvatar;
    /**
     * A value of 2 means a full rebind, bit 1 means the top bar reported field 0, and zero means
     * nothing is pending.
     */
    private long mDirtyFlags;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final LinearLayout mboundView1;
    public final LinearLayout llArea;
    public final LinearLayout llCampany;
    public final LinearLayout llCanProvide;
    public final LinearLayout llIntro;
    public final LinearLayout llNickname;
    public final LinearLayout llPhone;
    public final LinearLayout llPosition;
    public final LinearLayout llSex;
    public final LinearLayout llWantGet;
    public final TextView tvAddCanProvide;
    public final TextView tvAddWantGet;
    public final TextView tvArea;
    public final TextView tvCampany;
    public final TextView tvCanProvide0;
    public final TextView tvCanProvide1;
    public final TextView tvCanProvide2;
    public final TextView tvCanProvide3;
    public final TextView tvCanProvide4;
    public final TextView tvIntroSave;
    public final TextView tvNickname;
    public final TextView tvPhone;
    public final TextView tvPosition;
    public final TextView tvSex;
    public final TextView tvWantGet0;
    public final TextView tvWantGet1;
    public final TextView tvWantGet2;
    public final TextView tvWantGet3;
    public final TextView tvWantGet4;
    public final TextView tvWorkHistory;

    public ActivityPersonalDataBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, which is the included top bar that
        // onFieldChange receives as local id 0.
        super(bindingComponent, root, 1);
        // All bits stay set while the views are mapped, until invalidateAll below replaces the
        // value with 2.
        this.mDirtyFlags = -1;
        // The 35 slots match the IncludedLayouts size below. Slot 0 is the root, slot 1 is the
        // included top bar, and slots 2 to 34 are the id'd views listed in sViewsWithIds. Adding a
        // view to the layout requires changing this count, the static table and the casts
        // together.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.etIntro = (EditText) bindings[33];
        this.flCanProvide = (FlowLayout) bindings[16];
        this.flWantGet = (FlowLayout) bindings[24];
        this.ivAvatar = (SimpleDraweeView) bindings[2];
        // layoutCommonTopBar holds the included top-bar binding from slot 1, and mboundView1 holds
        // the root LinearLayout from slot 0.
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView1 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then stores this binding on the
        // root, so DataBindingUtil can find it from the view.
        this.mboundView1.setTag(null);
        this.llArea = (LinearLayout) bindings[9];
        this.llCampany = (LinearLayout) bindings[11];
        this.llCanProvide = (LinearLayout) bindings[15];
        this.llIntro = (LinearLayout) bindings[31];
        this.llNickname = (LinearLayout) bindings[3];
        this.llPhone = (LinearLayout) bindings[7];
        this.llPosition = (LinearLayout) bindings[13];
        this.llSex = (LinearLayout) bindings[5];
        this.llWantGet = (LinearLayout) bindings[23];
        this.tvAddCanProvide = (TextView) bindings[22];
        this.tvAddWantGet = (TextView) bindings[30];
        this.tvArea = (TextView) bindings[10];
        this.tvCampany = (TextView) bindings[12];
        this.tvCanProvide0 = (TextView) bindings[17];
        this.tvCanProvide1 = (TextView) bindings[18];
        this.tvCanProvide2 = (TextView) bindings[19];
        this.tvCanProvide3 = (TextView) bindings[20];
        this.tvCanProvide4 = (TextView) bindings[21];
        this.tvIntroSave = (TextView) bindings[32];
        this.tvNickname = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[8];
        this.tvPosition = (TextView) bindings[14];
        this.tvSex = (TextView) bindings[6];
        this.tvWantGet0 = (TextView) bindings[25];
        this.tvWantGet1 = (TextView) bindings[26];
        this.tvWantGet2 = (TextView) bindings[27];
        this.tvWantGet3 = (TextView) bindings[28];
        this.tvWantGet4 = (TextView) bindings[29];
        this.tvWorkHistory = (TextView) bindings[34];
        setRootTag(root);
        // Schedules the first rebind so the top bar receives its initial bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The top bar must be invalidated as well, because executeBindings only runs the top bar's
        // pending bindings and does not force a full rebind of it.
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.layoutCommonTopBar.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed top bar. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommonTopBar((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommonTopBar(LayoutCommonTopBarBinding layoutCommonTopBar, int fieldId) {
        // Only field 0 marks this binding dirty. Because it ORs in 1, a pending full rebind of 2
        // becomes 3 instead of being lost. Any other field returns false.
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
        // Reads and clears the flags under the lock, so a change reported during the rebind sets
        // fresh flags. The top bar then runs its own pending bindings, since nothing is set on
        // this layout's own views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityPersonalDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil can attach the inflated tree to root when attachToRoot is true.
        return (ActivityPersonalDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_data, root, attachToRoot, bindingComponent);
    }

    public static ActivityPersonalDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the tag check there still
        // applies.
        return bind(inflater.inflate(R.layout.activity_personal_data, null, false), bindingComponent);
    }

    public static ActivityPersonalDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout, or one with a
        // null tag, falls through to the exception.
        if ("layout/activity_personal_data_0".equals(view.getTag())) {
            return new ActivityPersonalDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The size of 35 must equal the slot count that the constructor passes to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(35);
        sIncludes = includedLayouts;
        // The view in slot 0 holds one include named layout_common_top_bar, whose binding goes
        // into slot 1 and is inflated from that layout resource.
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id is stored with the slot the constructor reads it from. For example, iv_avatar
        // lands in slot 2 and is cast to SimpleDraweeView.
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.ll_nickname, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.ll_sex, 5);
        sViewsWithIds.put(R.id.tv_sex, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.ll_area, 9);
        sViewsWithIds.put(R.id.tv_area, 10);
        sViewsWithIds.put(R.id.ll_campany, 11);
        sViewsWithIds.put(R.id.tv_campany, 12);
        sViewsWithIds.put(R.id.ll_position, 13);
        sViewsWithIds.put(R.id.tv_position, 14);
        sViewsWithIds.put(R.id.ll_can_provide, 15);
        sViewsWithIds.put(R.id.fl_can_provide, 16);
        sViewsWithIds.put(R.id.tv_can_provide_0, 17);
        sViewsWithIds.put(R.id.tv_can_provide_1, 18);
        sViewsWithIds.put(R.id.tv_can_provide_2, 19);
        sViewsWithIds.put(R.id.tv_can_provide_3, 20);
        sViewsWithIds.put(R.id.tv_can_provide_4, 21);
        sViewsWithIds.put(R.id.tv_add_can_provide, 22);
        sViewsWithIds.put(R.id.ll_want_get, 23);
        sViewsWithIds.put(R.id.fl_want_get, 24);
        sViewsWithIds.put(R.id.tv_want_get_0, 25);
        sViewsWithIds.put(R.id.tv_want_get_1, 26);
        sViewsWithIds.put(R.id.tv_want_get_2, 27);
        sViewsWithIds.put(R.id.tv_want_get_3, 28);
        sViewsWithIds.put(R.id.tv_want_get_4, 29);
        sViewsWithIds.put(R.id.tv_add_want_get, 30);
        sViewsWithIds.put(R.id.ll_intro, 31);
        sViewsWithIds.put(R.id.tv_intro_save, 32);
        sViewsWithIds.put(R.id.et_intro, 33);
        sViewsWithIds.put(R.id.tv_work_history, 34);
    }
}

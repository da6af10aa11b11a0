/*
 * Holds typed references to the views of the fragment_business_info layout, so callers can reach
 * them without looking each one up. The static table gives each resource id a slot in the array
 * that mapBindings fills. The constructor casts each slot into a field, and the static inflate and
 * bind methods are the ways to get an instance. No binding variables or observed fields exist, so
 * the dirty-flag methods only track whether a rebind was requested, and executeBindings writes
 * nothing to the views.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class FragmentBusinessInfoBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are looked up.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * ids use slots 1 to 26, and the array length passed to mapBindings is 27.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_register_information_fold, 1);
        sViewsWithIds.put(R.id.iv_register_information_fold, 2);
        sViewsWithIds.put(R.id.layout_register_information_details, 3);
        sViewsWithIds.put(R.id.tv_operName, 4);
        sViewsWithIds.put(R.id.tv_startDate, 5);
        sViewsWithIds.put(R.id.tv_econKind, 6);
        sViewsWithIds.put(R.id.tv_registCapi, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv_creditCode, 10);
        sViewsWithIds.put(R.id.tv_no, 11);
        sViewsWithIds.put(R.id.tv_orgNo, 12);
        sViewsWithIds.put(R.id.tv_industry, 13);
        sViewsWithIds.put(R.id.tv_scope, 14);
        sViewsWithIds.put(R.id.tv_address, 15);
        sViewsWithIds.put(R.id.tv_termStartAndEnd, 16);
        sViewsWithIds.put(R.id.tv_checkDate, 17);
        sViewsWithIds.put(R.id.tv_belongOrg, 18);
        // Slots 19 to 22 are the shareholder section: header, title, arrow and list. The
        // constructor puts them in shareholderHeader, tvShareholderTitle, shareholderArrow and
        // rvShareholders.
        sViewsWithIds.put(R.id.layout_shareholder_fold, 19);
        sViewsWithIds.put(R.id.tv_shareholder, 20);
        sViewsWithIds.put(R.id.iv_shareholder_fold, 21);
        sViewsWithIds.put(R.id.recyclerView_shareholder, 22);
        sViewsWithIds.put(R.id.layout_change_record_fold, 23);
        sViewsWithIds.put(R.id.tv_change_records, 24);
        sViewsWithIds.put(R.id.iv_change_records_fold, 25);
        sViewsWithIds.put(R.id.recyclerView_change_records, 26);
    }
    public final ImageView changeRecordsArrow;
    public final ImageView infoArrow;
    public final ImageView shareholderArrow;
    public final LinearLayout changeRecordsHeader;
    public final LinearLayout infoContent;
    public final LinearLayout infoHeader;
    public final LinearLayout shareholderHeader;
    /**
     * The LinearLayout from slot 0. It is private, so callers reach it through getRoot().
     */
    private final LinearLayout rootLayout;
    public final RecyclerView rvChangeRecords;
    public final RecyclerView rvShareholders;
    public final TextView tvOfficeAddress;
    public final TextView tvBelongOrg;
    public final TextView tvChangeRecordsTitle;
    public final TextView tvCheckDate;
    public final TextView tvCreditCode;
    public final TextView tvEconKind;
    public final TextView tvIndustry;
    public final TextView tvRegisterNo;
    public final TextView tvOperName;
    public final TextView tvOrgNo;
    public final TextView tvRegistCapi;
    public final TextView tvScope;
    public final TextView tvShareholderTitle;
    public final TextView tvStartDate;
    public final TextView tvStatus;
    public final TextView tvTerm;
    public final TextView tvTextView2;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x1, and
     * executeBindings resets it to 0. Any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentBusinessInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings stores each view whose id is in sViewsWithIds at its mapped slot. 27 is the
        // array length, so it must stay above the highest slot, 26.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Field names do not always follow the layout ids. Slot 15 (tv_address) becomes
        // tvOfficeAddress, slot 11 (tv_no) becomes tvRegisterNo and slot 16 (tv_termStartAndEnd)
        // becomes tvTerm. Check the table before renaming or reordering.
        this.changeRecordsArrow = (ImageView) bindings[25];
        this.infoArrow = (ImageView) bindings[2];
        this.shareholderArrow = (ImageView) bindings[21];
        this.changeRecordsHeader = (LinearLayout) bindings[23];
        this.infoContent = (LinearLayout) bindings[3];
        this.infoHeader = (LinearLayout) bindings[1];
        this.shareholderHeader = (LinearLayout) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so the root no longer carries that
        // string.
        this.rootLayout.setTag(null);
        this.rvChangeRecords = (RecyclerView) bindings[26];
        this.rvShareholders = (RecyclerView) bindings[22];
        this.tvTextView2 = (TextView) bindings[8];
        this.tvOfficeAddress = (TextView) bindings[15];
        this.tvBelongOrg = (TextView) bindings[18];
        this.tvChangeRecordsTitle = (TextView) bindings[24];
        this.tvCheckDate = (TextView) bindings[17];
        this.tvCreditCode = (TextView) bindings[10];
        this.tvEconKind = (TextView) bindings[6];
        this.tvIndustry = (TextView) bindings[13];
        this.tvRegisterNo = (TextView) bindings[11];
        this.tvOperName = (TextView) bindings[4];
        this.tvOrgNo = (TextView) bindings[12];
        this.tvRegistCapi = (TextView) bindings[7];
        this.tvScope = (TextView) bindings[14];
        this.tvShareholderTitle = (TextView) bindings[20];
        this.tvStartDate = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[9];
        this.tvTerm = (TextView) bindings[16];
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Called last, so the rebind it requests finds every field already assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0 under the lock, then asks for a rebind so executeBindings will run and clear
     * the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, for example 0x1 right after invalidateAll. Returns
     * false once executeBindings has zeroed the flags. The lock keeps this read consistent with
     * writes from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id reaches default and returns false, telling the
     * caller the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    /**
     * No observable fields are registered, so the switch has no cases and every change reports
     * false, which means no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Reads and clears the flags inside one lock, so an invalidateAll on another thread cannot
     * land between the read and the reset. With no variables, nothing further is applied to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    public static FragmentBusinessInfoBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates fragment_business_info, attaching it to root only when
     * attachToRoot is true, and returns its binding cast to this type.
     */
    public static FragmentBusinessInfoBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (FragmentBusinessInfoBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_business_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentBusinessInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params apply. The
     * view then goes through bind for the tag check.
     */
    public static FragmentBusinessInfoBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_business_info, null, false),
                bindingComponent);
    }

    public static FragmentBusinessInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the marker string, including a null tag, because
     * equals(null) is false. The exception message shows the tag that was found.
     */
    public static FragmentBusinessInfoBinding bind(View view,
                                                   DataBindingComponent bindingComponent) {
        if (!"layout/fragment_business_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new FragmentBusinessInfoBinding(bindingComponent, view);
    }
}

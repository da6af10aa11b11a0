/*
 * Exposes typed fields for the 22 identified views of the fragment_company_profile layout and its
 * root. The views form three groups, and each group has a LinearLayout header, an ImageView, a
 * LinearLayout details container and either a TextView set or a RecyclerView. Construction maps
 * ids to slots 1 to 22 through the static table, fills a 23-element array with mapBindings and
 * casts each slot to a field. The inflate overloads lead either to DataBindingUtil.inflate or to
 * bind, which checks the root's layout tag before constructing. No variables exist, so rebinding
 * only clears the dirty flags.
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

public class FragmentCompanyProfileBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id gets a unique slot. Slot 0 belongs to the root and is never put here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 12 are the first group: header 1, arrow 2, details container 3, then the
        // TextViews in slots 4 to 12.
        sViewsWithIds.put(R.id.layout_company_information_fold, 1);
        sViewsWithIds.put(R.id.iv_company_information_fold, 2);
        sViewsWithIds.put(R.id.layout_company_information_details, 3);
        sViewsWithIds.put(R.id.tv_companyName, 4);
        sViewsWithIds.put(R.id.tv_regAddress, 5);
        sViewsWithIds.put(R.id.tv_operName, 6);
        sViewsWithIds.put(R.id.tv_director, 7);
        sViewsWithIds.put(R.id.tv_chairmanSecretary, 8);
        sViewsWithIds.put(R.id.tv_registCapi, 9);
        sViewsWithIds.put(R.id.tv_industry, 10);
        sViewsWithIds.put(R.id.tv_companyAddress, 11);
        sViewsWithIds.put(R.id.tv_scope, 12);
        // Slots 13 to 17 are the second group, with its RecyclerView in slot 17. Slots 18 to 22
        // are the third group, with its RecyclerView in slot 22.
        sViewsWithIds.put(R.id.layout_shareholder_fold, 13);
        sViewsWithIds.put(R.id.tv_shareholder, 14);
        sViewsWithIds.put(R.id.iv_shareholder_fold, 15);
        sViewsWithIds.put(R.id.layout_shareholder_details, 16);
        sViewsWithIds.put(R.id.recyclerView_shareholder, 17);
        sViewsWithIds.put(R.id.layout_employees_fold, 18);
        sViewsWithIds.put(R.id.tv_employees, 19);
        sViewsWithIds.put(R.id.iv_employees_fold, 20);
        sViewsWithIds.put(R.id.layout_employees_details, 21);
        sViewsWithIds.put(R.id.recyclerView_employees, 22);
    }
    public final ImageView ivCompanyInformationFold;
    public final ImageView ivEmployeesFold;
    public final ImageView ivShareholderFold;
    public final LinearLayout layoutCompanyInformationDetails;
    public final LinearLayout layoutCompanyInformationFold;
    public final LinearLayout layoutEmployeesDetails;
    public final LinearLayout layoutEmployeesFold;
    public final LinearLayout layoutShareholderDetails;
    public final LinearLayout layoutShareholderFold;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerViewEmployees;
    public final RecyclerView recyclerViewShareholder;
    public final TextView tvChairmanSecretary;
    public final TextView tvCompanyAddress;
    public final TextView tvCompanyName;
    public final TextView tvDirector;
    public final TextView tvEmployees;
    public final TextView tvIndustry;
    public final TextView tvOperName;
    public final TextView tvRegAddress;
    public final TextView tvRegistCapi;
    public final TextView tvScope;
    public final TextView tvShareholder;
    /**
     * Initialised to -1, so all bits are set before the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCompanyProfileBinding(DataBindingComponent bindingComponent,
                                         View root) {
        super(bindingComponent, root, 0);
        // The length 23 is one more than the highest slot, 22. Adding an id to the table means
        // raising it.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivCompanyInformationFold = (ImageView) bindings[2];
        this.ivEmployeesFold = (ImageView) bindings[20];
        this.ivShareholderFold = (ImageView) bindings[15];
        this.layoutCompanyInformationDetails = (LinearLayout) bindings[3];
        this.layoutCompanyInformationFold = (LinearLayout) bindings[1];
        this.layoutEmployeesDetails = (LinearLayout) bindings[21];
        this.layoutEmployeesFold = (LinearLayout) bindings[18];
        this.layoutShareholderDetails = (LinearLayout) bindings[16];
        this.layoutShareholderFold = (LinearLayout) bindings[13];
        // Slot 0 is the root view passed in, because mapBindings puts the root at index 0.
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker once it has been checked, so it is not carried on the root
        // afterwards.
        this.rootLayout.setTag(null);
        this.recyclerViewEmployees = (RecyclerView) bindings[22];
        this.recyclerViewShareholder = (RecyclerView) bindings[17];
        this.tvChairmanSecretary = (TextView) bindings[8];
        this.tvCompanyAddress = (TextView) bindings[11];
        this.tvCompanyName = (TextView) bindings[4];
        this.tvDirector = (TextView) bindings[7];
        this.tvEmployees = (TextView) bindings[19];
        this.tvIndustry = (TextView) bindings[10];
        this.tvOperName = (TextView) bindings[6];
        this.tvRegAddress = (TextView) bindings[5];
        this.tvRegistCapi = (TextView) bindings[9];
        this.tvScope = (TextView) bindings[12];
        this.tvShareholder = (TextView) bindings[14];
        // Records this binding on the root view, and the following invalidateAll requests the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is synchronized because executeBindings reads and clears the same field under
        // the same lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when any bit is set. After construction that is 0x1 until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known to this layout, so any value passed in is ignored and false is
        // returned.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch: no field ids are watched, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * The swap of mDirtyFlags to 0 is atomic with respect to invalidateAll because both hold the
     * lock on this.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCompanyProfileBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompanyProfileBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil with the given component. When
        // attachToRoot is true the view is added to root.
        return (FragmentCompanyProfileBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_company_profile, root, attachToRoot, bindingComponent);
    }

    public static FragmentCompanyProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompanyProfileBinding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent with attachToRoot false: the layout is inflated standalone and then checked
        // and bound by bind.
        return bind(inflater.inflate(R.layout.fragment_company_profile, null, false),
                bindingComponent);
    }

    public static FragmentCompanyProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompanyProfileBinding bind(View view,
                                                     DataBindingComponent bindingComponent) {
        // The expected tag names this layout. Any other tag, or none, throws before a constructor
        // can cast the wrong views.
        if (!"layout/fragment_company_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new FragmentCompanyProfileBinding(bindingComponent, view);
    }
}

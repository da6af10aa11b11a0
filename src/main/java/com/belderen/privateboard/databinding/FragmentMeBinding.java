/*
 * Binds the profile screen: a top bar, login and avatar panels, sign-in and expiry counters, a
 * RecyclerView and one nested binding for an included personal-level layout. The views and the
 * included binding are found in one mapBindings walk over a 20-slot array. Dirty state is kept as
 * two bits: bit 2 marks an invalidate-all request and bit 1 a change reported by the nested
 * binding. Each pass clears both bits and then runs the nested binding's pending work, so the
 * included layout is refreshed together with this one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;

public class FragmentMeBinding extends ViewDataBinding {

    /**
     * Declares one include: under the view in slot 1 (contentLayout), the layout tagged
     * "layout_me_personal_level" gets its own binding object stored in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Ids start at 3 because slot 0 is the root, slot 1 the content container and slot 2 the
     * included binding.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Private, like the root, because it has no id entry and is reached only through slot 1 as the
     * include's parent.
     */
    private final LinearLayout contentLayout;

    public final SimpleDraweeView ivAvatar;
    public final ImageView ivTitle;
    /**
     * Not a view but the nested binding created for the include; its calls are forwarded from
     * invalidateAll, hasPendingBindings and executeBindings.
     */
    public final LayoutMePersonalLevelBinding personalLevel;
    public final RelativeLayout llAvatar;
    public final LinearLayout llExpireDays;
    public final LinearLayout llNoLogin;
    public final LinearLayout llSignDays;
    public final LinearLayout llTopBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlLoginOrData;
    public final RelativeLayout rlLoginOrDataWrap;
    public final TextView tvExpireDays;
    public final TextView tvName;
    public final TextView tvSettings;
    public final TextView tvSignDays;
    public final TextView tvTitle;
    public final View viewTopDivider;
    public final View viewWhiteFilling;

    static {
        // Sized 20 to match the bindings array, so that slot 1 can hold include data.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(1, new String[]{"layout_me_personal_level"}, new int[]{2}, new int[]{R.layout.layout_me_personal_level});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_settings, 5);
        sViewsWithIds.put(R.id.view_top_divider, 6);
        sViewsWithIds.put(R.id.ll_no_login, 7);
        sViewsWithIds.put(R.id.rl_login_or_data_wrap, 8);
        sViewsWithIds.put(R.id.rl_login_or_data, 9);
        sViewsWithIds.put(R.id.ll_avatar, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.iv_title, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.ll_sign_days, 14);
        sViewsWithIds.put(R.id.tv_sign_days, 15);
        sViewsWithIds.put(R.id.ll_expire_days, 16);
        sViewsWithIds.put(R.id.tv_expire_days, 17);
        sViewsWithIds.put(R.id.view_white_filling, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }

    /**
     * -1 sets both bits this binding uses plus every other one, so it is dirty from the start.
     */
    private long pendingFlags = -1;

    public FragmentMeBinding(DataBindingComponent dataBindingComponent, View root) {
        // One local field, the slot through which the nested binding's changes arrive as
        // localFieldId 0.
        super(dataBindingComponent, root, 1);
        // Slots: 0 root, 1 contentLayout, 2 personalLevel, and 3 to 19 the ids listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 20, includedLayouts, sViewsWithIds);
        this.ivAvatar = (SimpleDraweeView) bindings[11];
        this.ivTitle = (ImageView) bindings[12];
        this.personalLevel = (LayoutMePersonalLevelBinding) bindings[2];
        this.llAvatar = (RelativeLayout) bindings[10];
        this.llExpireDays = (LinearLayout) bindings[16];
        this.llNoLogin = (LinearLayout) bindings[7];
        this.llSignDays = (LinearLayout) bindings[14];
        this.llTopBar = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // The content container's tag is cleared as well as the root's, since both carried markers
        // read by mapBindings.
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.rlLoginOrData = (RelativeLayout) bindings[9];
        this.rlLoginOrDataWrap = (RelativeLayout) bindings[8];
        this.tvExpireDays = (TextView) bindings[17];
        this.tvName = (TextView) bindings[13];
        this.tvSettings = (TextView) bindings[5];
        this.tvSignDays = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[4];
        this.viewTopDivider = (View) bindings[6];
        this.viewWhiteFilling = (View) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 2, dropping any pending bit 1, invalidates the nested binding as well and
     * then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        personalLevel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (personalLevel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        {

            return variableSet;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutMePers((LayoutMePersonalLevelBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * For field id 0 it ORs in bit 1 and returns true so a rebind is requested; for example flags
     * of 2 become 3. Other field ids are ignored.
     */
    private boolean onChangeLayoutMePers(LayoutMePersonalLevelBinding LayoutMePers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    pendingFlags |= 1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        personalLevel.executePendingBindings();
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding class registered for this layout id.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMeBinding) DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated with no parent, then checked by bind.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    public static FragmentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root already bound here has its tag cleared, so this check throws for it, as it does
        // for a view from any other layout.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
}

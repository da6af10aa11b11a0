/*
 * Binds the upgrade screen's layout to typed fields, so callers can reach its 26 id'd views and
 * the included top bar without looking them up. A static table gives each view id a slot in the
 * array that mapBindings fills. The constructor casts each slot into its field and then marks the
 * whole binding dirty. The dirtyFlags word and the top bar's own state decide hasPendingBindings,
 * and executeBindings clears the flags and runs the top bar's pending work. Instances come from
 * the inflate and bind factories.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityUpgradeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView acceptText;
    public final TextView describeText;
    public final ImageView goldMemberIcon;
    public final RadioButton goldMemberRadio;
    public final TextView goldMemberCost;
    public final TextView goldMemberExpand;
    public final TextView goldMemberIntro;
    public final ImageView longestMemberIcon;
    public final RadioButton longestMemberRadio;
    public final TextView longestMemberCost;
    public final TextView longestMemberExpand;
    public final TextView longestMemberIntro;
    public final ImageView memberLogo;
    public final TextView memberCost;
    public final TextView memberLevel;
    public final ImageView platinumMemberIcon;
    public final RadioButton platinumMemberRadio;
    public final TextView platinumMemberCost;
    public final TextView platinumMemberExpand;
    public final TextView platinumMemberIntro;
    public final ImageView silverMemberIcon;
    public final RadioButton silverMemberRadio;
    public final TextView silverMemberCost;
    public final TextView silverMemberExpand;
    public final TextView silverMemberIntro;
    private final LinearLayout rootLayout;
    public final LayoutCommonTopBarBinding topBar;
    public final TextView vipName;
    /**
     * Bit 0x1 marks a change reported by the top bar and bit 0x2 a full invalidation. Starting at
     * -1 sets every bit, so the binding reads as pending until the first pass; the constructor's
     * invalidateAll narrows it to 0x2 before that.
     */
    private long dirtyFlags = -1;

    static {
        // Sized for 28 slots: index 0 is the root LinearLayout, index 1 the included top bar, and
        // indices 2 through 27 the views listed below.
        sIncludes = new IncludedLayouts(28);
        // Records that the view at slot 0 includes layout_common_top_bar, whose binding
        // mapBindings places at slot 1.
        sIncludes.setIncludes(0,
                new String[]{"layout_common_top_bar"},
                new int[]{1},
                new int[]{R.layout.layout_common_top_bar});
        // Each number is the slot the constructor casts from. Changing one without its matching
        // cast puts a view in the wrong field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_member_logo, 2);
        sViewsWithIds.put(R.id.tv_member_level, 3);
        sViewsWithIds.put(R.id.tv_member_cost, 4);
        sViewsWithIds.put(R.id.describe, 5);
        sViewsWithIds.put(R.id.tv_silver_member_cost, 6);
        sViewsWithIds.put(R.id.tv_silver_member_intro, 7);
        sViewsWithIds.put(R.id.tv_silver_member_expand, 8);
        sViewsWithIds.put(R.id.rb_silver_member, 9);
        sViewsWithIds.put(R.id.iv_silver_member_expand, 10);
        sViewsWithIds.put(R.id.tv_gold_member_cost, 11);
        sViewsWithIds.put(R.id.tv_gold_member_intro, 12);
        sViewsWithIds.put(R.id.tv_gold_member_expand, 13);
        sViewsWithIds.put(R.id.rb_gold_member, 14);
        sViewsWithIds.put(R.id.iv_gold_member_expand, 15);
        sViewsWithIds.put(R.id.tv_platinum_member_cost, 16);
        sViewsWithIds.put(R.id.tv_platinum_member_intro, 17);
        sViewsWithIds.put(R.id.tv_platinum_member_expand, 18);
        sViewsWithIds.put(R.id.rb_platinum_member, 19);
        sViewsWithIds.put(R.id.iv_platinum_member_expand, 20);
        sViewsWithIds.put(R.id.tv_vip_name, 21);
        sViewsWithIds.put(R.id.tv_longest_member_cost, 22);
        sViewsWithIds.put(R.id.tv_longest_member_intro, 23);
        sViewsWithIds.put(R.id.tv_longest_member_expand, 24);
        sViewsWithIds.put(R.id.rb_longest_member, 25);
        sViewsWithIds.put(R.id.iv_longest_member_expand, 26);
        sViewsWithIds.put(R.id.accept, 27);
    }

    public ActivityUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 28 objects indexed as in the static tables. If a
        // view's type in the layout differs from its field type, the cast below throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.acceptText = (TextView) bindings[27];
        this.describeText = (TextView) bindings[5];
        // The ImageView with id iv_gold_member_expand lands in goldMemberIcon, while the TextView
        // tv_gold_member_expand goes to goldMemberExpand; the silver, platinum and longest tiers
        // follow the same pattern.
        this.goldMemberIcon = (ImageView) bindings[15];
        this.goldMemberRadio = (RadioButton) bindings[14];
        this.goldMemberCost = (TextView) bindings[11];
        this.goldMemberExpand = (TextView) bindings[13];
        this.goldMemberIntro = (TextView) bindings[12];
        this.longestMemberIcon = (ImageView) bindings[26];
        this.longestMemberRadio = (RadioButton) bindings[25];
        this.longestMemberCost = (TextView) bindings[22];
        this.longestMemberExpand = (TextView) bindings[24];
        this.longestMemberIntro = (TextView) bindings[23];
        this.memberLogo = (ImageView) bindings[2];
        this.memberCost = (TextView) bindings[4];
        this.memberLevel = (TextView) bindings[3];
        this.platinumMemberIcon = (ImageView) bindings[20];
        this.platinumMemberRadio = (RadioButton) bindings[19];
        this.platinumMemberCost = (TextView) bindings[16];
        this.platinumMemberExpand = (TextView) bindings[18];
        this.platinumMemberIntro = (TextView) bindings[17];
        this.silverMemberIcon = (ImageView) bindings[10];
        this.silverMemberRadio = (RadioButton) bindings[9];
        this.silverMemberCost = (TextView) bindings[6];
        this.silverMemberExpand = (TextView) bindings[8];
        this.silverMemberIntro = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag once mapBindings has read it; setRootTag then ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.vipName = (TextView) bindings[21];
        setRootTag(root);
        // Starts with a full rebind request, so the first pass also covers the included top bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from the top bar is folded into the full
            // invalidation.
            dirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately or
        // it would keep its old values.
        topBar.invalidateAll();
        // Schedules executePendingBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when the local flags are clear, pending work inside the top bar still counts as
        // pending here.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. For example, flags at 0x2 become 0x3. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the same lock the setters use, so a bit set during the
        // pass survives for the next one instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the top bar's pending work right away, as part of this pass.
        topBar.executePendingBindings();
    }

    public static ActivityUpgradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpgradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_upgrade, attaching it to root only when
        // attachToRoot is true, and returns the binding for that layout.
        return (ActivityUpgradeBinding)DataBindingUtil.<ActivityUpgradeBinding>inflate(inflater, R.layout.activity_upgrade, root, attachToRoot, bindingComponent);
    }
    public static ActivityUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpgradeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_upgrade, null, false), bindingComponent);
    }
    public static ActivityUpgradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpgradeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails here. A view with no tag fails too: its message ends in
        // "view:null".
        if (!"layout/activity_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpgradeBinding(bindingComponent, view);
    }
}

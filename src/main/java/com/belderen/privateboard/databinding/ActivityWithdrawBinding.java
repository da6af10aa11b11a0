/*
 * Exposes the views of the activity_withdraw layout as final fields, including an EditText, two
 * LinearLayout sections, two TextViews, an image view and a TextView button, alongside the shared
 * top bar. A static table gives each id a slot in a nine-element array filled by mapBindings, and
 * the constructor casts each slot into its field. A bitmask guarded by this records pending rebind
 * work, with bit 1 for a top bar change and bit 2 for invalidateAll. Binding only clears the mask
 * and runs the top bar, since the layout has no variables.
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

public class ActivityWithdrawBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 8; field names here don't always match the ids, so go by
     * the slot numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView acceptButton;
    public final LinearLayout addBankCardLayout;
    public final TextView bankNameView;
    public final TextView cardNumberView;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final EditText maxValueInput;
    public final SimpleDraweeView displayImage;
    public final LinearLayout showBankCardLayout;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 comes from the top bar and bit 2 from invalidateAll; for example, after construction
     * plus one top bar change the mask is 3.
     */
    private long dirtyFlags;
    static {
        // Nine slots: 0 root, 1 top bar include, 2 to 8 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include under the root binds into slot 1 from layout_common_top_bar.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The showBankCard id maps to slot 2, which becomes showBankCardLayout in the constructor.
        sViewsWithIds.put(R.id.showBankCard, 2);
        // The simpleDraweeViewDisplay id maps to slot 3, which becomes displayImage.
        sViewsWithIds.put(R.id.simpleDraweeViewDisplay, 3);
        sViewsWithIds.put(R.id.bankName, 4);
        sViewsWithIds.put(R.id.cardNumber, 5);
        sViewsWithIds.put(R.id.addBankCard, 6);
        // The maxValue id maps to slot 7, which is cast to EditText as maxValueInput.
        sViewsWithIds.put(R.id.maxValue, 7);
        sViewsWithIds.put(R.id.accept, 8);
    }
    public ActivityWithdrawBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, the top bar at index 0.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll at the end narrows the mask to 2.
        this.dirtyFlags = -1L;
        // The 9 must match the size of sIncludes; each cast below depends on the view type placed
        // in that slot.
        Object[] arrobject = ActivityWithdrawBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.acceptButton = (TextView) arrobject[8];
        this.addBankCardLayout = (LinearLayout) arrobject[6];
        this.bankNameView = (TextView) arrobject[4];
        this.cardNumberView = (TextView) arrobject[5];
        this.commonTopBar = (LayoutCommonTopBarBinding) arrobject[1];
        this.maxValueInput = (EditText) arrobject[7];
        this.rootLayout = (LinearLayout) arrobject[0];
        // The plain tag held the layout marker that bind already checked, so it is cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.showBankCardLayout = (LinearLayout) arrobject[2];
        this.displayImage = (SimpleDraweeView) arrobject[3];
        // Links this instance to root so DataBindingUtil can find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only change id 0 from the top bar marks bit 1 and returns true to ask for a rebind; other
     * ids leave the mask as it is.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding object, int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        ActivityWithdrawBinding activityWithdrawBinding = this;
        synchronized (activityWithdrawBinding) {
            this.dirtyFlags = this.dirtyFlags | 1L;
            return true;
        }
    }

    public static ActivityWithdrawBinding bind(View view) {
        return ActivityWithdrawBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // Guards the casts in the constructor: a view from any other layout, or one with no tag,
        // throws here.
        if (! "layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(dataBindingComponent, view);
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater layoutInflater) {
        return ActivityWithdrawBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent object) {
        // Inflated without a parent, so the root gets no container layout params; bind still
        // checks the tag.
        return ActivityWithdrawBinding.bind(layoutInflater.inflate(R.layout.activity_withdraw, null, false), object);
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return ActivityWithdrawBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent object) {
        // Attachment to viewGroup depends on bl; the cast holds for this layout resource.
        return (ActivityWithdrawBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_withdraw, viewGroup, bl, object);
    }

    @Override
    protected void executeBindings() {
        ActivityWithdrawBinding activityWithdrawBinding = this;
        synchronized (activityWithdrawBinding) {
            // Reading and clearing under one lock keeps a change reported during binding from
            // being lost.
            long l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The top bar's pending work is the only binding work here.
        this.commonTopBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        ActivityWithdrawBinding activityWithdrawBinding = this;
        synchronized (activityWithdrawBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending also counts the nested top bar, even when this mask is zero.
        if (!this.commonTopBar.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        ActivityWithdrawBinding activityWithdrawBinding = this;
        synchronized (activityWithdrawBinding) {
            // Assignment, not OR, so the mask ends at exactly 2.
            this.dirtyFlags = 2L;
        }
        this.commonTopBar.invalidateAll();
        // Schedules a rebind; executeBindings runs later, not within this call.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // n is the local field index; only 0, the top bar, is handled.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding)object, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // There are no variables to set, so false is returned for every id.
        return false;
    }
}

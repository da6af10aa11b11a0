/*
 * Exposes the treasure-box popup layout, a LinearLayout root with six box images, six status image
 * and text pairs, and four more TextViews, as 22 final fields. The static block gives every id a
 * slot from 1 to 22, and the constructor copies each slot of the 23-entry mapBindings array into
 * its field. Views arrive through DataBindingUtil.inflate or through bind after a tag check, and
 * every path ends in that constructor. No variable or observed field exists, so a rebind changes
 * no view and only clears the dirty mask.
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
import android.widget.TextView;

public class PopupwindowLiveTreasureBoxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the box images. Slots 7 to 18 then alternate between image and text for
     * each box, so box n's status image is at 5+2n and its status text at 6+2n. For example, box 3
     * uses slots 11 and 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView box1StatusImage;
    public final ImageView box2StatusImage;
    public final ImageView box3StatusImage;
    public final ImageView box4StatusImage;
    public final ImageView box5StatusImage;
    public final ImageView box6StatusImage;
    public final ImageView treasureBox1Image;
    public final ImageView treasureBox2Image;
    public final ImageView treasureBox3Image;
    public final ImageView treasureBox4Image;
    public final ImageView treasureBox5Image;
    public final ImageView treasureBox6Image;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView tvAttentionAnchorStatus;
    public final TextView tvBox1Status;
    public final TextView tvBox2Status;
    public final TextView tvBox3Status;
    public final TextView tvBox4Status;
    public final TextView tvBox5Status;
    public final TextView tvBox6Status;
    public final TextView tvShareLiveStatus;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so the binding is pending from the start, and is always accessed
     * under this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_treasure_box1, 1);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_treasure_box2, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_treasure_box3, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_treasure_box4, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_treasure_box5, 5);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_treasure_box6, 6);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_box1_status, 7);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_box1_status, 8);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_box2_status, 9);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_box2_status, 10);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_box3_status, 11);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_box3_status, 12);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_box4_status, 13);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_box4_status, 14);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_box5_status, 15);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_box5_status, 16);
        sViewsWithIds.put(com.belderen.privateboard.R.id.iv_box6_status, 17);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_box6_status, 18);
        // textView5 takes slot 19 before textView4 takes 20, so the slot order does not follow the
        // numbers in the names.
        sViewsWithIds.put(com.belderen.privateboard.R.id.textView5, 19);
        sViewsWithIds.put(com.belderen.privateboard.R.id.textView4, 20);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_share_live_status, 21);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_attention_anchor_status, 22);
    }

    public PopupwindowLiveTreasureBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 23 is the root at slot 0 plus 22 id slots. Any new id must get a slot below
        // this count or raise it.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Each status image is read from an odd slot from 7 to 17, matching iv_boxN_status in the
        // static block. Box 6, for instance, reads bindings[17].
        this.box1StatusImage = (ImageView) bindings[7];
        this.box2StatusImage = (ImageView) bindings[9];
        this.box3StatusImage = (ImageView) bindings[11];
        this.box4StatusImage = (ImageView) bindings[13];
        this.box5StatusImage = (ImageView) bindings[15];
        this.box6StatusImage = (ImageView) bindings[17];
        // Box images come from slots 1 to 6 in order, so treasureBoxNImage is simply bindings[N].
        this.treasureBox1Image = (ImageView) bindings[1];
        this.treasureBox2Image = (ImageView) bindings[2];
        this.treasureBox3Image = (ImageView) bindings[3];
        this.treasureBox4Image = (ImageView) bindings[4];
        this.treasureBox5Image = (ImageView) bindings[5];
        this.treasureBox6Image = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag has already passed the check in bind and is cleared so it does not stay
        // on the view.
        this.mboundView0.setTag(null);
        // Slot 20 belongs to the textView4 id and slot 19 to textView5, so each field's slot
        // matches its own id rather than its position in the field list.
        this.textView4 = (TextView) bindings[20];
        this.textView5 = (TextView) bindings[19];
        // tv_attention_anchor_status is the last slot, 22, which is why the array needs 23
        // entries.
        this.tvAttentionAnchorStatus = (TextView) bindings[22];
        // Status texts use the even slots 8 to 18, so tvBoxNStatus is bindings[6+2N]. Box 1 reads
        // 8 and box 6 reads 18.
        this.tvBox1Status = (TextView) bindings[8];
        this.tvBox2Status = (TextView) bindings[10];
        this.tvBox3Status = (TextView) bindings[12];
        this.tvBox4Status = (TextView) bindings[14];
        this.tvBox5Status = (TextView) bindings[16];
        this.tvBox6Status = (TextView) bindings[18];
        this.tvShareLiveStatus = (TextView) bindings[21];
        // Stores the binding on the root so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole layout dirty, since none of the 22 views is tied to an
            // expression.
            mDirtyFlags = 0x1L;
        }
        // Requests a later executeBindings pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because this layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, since no observable object is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask under one lock keeps an invalidateAll made during the
            // pass from being lost.
            mDirtyFlags = 0;
        }
    }

    public static PopupwindowLiveTreasureBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveTreasureBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the supplied parent through DataBindingUtil and casts the result to this
        // class.
        return (PopupwindowLiveTreasureBoxBinding) DataBindingUtil.inflate(inflater, com.belderen.privateboard.R.layout.popupwindow_live_treasure_box, root, attachToRoot, bindingComponent);
    }

    public static PopupwindowLiveTreasureBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveTreasureBoxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.popupwindow_live_treasure_box, null, false), bindingComponent);
    }

    public static PopupwindowLiveTreasureBoxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowLiveTreasureBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or names any other layout makes this throw before any cast, so
        // the 23-slot mapping is only applied to this layout.
        if (!"layout/popupwindow_live_treasure_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowLiveTreasureBoxBinding(bindingComponent, view);
    }
}

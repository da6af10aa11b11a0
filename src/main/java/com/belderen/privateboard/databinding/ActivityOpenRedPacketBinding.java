/*
 * Gives typed access to the views of the activity_open_red_packet layout. That layout has no
 * includes, no variables and no observed fields. The constructor maps nine id-tagged views plus
 * the root into a ten-slot array and assigns each slot to a public field. Because nothing is
 * bound, a rebind only sets and then clears a single dirty bit. The static inflate overloads and
 * bind create instances, and bind refuses views without this layout's tag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;

public class ActivityOpenRedPacketBinding extends ViewDataBinding {
    /**
     * Left null because the layout contains no include tags.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Each id is given a slot from 1 to 9 in insertion order, and slot 0 is kept for the root.
     */
    private static final SparseIntArray viewIds;
    public final SimpleDraweeView avatar;
    public final ImageView closeButton;
    public final TextView tvDesc;
    public final TextView tvStatus;
    public final LinearLayout rootLayout;
    public final TextView tvSeeDetail;
    public final TextView messageText;
    /**
     * Only bit value 1 is ever set, meaning an invalidate-all request.
     */
    private long mDirtyFlags;
    public final LinearLayout layoutOpen;
    public final ImageView btnOpen;
    public final TextView senderText;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.close, 1);
        viewIds.put(R.id.avatar, 2);
        viewIds.put(R.id.sender, 3);
        viewIds.put(R.id.ll_open_red_packet, 4);
        viewIds.put(R.id.desc, 5);
        viewIds.put(R.id.message, 6);
        viewIds.put(R.id.open_reak, 7);
        viewIds.put(R.id.tv_red_packet_finish, 8);
        viewIds.put(R.id.look_others, 9);
    }

    public ActivityOpenRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: the root plus the nine ids mapped in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);
        // Each field reads the slot its id was given above, e.g. R.id.avatar was put at 2, so
        // avatar reads bindings[2].
        this.avatar = (SimpleDraweeView) bindings[2];
        this.closeButton = (ImageView) bindings[1];
        this.tvDesc = (TextView) bindings[5];
        this.layoutOpen = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is used only by bind's check and is cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvSeeDetail = (TextView) bindings[9];
        this.messageText = (TextView) bindings[6];
        this.btnOpen = (ImageView) bindings[7];
        this.senderText = (TextView) bindings[3];
        this.tvStatus = (TextView) bindings[8];
        // Stores the binding on the root view so it can be retrieved from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no child bindings to forward to, invalidation only sets the flag and schedules
            // a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only the local flags, since this binding owns no child bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed here, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is the only effect of a rebind, because no view properties are
            // bound.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityOpenRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOpenRedPacketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_open_red_packet, root, attachToRoot, bindingComponent);
    }

    public static ActivityOpenRedPacketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenRedPacketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_open_red_packet, null, false), bindingComponent);
    }

    public static ActivityOpenRedPacketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenRedPacketBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a root tagged with another layout's string fails here and throws.
        if ("layout/activity_open_red_packet_0".equals(view.getTag())) {
            return new ActivityOpenRedPacketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

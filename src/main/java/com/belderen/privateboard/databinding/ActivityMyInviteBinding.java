/*
 * Exposes the activity_my_invite views as fields: the included top bar and three TextViews. The
 * static block tells mapBindings where each view goes in a five-slot array, which the constructor
 * unpacks before requesting the first rebind. State changes flow only through dirtyFlags.
 * invalidateAll and top bar changes set bits, and executeBindings takes them and flushes the top
 * bar. The static bind methods accept only a root that still carries this layout's marker tag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityMyInviteBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Five slots: the root at 0, the top bar at 1, and the three TextViews at 2, 3 and 4.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_invite_code, 2);
        viewIdMap.put(R.id.invite_friends, 3);
        viewIdMap.put(R.id.invited_list, 4);
    }

    public final TextView inviteCodeText;
    public final TextView inviteFriendsText;
    public final TextView invitedListText;
    private final LinearLayout rootLayout;
    /**
     * All bits are set at first; afterwards 0x2 marks a full invalidation and 0x1 a top bar
     * change.
     */
    private long dirtyFlags = -1L;
    public final LayoutCommonTopBarBinding topBar;

    public ActivityMyInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable local field slot, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.inviteFriendsText = ((TextView) bindings[3]);
        this.invitedListText = ((TextView) bindings[4]);
        this.topBar = ((LayoutCommonTopBarBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The marker tag is cleared so bind rejects this root afterwards; setRootTag stores this
        // binding on it instead.
        this.rootLayout.setTag(null);
        this.inviteCodeText = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the whole value with 0x2 covers every earlier bit.
            dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty top bar keeps this true even when this binding's own flags are zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Ids other than 0 fall through to false, so they never request a rebind.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bits accumulate: two top bar changes in a row still leave just 0x1 set.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset inside the lock, so bits set by a change after this point are kept for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // Flushing the include is the only work, since no view here is bound to an expression.
        topBar.executePendingBindings();
    }

    @NonNull
    public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyInviteBinding>inflate(inflater, R.layout.activity_my_invite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no layout params from one; bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_my_invite, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker string, including a null tag, makes bind throw.
        if ("layout/activity_my_invite_0".equals(view.getTag())) {
            return new ActivityMyInviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the activity_create_group form layout: an included top bar, an avatar row with a
 * SimpleDraweeView, rows and texts for group name, group type and apply purpose, an EditText for
 * the introduction, and an affirm text. One mapBindings pass fills the eleven public fields and
 * the private root. A dirty-flag word, guarded by the binding's lock, tracks pending work.
 * Invalidation, pending checks and binding passes are passed on to the included top bar, so both
 * layouts are refreshed in the same pass.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;

public class ActivityCreateGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots. Slot 0 is the root, which contains the layout_common_top_bar include that
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 come from these id mappings. The constructor casts each slot to a fixed
        // widget type, so a changed view type in the layout would fail the cast there.
        sViewsWithIds.put(R.id.ll_upload_groups_face, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.ll_edit_group_name, 4);
        sViewsWithIds.put(R.id.tv_edit_group_name, 5);
        sViewsWithIds.put(R.id.ll_edit_group_type, 6);
        sViewsWithIds.put(R.id.tv_edit_group_type, 7);
        sViewsWithIds.put(R.id.et_group_introduction, 8);
        sViewsWithIds.put(R.id.ll_edit_apply_purpose, 9);
        sViewsWithIds.put(R.id.tv_edit_apply_purpose, 10);
        sViewsWithIds.put(R.id.tv_affirm, 11);
    }

    public final SimpleDraweeView avatarImage;
    public final TextView affirmText;
    public final LinearLayout applyPurposeLayout;
    public final TextView applyPurposeText;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final EditText groupIntroductionEdit;
    public final LinearLayout editGroupNameLayout;
    public final TextView editGroupNameText;
    public final LinearLayout editGroupTypeLayout;
    public final TextView editGroupTypeText;
    public final LinearLayout uploadGroupsFaceLayout;
    private final LinearLayout rootLayout;
    /**
     * The initial -1 has every bit set. Bit 0x1 flags a top bar change and 0x2 flags a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One listener slot, local id 0, is reserved for the top bar binding.
        super(bindingComponent, root, 1);
        // Walks the root tree once, filling the array by the slot numbers from sIncludes and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.affirmText = (TextView) bindings[11];
        this.applyPurposeLayout = (LinearLayout) bindings[9];
        this.applyPurposeText = (TextView) bindings[10];
        this.avatarImage = (SimpleDraweeView) bindings[3];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.editGroupNameLayout = (LinearLayout) bindings[4];
        this.editGroupNameText = (TextView) bindings[5];
        this.editGroupTypeLayout = (LinearLayout) bindings[6];
        this.editGroupTypeText = (TextView) bindings[7];
        this.uploadGroupsFaceLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared only after mapBindings has read the tags. setRootTag then records this binding
        // on the root.
        this.rootLayout.setTag(null);
        // The introduction EditText is only looked up here. Its text is read and written directly
        // by callers, not through binding expressions.
        this.groupIntroductionEdit = (EditText) bindings[8];
        setRootTag(root);
        // Requests the first binding pass for this layout and its include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The top bar tracks its own flags, so it is invalidated here as well.
        layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this object's own flags. Work left in the include keeps the whole binding
        // pending.
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 maps to the top bar. Unknown ids return false, so nothing is
                // scheduled.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommonBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets 0x1 under the lock and returns true to ask for a
            // rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // The lock makes the read and the reset one step, so a concurrent change is never
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending work as part of this pass.
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout id. The cast assumes that class
        // is this one.
        return (ActivityCreateGroupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_group, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGroupBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then passes the view to bind for
        // checking.
        return bind(inflater.inflate(R.layout.activity_create_group, null, false), bindingComponent);
    }

    public static ActivityCreateGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag, including a null tag, by throwing a
        // RuntimeException that names the tag found.
        if (!"layout/activity_create_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateGroupBinding(bindingComponent, view);
    }
}

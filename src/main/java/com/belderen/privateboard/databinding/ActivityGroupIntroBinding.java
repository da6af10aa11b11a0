/*
 * Wraps the group introduction layout: a root LinearLayout holding the included common top bar and
 * one editable text area, exposed as topBar and editArea. Construction resolves three slots (root,
 * include and edit area), attaches the binding to the root and triggers the first rebind. The
 * layout has no variables, so change tracking covers only the top bar, whose invalidation, pending
 * state and rebinds are driven from here.
 */
package com.belderen.privateboard.databinding;

import android.databinding.ViewDataBinding;

public class ActivityGroupIntroBinding extends ViewDataBinding {
    /**
     * Records the single top bar include under the root at slot 0; it is read by mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_IDS;
    public final android.widget.EditText editArea;
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding topBar;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Set to -1 so everything counts as dirty until invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(com.belderen.privateboard.databinding.LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // A BR._all change from the top bar sets bit 0x1, and returning true makes the base class
        // request a rebind.
        switch (fieldId) {
            case com.belderen.privateboard.BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }
    public static com.belderen.privateboard.databinding.ActivityGroupIntroBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belderen.privateboard.databinding.ActivityGroupIntroBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.belderen.privateboard.databinding.ActivityGroupIntroBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_group_intro, root, attachToRoot, bindingComponent);
    }
    public static com.belderen.privateboard.databinding.ActivityGroupIntroBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belderen.privateboard.databinding.ActivityGroupIntroBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_group_intro, null, false), bindingComponent);
    }
    public static com.belderen.privateboard.databinding.ActivityGroupIntroBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belderen.privateboard.databinding.ActivityGroupIntroBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root's plain tag is not this layout's marker, including when it is null.
        if (!"layout/activity_group_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.belderen.privateboard.databinding.ActivityGroupIntroBinding(bindingComponent, view);
    }
    static {
        // Three entries, one per slot: slot 1 is the top bar included from the root at slot 0.
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        VIEW_IDS = new android.util.SparseIntArray();
        // The edit area is the only mapped id, at slot 2.
        VIEW_IDS.put(com.belderen.privateboard.R.id.edit_area, 2);
    }
    public ActivityGroupIntroBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observer slot, used by the included top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        this.editArea = (android.widget.EditText) bindings[2];
        this.topBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag after mapping, so this root cannot pass bind a second time.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bits, invalidates the top bar and schedules the first rebind.
        invalidateAll();
    }
}

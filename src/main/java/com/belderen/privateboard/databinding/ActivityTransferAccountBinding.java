/*
 * Gives typed access to the activity_transfer_account layout: an EditText for the point amount,
 * two hint TextViews, and an included common top bar with its own LayoutCommonTopBarBinding.
 * mapBindings fills five slots, with the root at 0, the top bar binding at 1 and the id-mapped
 * views at 2 to 4. The top bar is registered as the only observed field, so its changes set bit 0
 * of dirtyFlags. Invalidation, the pending check and execution are each forwarded to the child as
 * well as applied here.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityTransferAccountBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final android.util.SparseIntArray idMap;
    
    static {
        // Five slots in total. The include inside the root, slot 0, has its binding placed in slot
        // 1 and built from layout_common_top_bar.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        idMap = new android.util.SparseIntArray();
        // The three ids take slots 2, 3 and 4, after the root and the include; the count of 5
        // above must grow if one is added.
        idMap.put(R.id.needPoint, 2);
        idMap.put(R.id.hintTranslation, 3);
        idMap.put(R.id.hintMoney, 4);
    }
    
    // bit 0: included top bar changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    public final EditText needPointInput;
    public final LinearLayout rootLayout;
    
    public final TextView hintMoneyText;
    public final TextView hintTranslationText;
    
    public final LayoutCommonTopBarBinding commonTopBar;
    
    public ActivityTransferAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field index, 0, for the included top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, idMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag string from the root after mapBindings has used it; setRootTag
        // then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.hintMoneyText = (TextView) bindings[4];
        this.hintTranslationText = (TextView) bindings[3];
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.needPointInput = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 for a full rebind and clears bit 0, then marks the child dirty as
                // well, before scheduling the pass.
                dirtyFlags = 0x2L;
        }
        commonTopBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the top bar still has work, even when this binding's own flags are zero.
        if (commonTopBar.hasPendingBindings()) {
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
        // Only index 0, the top bar, is observed; any other index returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Field id 0 from the child sets bit 0 and returns true so a rebind is requested; other
        // field ids leave the flags alone.
        switch (fieldId) {
            case 0: {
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
        // The child runs its own pending bindings inside this pass, so one call on the parent
        // brings both up to date.
        commonTopBar.executePendingBindings();
    }
    
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTransferAccountBinding)DataBindingUtil.<ActivityTransferAccountBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_transfer_account, root, attachToRoot, bindingComponent);
    }
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_transfer_account, null, false), bindingComponent);
    }
    public static ActivityTransferAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_transfer_account, including one with a null
        // tag, by throwing a RuntimeException that shows the tag found.
        if (!"layout/activity_transfer_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferAccountBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the activity_total_group_member layout: a search EditText, a ListView, and
 * an included common top bar that has its own LayoutCommonTopBarBinding. mapBindings puts the root
 * at slot 0, the top bar's binding at slot 1 and the two id-mapped views at slots 2 and 3. The top
 * bar is the single observed field, so a change it reports sets bit 0 of dirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings each also pass through to the child
 * binding, which keeps parent and child in step.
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
import android.widget.ListView;

import com.belderen.privateboard.R;

public class ActivityTotalGroupMemberBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final android.util.SparseIntArray idMap;
    
    static {
        // Four slots in total. setIncludes(0, ...) says the include sits inside the view at slot
        // 0, the root, and that its binding, inflated from layout_common_top_bar, goes into slot
        // 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        idMap = new android.util.SparseIntArray();
        // Ids start at 2 because slots 0 and 1 are taken by the root and the included top bar.
        idMap.put(R.id.group_member_search, 2);
        idMap.put(R.id.total_listview, 3);
    }
    
    // bit 0: included top bar changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    public final EditText groupMemberSearch;
    public final LayoutCommonTopBarBinding commonTopBar;
    
    public final ListView totalListView;
    
    private final LinearLayout rootLayout;
    
    public ActivityTotalGroupMemberBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, index 0, and it is the included top bar;
        // onFieldChange switches on that index.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, idMap);
        this.groupMemberSearch = (EditText) bindings[2];
        // Slot 1 holds a binding object rather than a View because the include was registered in
        // includedLayouts.
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalListView = (ListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and drops any pending bit 0, then invalidates the child too, so
                // both bindings rebind on the next pass.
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
        // Work pending in the child counts as pending here, even when this binding's own flags are
        // zero.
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
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0 and returns true, which asks the base class for a rebind. Any other
     * field id is ignored and returns false.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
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
        // Runs the child's pending bindings right away, after clearing this binding's flags, so
        // the top bar is current when this method returns.
        commonTopBar.executePendingBindings();
    }
    
    public static ActivityTotalGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTotalGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTotalGroupMemberBinding)DataBindingUtil.<ActivityTotalGroupMemberBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_total_group_member, root, attachToRoot, bindingComponent);
    }
    public static ActivityTotalGroupMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTotalGroupMemberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then uses bind so the root tag is still
        // checked.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_total_group_member, null, false), bindingComponent);
    }
    public static ActivityTotalGroupMemberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTotalGroupMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_total_group_member carries this tag. Another layout's
        // root, or a null tag, causes a RuntimeException that includes the tag it found.
        if (!"layout/activity_total_group_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTotalGroupMemberBinding(bindingComponent, view);
    }
}

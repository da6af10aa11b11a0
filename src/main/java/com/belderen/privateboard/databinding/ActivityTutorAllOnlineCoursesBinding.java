/*
 * Gives typed access to the activity_tutor_all_online_courses layout: a RecyclerView under an
 * included common top bar that has its own LayoutCommonTopBarBinding. mapBindings fills three
 * slots: the root at 0, the top bar binding at 1 and the RecyclerView at 2. The top bar is the
 * only observed field, and a change it reports sets bit 0 of dirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings each act on the child binding too, so the two are
 * invalidated and run together.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityTutorAllOnlineCoursesBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final android.util.SparseIntArray idMap;
    
    static {
        // Three slots in total. setIncludes(0, ...) puts the include inside the root at slot 0 and
        // its binding, from layout_common_top_bar, in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        idMap = new android.util.SparseIntArray();
        // The RecyclerView takes slot 2, the only one left after the root and the include.
        idMap.put(R.id.recyclerView, 2);
    }
    
    // bit 0: included top bar changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    public final RecyclerView recyclerView;
    
    public final LayoutCommonTopBarBinding commonTopBar;
    
    private final LinearLayout rootLayout;
    
    public ActivityTutorAllOnlineCoursesBinding(DataBindingComponent bindingComponent, View root) {
        // Registers one observed-field index, 0, which onFieldChange maps to the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, idMap);
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string now that mapBindings has read it; setRootTag below then
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone means a full rebind; the child is then invalidated so its views
                // refresh in the same pass.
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
        // A pending child keeps this binding reported as pending even when dirtyFlags is 0.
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
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Only field id 0 sets bit 0 and returns true, which makes the base class schedule a
        // rebind; other ids return false.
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
        // Runs the top bar's pending bindings in the same pass, after this binding's flags have
        // been cleared.
        commonTopBar.executePendingBindings();
    }
    
    public static ActivityTutorAllOnlineCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTutorAllOnlineCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTutorAllOnlineCoursesBinding)DataBindingUtil.<ActivityTutorAllOnlineCoursesBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_tutor_all_online_courses, root, attachToRoot, bindingComponent);
    }
    public static ActivityTutorAllOnlineCoursesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTutorAllOnlineCoursesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_tutor_all_online_courses, null, false), bindingComponent);
    }
    public static ActivityTutorAllOnlineCoursesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTutorAllOnlineCoursesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with a null tag, fails the equals and causes a
        // RuntimeException.
        if (!"layout/activity_tutor_all_online_courses_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTutorAllOnlineCoursesBinding(bindingComponent, view);
    }
}

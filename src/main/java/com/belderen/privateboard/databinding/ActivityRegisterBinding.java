/*
 * Binds the register screen's root LinearLayout to the binding objects of four included layouts
 * (top bar, login, register, other login) and keeps them in step. Invalidating, checking for
 * pending work and executing bindings each handle this object's own dirty flags first, then pass
 * on to all four children in a fixed order. mapBindings fills a five-slot array from the tagged
 * view tree, with slot 0 the root and slots 1 to 4 the includes. mDirtyFlags is shared under the
 * object's lock by the field-change callbacks, invalidateAll and executeBindings. Instances come
 * from the static inflate and bind methods, and bind only accepts a root whose tag marks it as
 * this layout.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Five binding slots: setIncludes below says the view at slot 0 hosts the four includes, whose
     * bindings land in slots 1 to 4 in the same order as the names and layout ids.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(5);

    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar", "layout_login", "layout_register", "layout_other_login"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.layout_common_top_bar,
                R.layout.layout_login,
                R.layout.layout_register,
                R.layout.layout_other_login});
        // No views are looked up by id, so the array holds only the root and the includes.
        viewIdMap = null;
    }

    public final LayoutCommonTopBarBinding commonTopBar;
    public final LayoutLoginBinding loginLayout;
    public final LayoutOtherLoginBinding otherLoginLayout;
    public final LinearLayout rootLayout;
    public final LayoutRegisterBinding registerLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x10, the
     * bit that stands for a full rebind; bits 0x1 to 0x8 are set one per child by the onChange
     * methods.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the count of local observed fields, matching the four localFieldId cases
        // handled in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root once the array is built; setRootTag below then
        // records this binding on the same view.
        this.rootLayout.setTag(null);
        this.commonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.loginLayout = (LayoutLoginBinding) bindings[2];
        // Slot order follows include order, so other-login is read from slot 4 and register from
        // slot 3.
        this.otherLoginLayout = (LayoutOtherLoginBinding) bindings[4];
        this.registerLayout = (LayoutRegisterBinding) bindings[3];
        setRootTag(root);
        // Leaves a new instance with a rebind already scheduled, so its children run their
        // bindings without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: after this the value is exactly 0x10, so any single-child
                // bits set earlier are folded into the full rebind.
                mDirtyFlags = 0x10L;
        }
        commonTopBar.invalidateAll();
        loginLayout.invalidateAll();
        registerLayout.invalidateAll();
        otherLoginLayout.invalidateAll();
        // Schedules executeBindings through the library instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each child in turn; the first
            // non-zero word or pending child ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTopBar.hasPendingBindings()) {
            return true;
        }
        if (loginLayout.hasPendingBindings()) {
            return true;
        }
        if (registerLayout.hasPendingBindings()) {
            return true;
        }
        if (otherLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No layout variables exist here, so every variable id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId order is not slot order: field 0 is the register layout (slot 3), 1 the top
        // bar, 2 login and 3 other login. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRegist((LayoutRegisterBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLogin((LayoutLoginBinding) object, fieldId);
            case 3 :
                return onChangeLayoutOtherL((LayoutOtherLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRegist(LayoutRegisterBinding ViewBinding, int fieldId) {
        // Only fieldId 0 marks the child dirty, here bit 0x1; any other field id is ignored and
        // returns false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
        private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding ViewBinding, int fieldId) {
        // Same rule as above, setting bit 0x2 for the top bar.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
        private boolean onChangeLayoutLogin(LayoutLoginBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
        private boolean onChangeLayoutOtherL(LayoutOtherLoginBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving while the children
            // run sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings; nothing in this class writes to views
        // directly.
        commonTopBar.executePendingBindings();
        loginLayout.executePendingBindings();
        registerLayout.executePendingBindings();
        otherLoginLayout.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): registerLayout
        flag 1 (0x2L): commonTopBar
        flag 2 (0x4L): loginLayout
        flag 3 (0x8L): otherLoginLayout
        flag 4 (0x10L): null
    flag mapping end*/
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register under the given parent and returns the
        // binding built for that layout.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the returned root is not
        // attached to any view group.
        return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's marker, a null tag included, is refused
        // with a RuntimeException before any mapping happens.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}

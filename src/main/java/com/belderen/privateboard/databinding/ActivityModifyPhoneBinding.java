/*
 * Binds the activity_modify_phone layout to typed fields: the included top bar, two EditText
 * inputs and three TextViews. The static tables tell mapBindings which array slot each view fills,
 * and the constructor reads those slots once. dirtyFlags holds pending work. invalidateAll and top
 * bar change callbacks set its bits, and executeBindings clears them and then flushes the top bar.
 * Every static inflate and bind path reaches the constructor only after the root tag check.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityModifyPhoneBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Seven slots: 0 is the root LinearLayout, 1 the included top bar binding, and 2 to 6 the
        // views listed in viewIdMap.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIdMap = new SparseIntArray();
        // Each entry maps a view id to its slot, so R.id.accept lands in slot 6 and is read back
        // as acceptButton.
        viewIdMap.put(R.id.tv_area_code, 2);
        viewIdMap.put(R.id.et_phone, 3);
        viewIdMap.put(R.id.et_verification_code, 4);
        viewIdMap.put(R.id.tv_obtain_vercode, 5);
        viewIdMap.put(R.id.accept, 6);
    }

    public final TextView acceptButton;
    public final TextView areaCodeText;
    public final TextView obtainVercodeText;
    public final EditText phoneEdit;
    public final EditText verificationCodeEdit;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so pending work is reported before the first invalidateAll;
     * afterwards bit 0x1 means a top bar change and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;
    public final LayoutCommonTopBarBinding topBar;

    public ActivityModifyPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of local field slots this binding can observe;
        // onFieldChange handles only id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.acceptButton = ((TextView) bindings[6]);
        this.phoneEdit = ((EditText) bindings[3]);
        this.verificationCodeEdit = ((EditText) bindings[4]);
        this.topBar = ((LayoutCommonTopBarBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the marker string that the bind check looks for, so passing this root to bind
        // again throws; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.areaCodeText = ((TextView) bindings[2]);
        this.obtainVercodeText = ((TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by the full-invalidation bit.
            dirtyFlags = 0x2L;
        }
        // The include tracks its own dirty state, so it must be invalidated on its own.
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
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // After invalidateAll and then this change, the flags read 0x2 | 0x1 = 0x3;
                    // any field id other than 0 leaves them untouched and returns false.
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
            // Copying and zeroing under one lock means a change that arrives later sets fresh bits
            // instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityModifyPhoneBinding>inflate(inflater, R.layout.activity_modify_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.activity_modify_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker string is accepted; any other view
        // throws.
        if ("layout/activity_modify_phone_0".equals(view.getTag())) {
            return new ActivityModifyPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

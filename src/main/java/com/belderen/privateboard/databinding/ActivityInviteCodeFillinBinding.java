/*
 * Holds the views of the invite-code entry screen: the code field, two text labels, a completion
 * button and the included top bar binding. The static slot tables feed mapBindings in the
 * constructor, which casts each slot to its field and then forces a first rebind. Changes in the
 * top bar set bits in mDirtyFlags. executeBindings resets those bits and forwards to the top bar.
 * The factories inflate the layout or bind an existing root whose tag names this layout.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityInviteCodeFillinBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final TextView btnComplete;
    public final EditText etInviteCode;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final TextView tvName;
    public final TextView tvOr;

    static {
        // Six slots in total: the root, the included top bar, and four views located by id.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(6);
        ViewDataBinding.IncludedLayouts includedLayouts3 = includedLayouts2;
        includedLayouts = includedLayouts2;
        // Declares that the root (slot 0) contains one include of layout_common_top_bar, whose
        // binding goes to slot 1.
        includedLayouts3.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SparseIntArray sparseIntArray2 = sparseIntArray;
        viewIdMap = sparseIntArray;
        // Ids map to slots 2 to 5. The constructor casts slot 2 to EditText and slots 3, 4 and 5
        // to TextView, so an id moved here must move there too.
        sparseIntArray2.put(R.id.et_invite_code, 2);
        sparseIntArray2.put(R.id.tv_name, 3);
        sparseIntArray2.put(R.id.tv_or, 4);
        sparseIntArray2.put(R.id.btn_complete, 5);
    }

    public ActivityInviteCodeFillinBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is registered, which matches the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Walks the view tree under root and returns an array of length 6 filled according to the
        // two static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.btnComplete = (TextView) bindings[5];
        this.etInviteCode = (EditText) bindings[2];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout-name tag from the root, since setRootTag then attaches this binding
        // to the view instead.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvOr = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets only bit 1, the full-rebind bit. Top bar changes add bit 0, giving 3 if
            // both are pending.
            this.mDirtyFlags = 2;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked outside the lock, so only this object's own flags are read
        // under synchronization.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable exists for this layout, so the call reports the id as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar binding, so the object is cast to it. Any other
                // local field id is ignored.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0 records that the top bar reported field id 0 as changed.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Swapping the flags to 0 inside the lock means a concurrent onChangeLayoutCommon
            // either lands before the read or survives for the next pass.
            this.mDirtyFlags = 0;
        }
        // The views of this layout have no bound expressions, so rebinding consists only of
        // running the top bar's pending bindings.
        this.topBar.executePendingBindings();
    }

    public static ActivityInviteCodeFillinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteCodeFillinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, honours attachToRoot, and builds the
        // binding itself.
        return (ActivityInviteCodeFillinBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_code_fillin, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteCodeFillinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteCodeFillinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag is verified before
        // construction.
        return bind(inflater.inflate(R.layout.activity_invite_code_fillin, null, false), bindingComponent);
    }

    public static ActivityInviteCodeFillinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteCodeFillinBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout-name tag. A missing tag fails equals and falls
        // through to the exception.
        if ("layout/activity_invite_code_fillin_0".equals(view.getTag())) {
            return new ActivityInviteCodeFillinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the validation-messages screen's root LinearLayout to typed fields for the included common
 * top bar, a TabLayout and a ViewPager. The constructor fills the fields from the four-slot array
 * that mapBindings returns, then invalidates everything. The dirtyFlags word and the top bar's own
 * pending state drive hasPendingBindings and executeBindings. Instances come from the inflate and
 * bind factories.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityValidationMessagesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is set by a top bar change and 0x2 by invalidateAll. For example, an invalidation
     * followed by a top bar change leaves 0x3 until executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        // Four slots: 0 the root, 1 the included top bar, 2 the TabLayout and 3 the ViewPager.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_top_bar"},
                new int[]{1},
                new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityValidationMessagesBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed local field, which onFieldChange treats as id 0, the
        // top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag after mapBindings has read it, before setRootTag links this binding
        // to root.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Passes the invalidation down to the included binding, whose dirty state is separate from
        // this one.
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
        // Pending work inside the top bar also counts, even when the local flags are 0.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id returns false.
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
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; any other field is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Reading and clearing under one lock means a change arriving mid-pass sets a fresh bit
        // rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Brings the included top bar up to date in the same pass.
        topBar.executePendingBindings();
    }

    public static ActivityValidationMessagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityValidationMessagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityValidationMessagesBinding)DataBindingUtil.<ActivityValidationMessagesBinding>inflate(inflater, R.layout.activity_validation_messages, root, attachToRoot, bindingComponent);
    }
    public static ActivityValidationMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityValidationMessagesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind still checks the tag.
        return bind(inflater.inflate(R.layout.activity_validation_messages, null, false), bindingComponent);
    }
    public static ActivityValidationMessagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityValidationMessagesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/activity_validation_messages_0, including views
        // with a null tag.
        if (!"layout/activity_validation_messages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityValidationMessagesBinding(bindingComponent, view);
    }
}

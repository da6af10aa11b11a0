/*
 * Binds the activity_conversation layout. The root LinearLayout holds an included top bar, a
 * status bar with its status text, a time row with a remaining-time text, a FrameLayout content
 * host and a bottom hint text. A single mapBindings pass fills the seven public view fields and
 * the private root. A dirty-flag word, guarded by the binding's own lock, tracks pending work.
 * invalidateAll, hasPendingBindings and executeBindings hand the matching work to the included top
 * bar binding.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityConversationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root at 0, the top bar include at 1, and six views found by id at 2
        // through 7. The size must cover the highest slot index used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot in the bindings array. The constructor's casts rely
        // on these indexes, so changing one here means changing the matching cast.
        sViewsWithIds.put(R.id.ll_dayi_status_bar, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.ll_time, 4);
        sViewsWithIds.put(R.id.tv_residue_time, 5);
        sViewsWithIds.put(R.id.rong_content, 6);
        sViewsWithIds.put(R.id.tv_bottom_hint, 7);
    }

    public final TextView bottomHint;
    public final LinearLayout dayiStatusBar;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final FrameLayout rongContent;
    public final TextView residueTimeText;
    public final TextView statusText;
    public final LinearLayout timeLayout;
    private final LinearLayout rootLayout;
    /**
     * The -1 start value sets every bit. The constructor's invalidateAll replaces it with 0x2, and
     * 0x1 is kept for top bar changes.
     */
    private long mDirtyFlags = -1L;

    public ActivityConversationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One listener slot, local id 0, is reserved for the included top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomHint = (TextView) bindings[7];
        this.dayiStatusBar = (LinearLayout) bindings[2];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rongContent = (FrameLayout) bindings[6];
        this.residueTimeText = (TextView) bindings[5];
        this.statusText = (TextView) bindings[3];
        this.timeLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already used the tags. The root tag is cleared, and setRootTag stores
        // this binding on the root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated here too, because its flags are separate from this object's.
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
        // Returns true when either this binding or the include still has work.
        if (layoutCommonTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout takes no variables, so every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 is dispatched. Unknown ids return false and do not trigger a
                // rebind.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommonBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the top bar sets bit 0x1 under the lock. Any other field id is
            // ignored.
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
            // Taking and zeroing the flags in one locked step means a change made during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's pending bindings run inside this pass, so the top bar stays in step with
        // this layout.
        layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the inflated view to root when
        // attachToRoot is true.
        return (ActivityConversationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_conversation, root, attachToRoot, bindingComponent);
    }

    public static ActivityConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConversationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the view is detached, and bind checks its tag before wrapping it.
        return bind(inflater.inflate(R.layout.activity_conversation, null, false), bindingComponent);
    }

    public static ActivityConversationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConversationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Null or foreign tags throw, for example when a view inflated from another layout is
        // passed in.
        if (!"layout/activity_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConversationBinding(bindingComponent, view);
    }
}

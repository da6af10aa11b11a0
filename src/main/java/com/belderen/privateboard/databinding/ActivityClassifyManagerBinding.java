/*
 * Binds the classify manager screen: the shared top bar as a nested binding plus seven views found
 * by id. These are three GridViews for the classify, selected and recommended entries, two
 * LinearLayout sections and two hint labels. The top bar include is the only observed field: its
 * whole-object changes set bit 0x1, and invalidateAll sets 0x2 and cascades into it.
 * executeBindings clears the mask and runs the top bar's pending bindings. The static inflate and
 * bind overloads all lead to the constructor.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.BR;
import com.belderen.privateboard.R;

/**
 * Binding for activity_classify_manager: the included layout_common_top_bar and 7 views looked up
 * by id.
 */
public class ActivityClassifyManagerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 slots: root 0, the include at 1 under parent slot 0, and the seven id lookups at 2
        // through 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_hint, 2);
        sViewsWithIds.put(R.id.gv_classify, 3);
        sViewsWithIds.put(R.id.ll_selected, 4);
        // Slot numbers follow the layout order: ll_selected at 4 is followed by add_hint at 5 and
        // gv_selected at 6, then ll_recommend at 7 and gv_recommend at 8.
        sViewsWithIds.put(R.id.add_hint, 5);
        sViewsWithIds.put(R.id.gv_selected, 6);
        sViewsWithIds.put(R.id.ll_recommend, 7);
        sViewsWithIds.put(R.id.gv_recommend, 8);
    }

    public final TextView addHint;
    public final TextView editHint;
    public final GridView gvClassify;
    public final GridView gvRecommend;
    public final GridView gvSelected;
    public final LinearLayout llRecommend;
    public final LinearLayout llSelected;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a top-bar change and 0x2 a full invalidation; -1 lasts only until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityClassifyManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 9 must equal the slot count given to IncludedLayouts above, so every slot index from the
        // maps fits the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addHint = (TextView) bindings[5];
        this.editHint = (TextView) bindings[2];
        this.gvClassify = (GridView) bindings[3];
        this.gvRecommend = (GridView) bindings[8];
        this.gvSelected = (GridView) bindings[6];
        this.llRecommend = (LinearLayout) bindings[7];
        this.llSelected = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the include's own binding object, not its root view, so the cast is to
        // LayoutCommonTopBarBinding.
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // executeBindings only runs the nested binding's pending work, so it has to be invalidated
        // here to be fully refreshed.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local mask, so a clean mask still reports pending work when the top
        // bar has some.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutCommonTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Other field ids fall through to false, so a change to a single property of the top
            // bar does not mark this binding dirty.
            case BR._all: {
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
            // Read and cleared as one locked step; a change arriving afterwards sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    public static ActivityClassifyManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassifyManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityClassifyManagerBinding>inflate(inflater, R.layout.activity_classify_manager, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassifyManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassifyManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_classify_manager, null, false), bindingComponent);
    }

    public static ActivityClassifyManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassifyManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with no tag fails this check with a message
        // showing null instead of throwing NullPointerException.
        if (!"layout/activity_classify_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassifyManagerBinding(bindingComponent, view);
    }
}

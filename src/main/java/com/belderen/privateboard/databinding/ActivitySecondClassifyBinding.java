/*
 * Binds the activity_second_classify layout to typed view fields. A static table tells the
 * library's mapBindings which views fill which slot of a 7-entry array, and the constructor casts
 * each slot into a field. The included common top bar becomes a nested binding. The layout
 * declares no variables, so the only state is mDirtyFlags: invalidateAll and top-bar change
 * callbacks set bits, and executeBindings clears them and then flushes the top bar. The static
 * bind methods check the root tag before constructing.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class ActivitySecondClassifyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the included top bar at 1, and the five id-mapped views at 2
        // to 6; the constructor passes the same count to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under slot 0 (the root) and its binding is stored in slot 1,
        // built from layout_common_top_bar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top_bar"},
            new int[] {1},
            new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
        // Each id is pinned to one slot, and the constructor reads those same indexes, for example
        // rv_recommend_list at 6 becomes recommendList; if one side changes without the other, a
        // field gets the wrong view or the cast throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_classify_intro, 2);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_classify_tag, 3);
        sViewsWithIds.put(com.belderen.privateboard.R.id.rv_secondary_classification, 4);
        sViewsWithIds.put(com.belderen.privateboard.R.id.tv_recommend, 5);
        sViewsWithIds.put(com.belderen.privateboard.R.id.rv_recommend_list, 6);
    }
    // views
    public final com.belderen.privateboard.databinding.LayoutCommonTopBarBinding topBar;
    public final android.support.v7.widget.RecyclerView recommendList;
    public final android.support.v7.widget.RecyclerView secondaryList;
    public final android.widget.TextView classifyIntro;
    public final android.widget.TextView classifyTag;
    public final android.widget.TextView recommendLabel;
    private final android.widget.LinearLayout rootLayout;

    public ActivitySecondClassifyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observed local field, index 0, which onFieldChange treats as the top
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.topBar = (com.belderen.privateboard.databinding.LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view once mapping has consumed it.
        this.rootLayout.setTag(null);
        this.recommendList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.secondaryList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.classifyIntro = (android.widget.TextView) bindings[2];
        this.classifyTag = (android.widget.TextView) bindings[3];
        this.recommendLabel = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches topBar and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones starting value or any older bits are
                // replaced by 0x2, the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags hold 0x2, so this reports pending work until
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) {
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
            // With no variables in the layout, every id is refused with false.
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
        // Only field id 0 sets bit 0x1 and returns true, which makes the library schedule a
        // rebind; any other id leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Reading and zeroing under the writers' lock means a top-bar change that lands after this
        // block sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    public static ActivitySecondClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecondClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySecondClassifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_second_classify,
                root, attachToRoot, bindingComponent);
    }

    public static ActivitySecondClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecondClassifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the root-tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_second_classify, null, false), bindingComponent);
    }

    public static ActivitySecondClassifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecondClassifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails the literal-first equals and throws; a null view fails
        // earlier, at getTag.
        if (!"layout/activity_second_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecondClassifyBinding(bindingComponent, view);
    }

    // dirty flag: 0x1 top bar changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the activity_personal layout, a top bar include over a swipe-refresh layout that holds a
 * nested scroll view with a header area and a NoScrollListView, into eleven slots kept as final
 * fields. The constructor fills the slot array, keeps each view, stores this binding on the root
 * and requests a full rebind. The dirty flags are changed only inside blocks synchronized on this
 * instance. invalidateAll and top bar field changes set them, and executeBindings clears them and
 * then flushes the included top bar binding. Instances are obtained through the inflate overloads
 * or through bind on a view tagged for this layout.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;
import com.belderen.privateboard.widget.NoScrollListView;

public class ActivityPersonalBinding extends ViewDataBinding {
    /**
     * Records that the root, slot 0, holds the layout_common_top_bar include, whose binding
     * occupies slot 1.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Nine view ids are assigned slots 2 to 10 in the order they are put.
     */
    private static final SparseIntArray viewIds;
    public final TextView dateText;
    public final LayoutCommonTopBarBinding layoutCommonTopBar;
    public final NoScrollListView listView;
    /**
     * Bit value 1 is set by a top bar field 0 change, and bit value 2 by invalidateAll.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView nameText;
    public final NestedScrollView nestedScrollView;
    public final TextView newDynamicText;
    public final ImageView photoView;
    public final RelativeLayout publishDynamicLayout;
    public final SimpleDraweeView simpleDraweeView;
    public final MySwipeRefreshLayout swipeRefresh;

    static {
        // The size 11 is the root, the include and the nine id-mapped views.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipeRefreshLayout, 2);
        viewIds.put(R.id.nestedScrollView, 3);
        viewIds.put(R.id.simpleDraweeView2, 4);
        viewIds.put(R.id.name, 5);
        viewIds.put(R.id.publishDynamic, 6);
        viewIds.put(R.id.photo, 7);
        viewIds.put(R.id.new_dynamic, 8);
        viewIds.put(R.id.date, 9);
        viewIds.put(R.id.listView, 10);
    }

    public ActivityPersonalBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The count 11 must agree with IncludedLayouts(11) and the slot numbers used in the casts
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIds);
        // Each cast uses the slot from the static block, e.g. R.id.date was put at 9, so dateText
        // reads bindings[9].
        this.dateText = (TextView) bindings[9];
        this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
        this.listView = (NoScrollListView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag only guards the check in bind and is cleared now that mapping is done.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nestedScrollView = (NestedScrollView) bindings[3];
        this.newDynamicText = (TextView) bindings[8];
        this.photoView = (ImageView) bindings[7];
        this.publishDynamicLayout = (RelativeLayout) bindings[6];
        // Slot 4 comes from R.id.simpleDraweeView2, and the field drops that id's suffix.
        this.simpleDraweeView = (SimpleDraweeView) bindings[4];
        this.swipeRefresh = (MySwipeRefreshLayout) bindings[2];
        // Lets this binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with 2, so the pending state has just the invalidate
            // bit.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated with the parent so both refresh in one pass.
        this.layoutCommonTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Runs after the lock is released; pending work in the top bar alone makes this return
        // true.
        if (this.layoutCommonTopBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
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
                // Only local id 0, the top bar include, is routed on; other ids are ignored.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommonTopBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: with the flags at 2, a field 0 change makes them 3; any other field
                    // id leaves them unchanged and returns false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are taken and reset under the lock, so a change reported during the child
            // flush is kept for the next pass.
            this.mDirtyFlags = 0;
        }
        // The top bar is flushed on every pass, whichever flag bits were set.
        this.layoutCommonTopBar.executePendingBindings();
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and can attach the result
        // to root.
        return (ActivityPersonalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so no layout params come from a container; the tag check in
        // bind still applies.
        return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
    }

    public static ActivityPersonalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonalBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, e.g. "layout/activity_online_courses_0", fails this
        // test and throws.
        if ("layout/activity_personal_0".equals(view.getTag())) {
            return new ActivityPersonalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

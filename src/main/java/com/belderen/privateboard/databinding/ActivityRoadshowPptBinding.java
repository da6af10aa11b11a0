/*
 * Binds the roadshow ppt screen's view tree to typed fields: a multi-touch pager, a toolbar layout
 * with a back icon and two texts, and an ImagePreviewView. There is no include and no observed
 * data. The class therefore only maps views in its constructor and keeps one dirty bit that says
 * whether a rebind pass is still due. All inflate and bind overloads funnel into the constructor,
 * and bind reaches it only after checking the root's layout tag.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.ui.widget.ImagePreviewView;
import com.belderen.privateboard.widget.MultiTouchViewPager;

public class ActivityRoadshowPptBinding extends ViewDataBinding {
    /**
     * Null because no included layout is bound, so every slot comes either from the id table or
     * from the root.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewIds;
    public final ImageView ivBack;
    public final LinearLayout previewLayout;
    public final ImagePreviewView reviewList;
    public final TextView tvCount;
    public final TextView tvTitle;
    public final MultiTouchViewPager viewPager;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    static {
        // Fills slots 1 to 6. The field names differ from the ids here: previewLayout holds
        // layout_tool_bar, tvCount holds tv_position and reviewList holds ll_review_list.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_pager, 1);
        viewIds.put(R.id.layout_tool_bar, 2);
        viewIds.put(R.id.iv_back, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.tv_position, 5);
        viewIds.put(R.id.ll_review_list, 6);
    }

    public ActivityRoadshowPptBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Seven slots: the root at 0 plus the six ids above.
        Object[] bindings =
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 7, includedLayouts,
                        viewIds);
        this.ivBack = ((ImageView) bindings[3]);
        this.previewLayout = ((LinearLayout) bindings[2]);
        this.reviewList = ((ImagePreviewView) bindings[6]);
        // The root must be a FrameLayout; any other root type in the layout makes this cast throw
        // ClassCastException.
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvCount = ((TextView) bindings[5]);
        this.tvTitle = ((TextView) bindings[4]);
        this.viewPager = ((MultiTouchViewPager) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRoadshowPptBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowPptBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRoadshowPptBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_roadshow_ppt, root, attachToRoot, bindingComponent);
    }

    public static ActivityRoadshowPptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowPptBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_roadshow_ppt, null, false), bindingComponent);
    }

    public static ActivityRoadshowPptBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoadshowPptBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this check before any mapping
        // takes place.
        if (!"layout/activity_roadshow_ppt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoadshowPptBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else sets flags. For example, the constructor's -1
            // becomes 1 here, and executeBindings later clears it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; with no variables and no includes nothing is written to the views.
        // After this, hasPendingBindings returns false.
        synchronized (this) {
            long localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}

/*
 * Binds the fragment_roadshow_lightspot layout to four text views and exposes the root
 * LinearLayout as a public field. mapBindings puts the root in slot 0 and the ids from the static
 * table in slots 1 to 4, and the constructor casts them into fields. There are no variables or
 * observable fields, so the rebind cycle only sets the dirty flag to 1 in invalidateAll and back
 * to 0 in executeBindings. The inflate and bind overloads that take no component use
 * DataBindingUtil's default component.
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
import android.widget.TextView;

import com.belderen.privateboard.R;

public class FragmentRoadshowLightspotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView investLightspotText;
    public final TextView coreProductText;
    public final LinearLayout rootLayout;
    public final TextView industryAnalysisText;
    public final TextView strategicPlanningText;

    private long dirtyFlags = -1;

    static {
        // company_lightspot maps to slot 1, which the constructor stores as investLightspotText.
        sViewsWithIds.put(R.id.company_lightspot,1);
        sViewsWithIds.put(R.id.industry_analysis,2);
        sViewsWithIds.put(R.id.core_product,3);
        sViewsWithIds.put(R.id.strategic_planning,4);
    }

    public FragmentRoadshowLightspotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and the other slots come from sViewsWithIds, so the four casts below
        // must read the same indices the table assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.investLightspotText = (TextView) bindings[1];
        this.coreProductText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is removed here after bind has checked it, and setRootTag then stores
        // this binding on the root instead.
        this.rootLayout.setTag(null);
        this.industryAnalysisText = (TextView) bindings[2];
        this.strategicPlanningText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // True from construction until the first executeBindings, because invalidateAll
                // leaves the flag at 1.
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
        // No observable field is registered, so a change report for any local id is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentRoadshowLightspotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowLightspotBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_roadshow_lightspot, null, false), bindingComponent);
    }

    public static FragmentRoadshowLightspotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Unlike the two-argument inflate, DataBindingUtil.inflate may attach the view to root; the
     * binding it returns is cast to this type.
     */
    public static FragmentRoadshowLightspotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentRoadshowLightspotBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_lightspot, root, attachToRoot, bindingComponent);
    }

    public static FragmentRoadshowLightspotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoadshowLightspotBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_roadshow_lightspot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoadshowLightspotBinding(bindingComponent, view);
    }
}

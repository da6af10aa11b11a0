/*
 * Binds the activity_daily_tasks layout. The root RelativeLayout holds a title bar, a title text,
 * a calendar text and two included layouts, a master task binding and a member task binding. A
 * single dirty-flag word carries a separate bit for a change in each include plus one
 * full-invalidation bit. invalidateAll, hasPendingBindings and executeBindings visit the master
 * binding first and then the member binding.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityDailyTasksBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots. The root at slot 0 holds two includes, daily_tasks_master at slot 1 and
        // daily_tasks_member at slot 2, and the name, slot and layout arrays line up by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"daily_tasks_master", "daily_tasks_member"}, new int[]{1, 2}, new int[]{R.layout.daily_tasks_master, R.layout.daily_tasks_member});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 3 to 5, after the two include slots.
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.calender, 5);
    }

    public final TextView calendarText;
    public final DailyTasksMasterBinding masterTasksBinding;
    public final DailyTasksMemberBinding memberTasksBinding;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. Bit 0x1 is a master change, 0x2 a member change and 0x4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityDailyTasksBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two listener slots: local id 0 for the master include and 1 for the
        // member include.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root tag once mapBindings has read it. setRootTag below then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.calendarText = (TextView) bindings[5];
        this.masterTasksBinding = (DailyTasksMasterBinding) bindings[1];
        this.memberTasksBinding = (DailyTasksMemberBinding) bindings[2];
        this.titleLayout = (RelativeLayout) bindings[3];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        // Sets the flags and schedules the first pass for the root and both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is set alone, distinct from the two include bits, and any non-zero value reads
            // as pending.
            mDirtyFlags = 0x4L;
        }
        masterTasksBinding.invalidateAll();
        // Each include has its own flags, so both must be invalidated, or one would keep showing
        // stale values.
        memberTasksBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is checked in turn, and the first one with work left returns true.
        if (masterTasksBinding.hasPendingBindings()) {
            return true;
        }
        if (memberTasksBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted here, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the master include and 1 the member include. Any other id returns
                // false.
                return onChangeDailyTasksMa((DailyTasksMasterBinding) object, fieldId);
            case 1:
                return onChangeDailyTasksMe((DailyTasksMemberBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDailyTasksMa(DailyTasksMasterBinding dailyTasksMaster, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the master sets 0x1. Other field ids return false and schedule
            // nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDailyTasksMe(DailyTasksMemberBinding dailyTasksMember, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the member sets 0x2, a bit of its own, so the two includes never
            // mark each other's changes.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            // Reading and resetting under one lock keeps a change made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both includes run their pending work inside this pass, master first, then member.
        masterTasksBinding.executePendingBindings();
        memberTasksBinding.executePendingBindings();
    }

    public static ActivityDailyTasksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDailyTasksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id, and the cast relies on it being
        // this class.
        return (ActivityDailyTasksBinding) DataBindingUtil.inflate(inflater, R.layout.activity_daily_tasks, root, attachToRoot, bindingComponent);
    }

    public static ActivityDailyTasksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDailyTasksBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_daily_tasks, null, false), bindingComponent);
    }

    public static ActivityDailyTasksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDailyTasksBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws before any binding is built.
        if (!"layout/activity_daily_tasks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDailyTasksBinding(bindingComponent, view);
    }
}

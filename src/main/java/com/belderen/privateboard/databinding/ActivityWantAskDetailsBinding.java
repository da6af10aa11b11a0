/*
 * Holds typed references to the views of the activity_want_ask_details layout and keeps the
 * included top bar binding in step with it. A static table maps the include and six view ids to
 * slots in an eight-element array; mapBindings fills that array and the constructor copies each
 * slot into a field. A long bitmask records pending work: bit 1 when the top bar reports a change,
 * bit 2 after invalidateAll. executeBindings clears the mask and forwards to the top bar, and
 * hasPendingBindings checks both levels. The layout declares no variables, so only the include and
 * invalidateAll ever set bits.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;

public class ActivityWantAskDetailsBinding extends ViewDataBinding{
    /**
     * Slot 0 is the root and slot 1 the included top bar; the size 8 covers slots 0 through 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each view id found while walking the tree goes to the slot given here, 2 through 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LayoutCommonTopBarBinding commonTopBar;
    public final SimpleDraweeView pupilAvatar;
    public final RecyclerView recyclerView;
    public final TextView tvAnswerNums;
    public final TextView tvAskContent;
    public final TextView tvLetMeAnswer;
    public final TextView tvPupilName;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a top bar change and bit 2 a full invalidation; zero means nothing is pending.
     * Reads and writes happen inside synchronized (this).
     */
    private long dirtyFlags;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root (index 0), carries the tag layout_common_top_bar, and
        // binds into slot 1 from the layout_common_top_bar resource.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pupil_avatar, 2);
        sViewsWithIds.put(R.id.tv_pupil_name, 3);
        sViewsWithIds.put(R.id.tv_ask_content, 4);
        sViewsWithIds.put(R.id.tv_answer_nums, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tv_let_me_answer, 7);
    }
    public ActivityWantAskDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; field 0 is the top bar, which is what
        // onFieldChange expects.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll at the end of the constructor replaces the value
        // with 2.
        this.dirtyFlags = -1L;
        // Walks the view tree once and fills 8 slots; the casts below assume each slot holds the
        // type the layout places there.
        Object[] arrobject = ActivityWantAskDetailsBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commonTopBar = (LayoutCommonTopBarBinding) arrobject[1];
        this.rootLayout = (LinearLayout) arrobject[0];
        // Clears the plain tag that carried the layout marker, which bind has already checked.
        this.rootLayout.setTag(null);
        this.pupilAvatar = (SimpleDraweeView) arrobject[2];
        this.recyclerView = (RecyclerView) arrobject[6];
        this.tvAnswerNums = (TextView) arrobject[5];
        this.tvAskContent = (TextView) arrobject[4];
        this.tvLetMeAnswer = (TextView) arrobject[7];
        this.tvPupilName = (TextView) arrobject[3];
        // Links this binding to the root so DataBindingUtil can later return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * n is the change id sent by the top bar; only id 0 sets bit 1 and returns true, which asks
     * for a rebind, and other ids are ignored.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding object, int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        ActivityWantAskDetailsBinding activityWantAskDetailsBinding = this;
        synchronized (activityWantAskDetailsBinding) {
            this.dirtyFlags = this.dirtyFlags | 1L;
            return true;
        }
    }

    public static ActivityWantAskDetailsBinding bind(View view) {
        return ActivityWantAskDetailsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskDetailsBinding bind(View view, android.databinding.DataBindingComponent dataBindingComponent) {
        // equals is called on the literal, so a view with no tag gets this exception rather than a
        // NullPointerException.
        if (! "layout/activity_want_ask_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWantAskDetailsBinding(dataBindingComponent, view);
    }

    public static ActivityWantAskDetailsBinding inflate(LayoutInflater layoutInflater) {
        return ActivityWantAskDetailsBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskDetailsBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent object) {
        // Inflated with no parent, so the root gets no layout params from a container; bind then
        // checks the tag.
        return ActivityWantAskDetailsBinding.bind(layoutInflater.inflate(R.layout.activity_want_ask_details, null, false), object);
    }

    public static ActivityWantAskDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return ActivityWantAskDetailsBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWantAskDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl, android.databinding.DataBindingComponent object) {
        // DataBindingUtil attaches the view to viewGroup only when bl is true.
        return (ActivityWantAskDetailsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_want_ask_details, viewGroup, bl, object);
    }

    @Override
    protected void executeBindings() {
        ActivityWantAskDetailsBinding activityWantAskDetailsBinding = this;
        synchronized (activityWantAskDetailsBinding) {
            // Taking the snapshot and resetting inside the lock means a change reported during
            // binding sets a new bit instead of being wiped.
            long l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This layout has no expressions of its own, so binding here is just the top bar's pending
        // work.
        this.commonTopBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        ActivityWantAskDetailsBinding activityWantAskDetailsBinding = this;
        synchronized (activityWantAskDetailsBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock: work is still pending if the top bar has any, even when this
        // mask is zero.
        if (!this.commonTopBar.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        ActivityWantAskDetailsBinding activityWantAskDetailsBinding = this;
        synchronized (activityWantAskDetailsBinding) {
            // Assigned rather than OR-ed, so a pending bit 1 is absorbed into the full rebind.
            this.dirtyFlags = 2L;
        }
        this.commonTopBar.invalidateAll();
        // Schedules executeBindings instead of running it on this call.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding)object, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}

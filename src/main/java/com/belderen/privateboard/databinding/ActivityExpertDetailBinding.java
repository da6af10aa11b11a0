/*
 * Wraps the activity_expert_detail layout. It exposes the avatar, the text views, the flow layout,
 * the recycler view and the bottom bar, along with the binding of the included common top bar.
 * Both bind and inflate check that the root carries this layout's tag before the constructor maps
 * the views into a 19-slot array. The constructor then calls invalidateAll. The mask in dirtyFlags
 * records pending work: the top bar's change callback sets one bit and invalidateAll sets another.
 * executeBindings clears the mask and hands the rebind to the top bar binding.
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
import com.belderen.privateboard.widget.FlowLayout;

public class ActivityExpertDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots: slot 0 is the root, slot 1 is the top bar include, and slots 2 to 18 are
        // the seventeen views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Declares that the root at index 0 holds the layout_common_top_bar include, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // Resource id to slot index; the four classify views take consecutive slots 7 to 10,
        // matching the casts to classifyText0 through classifyText3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_post, 4);
        sViewsWithIds.put(R.id.tv_introduction, 5);
        sViewsWithIds.put(R.id.flowlayout, 6);
        sViewsWithIds.put(R.id.tv_classify_0, 7);
        sViewsWithIds.put(R.id.tv_classify_1, 8);
        sViewsWithIds.put(R.id.tv_classify_2, 9);
        sViewsWithIds.put(R.id.tv_classify_3, 10);
        sViewsWithIds.put(R.id.tv_be_good_at_question, 11);
        sViewsWithIds.put(R.id.tv_answer_nums, 12);
        sViewsWithIds.put(R.id.tv_normal_sort, 13);
        sViewsWithIds.put(R.id.tv_time_sort, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.ll_bottom_bar, 16);
        sViewsWithIds.put(R.id.tv_collect, 17);
        sViewsWithIds.put(R.id.tv_ask_question, 18);
    }

    public final SimpleDraweeView avatarView;
    public final TextView answerNumsText;
    public final LinearLayout bottomBarLayout;
    public final TextView askQuestionText;
    public final TextView beGoodAtQuestionText;
    public final FlowLayout flowLayout;
    public final TextView classifyText0;
    public final TextView classifyText1;
    public final TextView classifyText2;
    public final TextView classifyText3;
    public final TextView collectText;
    public final TextView introductionText;
    public final TextView nameText;
    public final TextView normalSortText;
    public final TextView postText;
    public final TextView timeSortText;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LayoutCommonTopBarBinding topBarBinding;
    /**
     * Bit 0x1 means the top bar changed and bit 0x2 means invalidateAll ran. The initial value of
     * -1 sets every bit, so hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1;

    public ActivityExpertDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Passes one observed local field; the top bar binding is that field, with id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once, placing the root, the include binding and each id'd view by
        // the slot numbers above.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.flowLayout = (FlowLayout) bindings[6];
        this.avatarView = (SimpleDraweeView) bindings[2];
        this.topBarBinding = (LayoutCommonTopBarBinding) bindings[1];
        this.bottomBarLayout = (LinearLayout) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has consumed it, before setRootTag stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.answerNumsText = (TextView) bindings[12];
        this.askQuestionText = (TextView) bindings[18];
        this.beGoodAtQuestionText = (TextView) bindings[11];
        this.classifyText0 = (TextView) bindings[7];
        this.classifyText1 = (TextView) bindings[8];
        this.classifyText2 = (TextView) bindings[9];
        this.classifyText3 = (TextView) bindings[10];
        this.collectText = (TextView) bindings[17];
        this.introductionText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[3];
        this.normalSortText = (TextView) bindings[13];
        this.postText = (TextView) bindings[4];
        this.timeSortText = (TextView) bindings[14];
        setRootTag(root);
        // Sets the mask to 0x2, invalidates the top bar too, and requests a rebind.
        invalidateAll();
    }

    public static ActivityExpertDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpertDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view is not this layout's
        // root. A null tag also fails, since equals is called on the literal.
        if (!"layout/activity_expert_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpertDetailBinding(bindingComponent, view);
    }

    public static ActivityExpertDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpertDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_expert_detail, null, false), bindingComponent);
    }

    public static ActivityExpertDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpertDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for the activity_expert_detail id, and the
        // cast expects that class to be this one.
        return (ActivityExpertDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_expert_detail, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigning 0x2 outright replaces any pending 0x1. The mask stays nonzero, so the
            // rebind is still reported as pending.
            dirtyFlags = 0x2;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same
        // pass.
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true when either this mask is nonzero or the top bar has its own pending
            // work. The lock keeps the read consistent with concurrent writers.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar binding; other ids return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true, which prompts the framework to rebind; any
            // other field id changes nothing.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and zeroes the mask in one locked step, so a change raised while binding
            // runs is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flushes the top bar's pending bindings, which is the only rebind work done here.
        topBarBinding.executePendingBindings();
    }
}

/*
 * Links the activity_ask_question layout to typed fields for its buttons, question input,
 * selectors and public switch, with no included layouts and no variables to bind. The constructor
 * fills the fields from eleven slots and flags one dirty bit; executeBindings only clears that bit
 * and updates no view.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.widget.SwitchButton;

/**
 * Binding for activity_ask_question: 10 views looked up by id.
 */
public class ActivityAskQuestionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include, so mapBindings has only the views listed by id to place.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the order of these puts; slot 0 is the root, which needs no id.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_affirm, 3);
        sViewsWithIds.put(R.id.et_question, 4);
        sViewsWithIds.put(R.id.tv_ask_hint, 5);
        sViewsWithIds.put(R.id.ll_select_classfy, 6);
        sViewsWithIds.put(R.id.tv_classify, 7);
        sViewsWithIds.put(R.id.ll_select_money, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.switch_public, 10);
    }

    public final EditText etQuestion;
    public final LinearLayout llSelectClassfy;
    public final LinearLayout llSelectMoney;
    public final SwitchButton switchPublic;
    public final TextView tvAffirm;
    public final TextView tvAskHint;
    public final TextView tvCancel;
    public final TextView tvClassify;
    public final TextView tvMoney;
    public final TextView tvTitle;
    private final LinearLayout mboundView0;
    /**
     * Every bit set at first; invalidateAll brings it down to 0x1, the only bit this binding uses.
     */
    private long mDirtyFlags = -1;

    public ActivityAskQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 plus the ten mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etQuestion = (EditText) bindings[4];
        this.llSelectClassfy = (LinearLayout) bindings[6];
        this.llSelectMoney = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.switchPublic = (SwitchButton) bindings[10];
        this.tvAffirm = (TextView) bindings[3];
        this.tvAskHint = (TextView) bindings[5];
        this.tvCancel = (TextView) bindings[1];
        this.tvClassify = (TextView) bindings[7];
        this.tvMoney = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Runs after all fields are set, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no includes to forward to, this only sets the single bit and schedules a
            // rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock; no view is updated here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAskQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAskQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands off to DataBindingUtil with this layout id, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityAskQuestionBinding>inflate(inflater, R.layout.activity_ask_question, root, attachToRoot, bindingComponent);
    }

    public static ActivityAskQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAskQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_ask_question, null, false), bindingComponent);
    }

    public static ActivityAskQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAskQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or untagged, throws; the message includes the tag.
        if (!"layout/activity_ask_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskQuestionBinding(bindingComponent, view);
    }
}

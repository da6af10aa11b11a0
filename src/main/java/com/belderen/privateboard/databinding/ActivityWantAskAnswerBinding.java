/*
 * Binds the ask-answer screen's layout to typed fields: views for a pupil avatar and name, the ask
 * content, recording controls and hints, refusal texts and layouts, and an included common top
 * bar. The constructor casts the 20 slots that mapBindings returns into fields, then invalidates
 * everything. Its dirtyFlags word and the top bar's own state together drive hasPendingBindings.
 * executeBindings clears the flags, then runs the top bar's pending work. Instances come from the
 * inflate and bind factories.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.RoundProgressBar;

public class ActivityWantAskAnswerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView askContentText;
    public final TextView pupilNameText;
    public final SimpleDraweeView pupilAvatar;
    public final ImageView privateAskIcon;
    public final TextView reRecordText;
    public final ImageView recordButton;
    public final TextView recordBottomHintText;
    public final TextView recordTimeText;
    public final TextView recordTopHintText;
    public final TextView refuseAnswerText;
    public final TextView refuseReasonText;
    public final TextView refuseText;
    public final TextView refuseTopText;
    public final TextView refusedText;
    public final RoundProgressBar recordProgress;
    public final LinearLayout recordLayout;
    public final LinearLayout refusedLayout;
    public final TextView submitText;
    private final LinearLayout rootLayout;
    public final LayoutCommonTopBarBinding topBar;
    /**
     * 0x1 flags a top bar change and 0x2 a full invalidation; the starting -1 keeps the binding
     * pending until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        // 20 slots: 0 the root, 1 the top bar include, and 2 through 19 the ids below.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_top_bar"},
                new int[]{1},
                new int[]{R.layout.layout_common_top_bar});
        // Each number is the slot the constructor casts from. Changing one without the matching
        // cast puts a view in the wrong field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refuse_top_text, 2);
        sViewsWithIds.put(R.id.pupil_avatar, 3);
        sViewsWithIds.put(R.id.tv_pupil_name, 4);
        sViewsWithIds.put(R.id.tv_ask_content, 5);
        // The id iv_privite_ask fills privateAskIcon.
        sViewsWithIds.put(R.id.iv_privite_ask, 6);
        sViewsWithIds.put(R.id.tv_refuse_answer, 7);
        sViewsWithIds.put(R.id.tv_refused, 8);
        sViewsWithIds.put(R.id.ll_record, 9);
        sViewsWithIds.put(R.id.tv_record_top_hint, 10);
        sViewsWithIds.put(R.id.tv_record_time, 11);
        sViewsWithIds.put(R.id.tv_re_record, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.iv_record_button, 14);
        sViewsWithIds.put(R.id.tv_submit, 15);
        sViewsWithIds.put(R.id.tv_record_bottom_hint, 16);
        sViewsWithIds.put(R.id.ll_refused, 17);
        sViewsWithIds.put(R.id.tv_refuse_text, 18);
        sViewsWithIds.put(R.id.tv_refuse_reason, 19);
    }

    public ActivityWantAskAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, handled in onFieldChange as id 0 for the top bar.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 20 objects indexed as in the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.askContentText = (TextView) bindings[5];
        this.pupilNameText = (TextView) bindings[4];
        // Slots 3 and 13 are cast to SimpleDraweeView and RoundProgressBar, so the layout must use
        // those view classes at pupil_avatar and progressBar, or the cast throws
        // ClassCastException.
        this.pupilAvatar = (SimpleDraweeView) bindings[3];
        this.privateAskIcon = (ImageView) bindings[6];
        this.reRecordText = (TextView) bindings[12];
        this.recordButton = (ImageView) bindings[14];
        this.recordBottomHintText = (TextView) bindings[16];
        this.recordTimeText = (TextView) bindings[11];
        this.recordTopHintText = (TextView) bindings[10];
        this.refuseAnswerText = (TextView) bindings[7];
        this.refuseReasonText = (TextView) bindings[19];
        this.refuseText = (TextView) bindings[18];
        this.refuseTopText = (TextView) bindings[2];
        this.refusedText = (TextView) bindings[8];
        this.recordProgress = (RoundProgressBar) bindings[13];
        this.recordLayout = (LinearLayout) bindings[9];
        this.refusedLayout = (LinearLayout) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag once mapBindings has read it; setRootTag then ties this binding to
        // root.
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[15];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        setRootTag(root);
        // Starts with a full rebind request covering the top bar too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1, since a full pass covers that change as
            // well.
            dirtyFlags = 0x2L;
        }
        // The included binding has its own dirty state and must be invalidated on its own.
        topBar.invalidateAll();
        // Schedules executePendingBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the top bar keeps this binding pending, even with local flags at 0.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true so the base class schedules a rebind; for
        // example, flags at 0 become 0x1.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a bit set mid-pass for the next pass instead
        // of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Updates the included top bar as part of this same pass.
        topBar.executePendingBindings();
    }

    public static ActivityWantAskAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWantAskAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_want_ask_answer, attaching it to root only
        // when attachToRoot is true.
        return (ActivityWantAskAnswerBinding)DataBindingUtil.<ActivityWantAskAnswerBinding>inflate(inflater, R.layout.activity_want_ask_answer, root, attachToRoot, bindingComponent);
    }
    public static ActivityWantAskAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWantAskAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_want_ask_answer, null, false), bindingComponent);
    }
    public static ActivityWantAskAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWantAskAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_want_ask_answer_0. Any other tag, or none at
        // all, throws with that tag in the message.
        if (!"layout/activity_want_ask_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWantAskAnswerBinding(bindingComponent, view);
    }
}

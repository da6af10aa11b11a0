/*
 * Binds the activity_answer_question_list layout to a public root LinearLayout, an included common
 * top bar and a FrameLayout container. The root is exposed alongside the container, and nothing in
 * the binding fills the container. Construction maps three slots, assigns the fields, tags the
 * root with this binding and invalidates. Afterwards, a dirtyFlags word under the instance lock
 * records pending rebinds, and each rebind clears it and passes the work to the top bar.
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
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class ActivityAnswerQuestionListBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, slot 1 the top bar included inside it, and slot 2 the container.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // The container is found by its resource id and stored in slot 2.
        viewIds.put(R.id.container, 2);
    }

    public final FrameLayout container;
    public final LayoutCommonTopBarBinding topBar;
    public final LinearLayout rootLayout;
    /**
     * Stays nonzero from construction until a pass runs; -1 first, then 2 once invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ActivityAnswerQuestionListBinding(DataBindingComponent bindingComponent, View view) {
        // Declares a single observed local field; onFieldChange handles it as id 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, even though the field stays public for callers.
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.setRootTag(view);
        // Requests the first pass once all fields are assigned.
        this.invalidateAll();
    }

    public static ActivityAnswerQuestionListBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAnswerQuestionListBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses root for layout params and attaches to it only when attachToRoot is true.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_answer_question_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityAnswerQuestionListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAnswerQuestionListBinding inflate(LayoutInflater layoutInflater, DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind, which checks the root tag before constructing.
        return bind(layoutInflater.inflate(R.layout.activity_answer_question_list, null, false), bindingComponent);
    }

    public static ActivityAnswerQuestionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAnswerQuestionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not inflated from this layout, with the tag it
        // found in the message.
        if (!"layout/activity_answer_question_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAnswerQuestionListBinding(bindingComponent, view);
        }
    }

    /**
     * Sets the flags to 2, cascades to the top bar, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * The own-flag check returns early under the lock; the top bar is consulted only when this
     * binding is clean.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This binding accepts no variables; every id yields false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 from the top bar sets bit 1; for example, flags of 2 become 3, and the next
     * pass resets them to 0.
     */
    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Clears the flags before delegating, so a change raised while the top bar binds makes the
     * binding dirty again.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.topBar.executePendingBindings();
    }
}

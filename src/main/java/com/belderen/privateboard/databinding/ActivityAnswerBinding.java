/*
 * Binds the activity_answer layout to a root LinearLayout, an included common top bar and an
 * EditText for the answer. Static tables give mapBindings a three-slot plan, and the constructor
 * casts each slot to its field and then requests a first rebind. The answer field's text is not
 * bound here; callers read and write the EditText directly. Pending work is tracked in one flags
 * word under the instance lock, and every rebind ends by executing the top bar's pending bindings.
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

import com.belderen.privateboard.R;

public class ActivityAnswerBinding extends ViewDataBinding {

    /**
     * Three slots: 0 root, 1 included top bar, 2 answer EditText.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        // Places the view with id edit_answer into slot 2.
        viewIds.put(R.id.edit_answer, 2);
    }

    public final EditText editAnswer;
    public final LayoutCommonTopBarBinding topBar;
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll stores 2; bit 1 is set when the top
     * bar reports field 0.
     */
    private long dirtyFlags = -1L;

    public ActivityAnswerBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 1 reserves local field id 0 for the top bar binding.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIds);
        this.editAnswer = (EditText) bindings[2];
        this.topBar = (LayoutCommonTopBarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's marker tag once mapBindings has found it.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Marks everything stale and schedules the first pass, including the top bar.
        this.invalidateAll();
    }

    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation for this layout id and returns the typed binding.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_answer, root, attachToRoot, bindingComponent);
    }

    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAnswerBinding inflate(LayoutInflater layoutInflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag in bind.
        return bind(layoutInflater.inflate(R.layout.activity_answer, null, false), bindingComponent);
    }

    public static ActivityAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's marker and throws a
        // RuntimeException naming the tag it saw.
        if (!"layout/activity_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAnswerBinding(bindingComponent, view);
        }
    }

    /**
     * The flags are written under the lock, and the cascade and rebind request happen after it is
     * released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding has unexecuted flags or the top bar still reports pending work.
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
     * No variables belong to this layout, so false is returned for every id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local id 0 is the only observed field, the included top bar; other ids are ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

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
     * Reading and zeroing the flags in one locked step keeps a concurrent change from being lost
     * between the read and the reset.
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

/*
 * Wires the landscape bottom bar of the live pusher screen: the chat input and four buttons are
 * found by id and passed to the LivePusherBottombarBinding superclass. The layout has no
 * variables. Its only state is the dirty flags: invalidateAll sets them, hasPendingBindings reads
 * them, and executeBindings clears them, each under this object's lock.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.belderen.privateboard.R;

/**
 * The landscape configuration of live_pusher_bottombar (layout-land/live_pusher_bottombar.xml).
 */
public class LivePusherBottombarBindingLandImpl extends LivePusherBottombarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the layout's
        // root, so et_chat takes slot 1 and btn_share takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_chat, 1);
        sViewsWithIds.put(R.id.btn_send, 2);
        sViewsWithIds.put(R.id.btn_switch_camera, 3);
        sViewsWithIds.put(R.id.btn_received_gift, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LivePusherBottombarBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: one for the root and one for each of the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LivePusherBottombarBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view must have. The view with id et_chat must be an
        // EditText and the four buttons must be TextViews or subclasses, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true, and 0x1 is the only flag
            // used here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags inside the lock means a rebind requested during this
            // call sets them again and is not lost.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the activity_system_messages layout into three slots: the root, the included top bar
 * binding, and a RecyclerView. The constructor fills the fields from mapBindings, and all static
 * inflate and bind variants end there after bind checks the root tag. dirtyFlags, guarded by the
 * instance lock, carries bit 0x2 for a full reset and 0x1 for a top-bar change. hasPendingBindings
 * reads those bits, and executeBindings clears them before it flushes the top bar.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.belderen.privateboard.R;

public class ActivitySystemMessagesBinding extends ViewDataBinding {
  /**
   * Three slots, matching the count given to mapBindings; slot 1 belongs to the included top bar.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(3);
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includedLayouts.setIncludes(0,
        new String[] {"layout_common_top_bar"},
        new int[] {1},
        new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
    viewsWithIds = new android.util.SparseIntArray();
    // recyclerView fills slot 2.
    viewsWithIds.put(R.id.recyclerView, 2);
  }

  public final LayoutCommonTopBarBinding layoutCommonTopBar;
  public final android.support.v7.widget.RecyclerView recyclerView;
  private final android.widget.LinearLayout rootLayout;
  /**
   * All bits set until the constructor's invalidateAll writes 0x2.
   */
  private long dirtyFlags = -1;

  public ActivitySystemMessagesBinding(DataBindingComponent bindingComponent, View root) {
    // One observed local field, the top bar, delivered as local field 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root; clearing its tag drops the marker that bind validated.
    this.rootLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
    // Stores this binding on the root view so it can be looked up from it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Writes 0x2, resets the nested top bar as well, then requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    layoutCommonTopBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (layoutCommonTopBar.hasPendingBindings()) {
        return true;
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
      case 0 :
        return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 adds 0x1 and returns true to request a rebind; from 0 the flags become 0x1. Other
   * field ids are ignored.
   */
  private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding LayoutCommon, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    layoutCommonTopBar.executePendingBindings();
  }

  public static ActivitySystemMessagesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes this layout's resource id to DataBindingUtil; the view is attached to root only on
   * request.
   */
  public static ActivitySystemMessagesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySystemMessagesBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_system_messages, root, attachToRoot, bindingComponent);
  }
  public static ActivitySystemMessagesBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and then validates through bind.
   */
  public static ActivitySystemMessagesBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_system_messages, null, false), bindingComponent);
  }
  public static ActivitySystemMessagesBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * A null or foreign tag throws a RuntimeException that quotes the tag found.
   */
  public static ActivitySystemMessagesBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_system_messages_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySystemMessagesBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): layoutCommonTopBar
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the activity_shoot layout, which has no included layouts: the constructor maps two slots,
 * the root LinearLayout and the camera view, into fields. The static inflate and bind helpers all
 * reach the constructor after bind checks the root tag. With no observed fields, dirtyFlags only
 * records the full reset from invalidateAll, and executeBindings just clears it.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.belderen.privateboard.R;

public class ActivityShootBinding extends ViewDataBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    // The jcameraview id goes to slot 1, cast to jCameraView in the constructor.
    viewsWithIds.put(R.id.jcameraview, 1);
  }

  public final com.cjt2325.cameralibrary.JCameraView jCameraView;
  private final android.widget.LinearLayout rootLayout;
  /**
   * All bits set until invalidateAll, run from the constructor, writes 0x1.
   */
  private long dirtyFlags = -1;

  public ActivityShootBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed local fields, so onFieldChange never has a field to route.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
    this.jCameraView = (com.cjt2325.cameralibrary.JCameraView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root; this clears the layout marker tag bind matched.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Uses bit 0x1 for the full reset, since there is no top-bar bit here, then requests a rebind.
   */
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
    switch (localFieldId) {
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
  }

  public static ActivityShootBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityShootBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityShootBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_shoot, root, attachToRoot, bindingComponent);
  }
  public static ActivityShootBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with a null parent and no attachment, then checks the tag through bind.
   */
  public static ActivityShootBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_shoot, null, false), bindingComponent);
  }
  public static ActivityShootBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * A tag other than this layout's marker, null included, throws a RuntimeException that shows the
   * tag.
   */
  public static ActivityShootBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_shoot_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityShootBinding(bindingComponent, view);
  }
}

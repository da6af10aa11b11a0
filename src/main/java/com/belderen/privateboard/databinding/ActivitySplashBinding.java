/*
 * Binds the activity_splash layout: a RelativeLayout root plus two id-carrying views, a drawee
 * image and a text view, with no included layouts. The constructor fills the fields from a
 * three-slot mapBindings result, and each static inflate or bind path ends there once bind accepts
 * the root tag. dirtyFlags only tracks the full reset set by invalidateAll and cleared by
 * executeBindings.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.belderen.privateboard.R;

public class ActivitySplashBinding extends ViewDataBinding {
  /**
   * No included layouts, so null is passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    // advert_pic maps to slot 1, exposed as ivAdvert; tv_count_down maps to slot 2, exposed as
    // tvSkip.
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.advert_pic, 1);
    viewsWithIds.put(R.id.tv_count_down, 2);
  }

  public final com.facebook.drawee.view.SimpleDraweeView ivAdvert;
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.TextView tvSkip;
  /**
   * Every bit set until the constructor's invalidateAll replaces it with 0x1.
   */
  private long dirtyFlags = -1;

  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    // No observed local fields, hence zero.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.ivAdvert = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Removes the layout marker from the root's plain tag after mapping has used it.
    this.rootLayout.setTag(null);
    this.tvSkip = (android.widget.TextView) bindings[2];
    // Saves this binding on the root view for later lookup.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single reset bit 0x1 and asks for a rebind; there is no nested binding to reset.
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

  public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * DataBindingUtil inflates this layout and attaches it to root only when attachToRoot is true.
   */
  public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }
  public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Detached inflate with a null parent, followed by bind's tag check.
   */
  public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_splash, null, false), bindingComponent);
  }
  public static ActivitySplashBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Throws a RuntimeException with the tag it found when the tag is null or belongs to another
   * layout.
   */
  public static ActivitySplashBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_splash_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySplashBinding(bindingComponent, view);
  }
}

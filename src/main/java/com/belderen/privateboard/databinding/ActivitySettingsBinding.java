/*
 * Binds the activity_settings layout: the constructor maps the inflated tree into one public final
 * field per id-carrying view and keeps the included top bar as a nested binding. The inflate
 * overloads and bind all end in that constructor, and bind first verifies the root's layout tag.
 * dirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings, onFieldChange
 * and executeBindings. The constructor's invalidateAll sets bit 0x2, a top-bar change adds 0x1,
 * and executeBindings zeroes the flags before it flushes the top bar.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.belderen.privateboard.R;

public class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Ten slots in all, matching the count given to mapBindings; slot 1 is taken by the included top
   * bar.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(10);
  /**
   * Id-to-slot table used by mapBindings; for example tv_version_name goes to slot 9 and becomes
   * tvVersionName, tv_cache goes to slot 4 and becomes tvCache.
   */
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includedLayouts.setIncludes(0,
        new String[] {"layout_common_top_bar"},
        new int[] {1},
        new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.ll_account_managers, 2);
    viewsWithIds.put(R.id.ll_clear_cache, 3);
    viewsWithIds.put(R.id.tv_cache, 4);
    viewsWithIds.put(R.id.ll_feedback, 5);
    viewsWithIds.put(R.id.ll_about_shidong, 6);
    viewsWithIds.put(R.id.ll_use_shidong, 7);
    viewsWithIds.put(R.id.ll_logout, 8);
    viewsWithIds.put(R.id.tv_version_name, 9);
  }

  public final LayoutCommonTopBarBinding layoutCommonTopBar;
  public final android.widget.LinearLayout llAboutShidong;
  public final android.widget.LinearLayout llAccountManagers;
  public final android.widget.LinearLayout llClearCache;
  public final android.widget.LinearLayout llFeedback;
  public final android.widget.LinearLayout llLogout;
  public final android.widget.LinearLayout llUseShidong;
  /**
   * Slot 0, the root; public in this class, so callers can reach the root LinearLayout directly.
   */
  public final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView tvCache;
  public final android.widget.TextView tvVersionName;
  /**
   * All bits start set; invalidateAll in the constructor narrows this to 0x2.
   */
  private long dirtyFlags = -1;

  public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
    // One observed local field, the top bar, reported as local field 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout marker tag on the root that bind compared against, since mapping no longer
    // needs it.
    this.rootLayout.setTag(null);
    this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
    this.llAboutShidong = (android.widget.LinearLayout) bindings[6];
    this.llAccountManagers = (android.widget.LinearLayout) bindings[2];
    this.llClearCache = (android.widget.LinearLayout) bindings[3];
    this.llFeedback = (android.widget.LinearLayout) bindings[5];
    this.llLogout = (android.widget.LinearLayout) bindings[8];
    this.llUseShidong = (android.widget.LinearLayout) bindings[7];
    this.tvCache = (android.widget.TextView) bindings[4];
    this.tvVersionName = (android.widget.TextView) bindings[9];
    // Attaches this binding to the root view for later lookup from the view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces any pending bits with 0x2, resets the nested top bar the same way, then requests a
   * rebind.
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
   * Reacts only to field id 0 by adding 0x1 and returning true so a rebind is scheduled; if flags
   * were 0 they become 0x1.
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

  public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Delegates to DataBindingUtil with this layout's resource id; attachToRoot decides whether the
   * view joins root.
   */
  public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_settings, root, attachToRoot, bindingComponent);
  }
  public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached, with a null parent, and then passes the view through bind for the tag
   * check.
   */
  public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_settings, null, false), bindingComponent);
  }
  public static ActivitySettingsBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * A view whose tag is null or belongs to another layout throws a RuntimeException showing the
   * tag it found.
   */
  public static ActivitySettingsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_settings_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySettingsBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): layoutCommonTopBar
      flag 1 (0x2L): null
    flag mapping end*/
}

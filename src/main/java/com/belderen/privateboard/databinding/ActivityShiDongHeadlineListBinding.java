/*
 * Binds the activity_shi_dong_headline_list layout into four slots: the root, the included top
 * bar, a swipe-refresh container and a RecyclerView. The constructor fills the public fields from
 * mapBindings, and the static inflate and bind helpers all lead to it after bind checks the root's
 * layout tag. dirtyFlags, read and written under the instance lock, tracks pending work:
 * invalidateAll sets 0x2, a top-bar change sets 0x1, and executeBindings clears both before it
 * flushes the top bar.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.belderen.privateboard.R;

public class ActivityShiDongHeadlineListBinding extends ViewDataBinding {
  /**
   * Four slots; slot 1 is the included top bar, as the setIncludes call below records.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(4);
  /**
   * Places swipeRefreshLayout in slot 2 and recyclerView in slot 3 when mapBindings walks the
   * tree.
   */
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includedLayouts.setIncludes(0,
        new String[] {"layout_common_top_bar"},
        new int[] {1},
        new int[] {com.belderen.privateboard.R.layout.layout_common_top_bar});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.swipeRefreshLayout, 2);
    viewsWithIds.put(R.id.recyclerView, 3);
  }

  public final LayoutCommonTopBarBinding layoutCommonTopBar;
  public final android.support.v7.widget.RecyclerView recyclerView;
  private final android.widget.LinearLayout rootLayout;
  public final com.belderen.privateboard.widget.MySwipeRefreshLayout swipeRefreshLayout;
  /**
   * Every bit set until the constructor's invalidateAll writes 0x2.
   */
  private long dirtyFlags = -1;

  public ActivityShiDongHeadlineListBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the count of observed local fields, here only the top bar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
    this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root; clearing its plain tag removes the marker bind matched.
    this.rootLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
    this.swipeRefreshLayout = (com.belderen.privateboard.widget.MySwipeRefreshLayout) bindings[2];
    // Links this binding to the root view so it can be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets 0x2, invalidates the nested top bar as well, then schedules a rebind; the lock orders the
   * write against executeBindings.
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
   * Only field id 0 counts: it ORs in 0x1 and returns true, so 0x2 pending becomes 0x3.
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

  public static ActivityShiDongHeadlineListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflation goes through DataBindingUtil for this layout's resource id, attaching to root only
   * if asked.
   */
  public static ActivityShiDongHeadlineListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityShiDongHeadlineListBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_shi_dong_headline_list, root, attachToRoot, bindingComponent);
  }
  public static ActivityShiDongHeadlineListBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with a null parent and no attachment, then relies on bind for validation.
   */
  public static ActivityShiDongHeadlineListBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_shi_dong_headline_list, null, false), bindingComponent);
  }
  public static ActivityShiDongHeadlineListBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Throws a RuntimeException naming the tag found when the view's tag is not this layout's
   * marker, which includes a null tag.
   */
  public static ActivityShiDongHeadlineListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_shi_dong_headline_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityShiDongHeadlineListBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): layoutCommonTopBar
      flag 1 (0x2L): null
    flag mapping end*/
}

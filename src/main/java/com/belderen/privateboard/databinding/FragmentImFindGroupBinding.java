/*
 * Binds the fragment_im_find_group view tree, exposing a RecyclerView and three TextViews and
 * keeping the outer LinearLayout private. sViewsWithIds assigns slots 1 to 4, and the constructor
 * casts each slot into its field. With no variables or observed fields, the dirty mask is the only
 * state: invalidateAll sets it and executeBindings clears it. Instances come from the inflate
 * overloads or from bind, which accepts only a root tagged with this layout's marker string.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

public class FragmentImFindGroupBinding extends ViewDataBinding {

  /**
   * No included layouts, so only plain views are resolved.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 4, and slot 0 is the outer view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_search, 1);
    sViewsWithIds.put(R.id.tv_create_group, 2);
    sViewsWithIds.put(R.id.tv_recommend, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  // views
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.widget.TextView tvCreateGroup;
  /**
   * Filled from slot 3, the tv_recommend entry.
   */
  public final android.widget.TextView recommendHeader;
  public final android.widget.TextView tvSearch;


  private final android.widget.LinearLayout rootLayout;
  // Use for invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentImFindGroupBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    // 5 slots: the outer view plus four ids. Slot 4 must fit, or the RecyclerView cast fails on
    // the index.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
    this.tvCreateGroup = (android.widget.TextView) bindings[2];
    this.recommendHeader = (android.widget.TextView) bindings[3];
    this.tvSearch = (android.widget.TextView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The marker tag of the slot-0 view is cleared once mapping has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so hasPendingBindings is true right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the mask with its single rebind-all bit.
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
  public boolean setVariable(int variableId, Object variable)  {
    // No variable id is handled, so every call returns false.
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
      // Read and clear under one lock, so a concurrent invalidateAll is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static FragmentImFindGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImFindGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the class for the layout id, and the cast expects this one.
    return (FragmentImFindGroupBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_im_find_group, root,
        attachToRoot, bindingComponent);
  }

  public static FragmentImFindGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImFindGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then bind checks the tag.
    return bind(inflater.inflate(R.layout.fragment_im_find_group, null, false), bindingComponent);
  }

  public static FragmentImFindGroupBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; its tag must be {@code "layout/fragment_im_find_group_0"}.
   */
  public static FragmentImFindGroupBinding bind(View root, DataBindingComponent bindingComponent) {
    // A null or different tag fails the equals check and leads to the exception below.
    if ("layout/fragment_im_find_group_0".equals(root.getTag())) {
      return new FragmentImFindGroupBinding(bindingComponent, root);
    } else {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
  }
}

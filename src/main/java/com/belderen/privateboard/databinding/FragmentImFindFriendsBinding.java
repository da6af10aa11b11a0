/*
 * Binds the fragment_im_find_friends view tree, exposing a RecyclerView and five TextViews and
 * keeping the outer LinearLayout private. sViewsWithIds assigns slots 1 to 6, and the constructor
 * casts each slot into its field. There are no variables or observed fields, so the only state is
 * the dirty mask: invalidateAll sets it and executeBindings clears it. The inflate overloads end
 * in DataBindingUtil.inflate or bind, and bind accepts only a root tagged with this layout's
 * marker string.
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

public class FragmentImFindFriendsBinding extends ViewDataBinding {

  /**
   * No included layouts, so only plain views are resolved.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is left for the outer view, so ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_search, 1);
    sViewsWithIds.put(R.id.tv_add_contact_friends, 2);
    sViewsWithIds.put(R.id.tv_add_wechat_friends, 3);
    sViewsWithIds.put(R.id.tv_add_qq_friends, 4);
    sViewsWithIds.put(R.id.tv_recommend, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  // views
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.widget.TextView tvAddContactFriends;
  public final android.widget.TextView tvAddQqFriends;
  public final android.widget.TextView tvAddWechatFriends;
  /**
   * Filled from slot 5, the tv_recommend entry.
   */
  public final android.widget.TextView recommendHeader;
  public final android.widget.TextView tvSearch;


  private final android.widget.LinearLayout rootLayout;
  // Use for invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentImFindFriendsBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 means no observable fields, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0);
    // 7 slots: the outer view at 0 plus the six ids above. The count must cover slot 6, or the
    // RecyclerView cast fails on the index.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
    this.tvAddContactFriends = (android.widget.TextView) bindings[2];
    this.tvAddQqFriends = (android.widget.TextView) bindings[4];
    this.tvAddWechatFriends = (android.widget.TextView) bindings[3];
    this.recommendHeader = (android.widget.TextView) bindings[5];
    this.tvSearch = (android.widget.TextView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The marker tag of the slot-0 view is cleared once mapping has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the mask and schedules a first pass, so bindings are pending from construction on.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used. It replaces the all-ones start value instead of being ORed into
      // it.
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
    // No variable id is handled, so every call is refused with false.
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
      // Read and clear share the lock with invalidateAll, so a bit set in between cannot be lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static FragmentImFindFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImFindFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class for the layout id, and the cast expects this class.
    return (FragmentImFindFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_im_find_friends, root,
        attachToRoot, bindingComponent);
  }

  public static FragmentImFindFriendsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImFindFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then bind checks the tag.
    return bind(inflater.inflate(R.layout.fragment_im_find_friends, null, false), bindingComponent);
  }

  public static FragmentImFindFriendsBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; its tag must be {@code "layout/fragment_im_find_friends_0"}.
   */
  public static FragmentImFindFriendsBinding bind(View root, DataBindingComponent bindingComponent) {
    // The constant calls equals, so a null tag fails the check instead of throwing
    // NullPointerException.
    if ("layout/fragment_im_find_friends_0".equals(root.getTag())) {
      return new FragmentImFindFriendsBinding(bindingComponent, root);
    } else {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
  }
}

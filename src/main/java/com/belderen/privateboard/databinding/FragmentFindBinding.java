/*
 * Wraps an inflated fragment_find view tree and exposes nine LinearLayouts and nine TextViews as
 * public final fields, plus a private outer layout. The static sViewsWithIds table gives each view
 * id a slot in the array that mapBindings fills, and the constructor casts each slot into its
 * field. No variables or observed fields are handled, so the only state is the dirty mask:
 * invalidateAll sets it and executeBindings clears it. Every inflate overload ends in
 * DataBindingUtil.inflate or in bind, and bind accepts only a root whose tag is this layout's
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

public class FragmentFindBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings gets null here and resolves only plain views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a fixed slot in the bindings array. Slots run from 1 to 18, and slot 0 is
   * the outer view, so the constructor asks for 19 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids come in pairs: an odd slot for a container and the next even slot for its text. For
    // example, ll_live_course gets 9 and tv_live_course gets 10.
    sViewsWithIds.put(R.id.ll_top_bar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_shidong_circle, 3);
    sViewsWithIds.put(R.id.tv_shidong_circle, 4);
    sViewsWithIds.put(R.id.ll_emergency_calling, 5);
    sViewsWithIds.put(R.id.tv_emergency_calling, 6);
    sViewsWithIds.put(R.id.ll_start_live, 7);
    sViewsWithIds.put(R.id.tv_start_live, 8);
    sViewsWithIds.put(R.id.ll_live_course, 9);
    sViewsWithIds.put(R.id.tv_live_course, 10);
    sViewsWithIds.put(R.id.ll_online_roadshow, 11);
    sViewsWithIds.put(R.id.tv_online_roadshow, 12);
    sViewsWithIds.put(R.id.ll_offline_activity, 13);
    sViewsWithIds.put(R.id.tv_offline_activity, 14);
    sViewsWithIds.put(R.id.ll_online_course, 15);
    sViewsWithIds.put(R.id.tv_online_course, 16);
    sViewsWithIds.put(R.id.ll_ott_services, 17);
    sViewsWithIds.put(R.id.tv_ott_services, 18);
  }
  // views
  public final android.widget.LinearLayout emergencyCallingLayout;
  public final android.widget.LinearLayout liveCourseLayout;
  public final android.widget.LinearLayout offlineActivityLayout;
  public final android.widget.LinearLayout onlineCourseLayout;
  public final android.widget.LinearLayout onlineRoadshowLayout;
  public final android.widget.LinearLayout ottServicesLayout;
  public final android.widget.LinearLayout shidongCircleLayout;
  public final android.widget.LinearLayout startLiveLayout;
  public final android.widget.LinearLayout topBarLayout;


  /**
   * Outer view from slot 0. It stays private; callers reach it through getRoot().
   */
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView emergencyCallingText;
  public final android.widget.TextView liveCourseText;
  public final android.widget.TextView offlineActivityText;
  public final android.widget.TextView onlineCourseText;
  public final android.widget.TextView onlineRoadshowText;
  public final android.widget.TextView ottServicesText;
  public final android.widget.TextView shidongCircleText;
  public final android.widget.TextView startLiveText;
  public final android.widget.TextView titleText;
  // Use for invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFindBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 means no observable fields are tracked, which matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0);
    // 19 is the slot count: slot 0 plus the 18 entries of sViewsWithIds. A smaller count would cut
    // off the top slots, and the casts below would fail with an index error.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.emergencyCallingLayout = (android.widget.LinearLayout) bindings[5];
    this.liveCourseLayout = (android.widget.LinearLayout) bindings[9];
    this.offlineActivityLayout = (android.widget.LinearLayout) bindings[13];
    this.onlineCourseLayout = (android.widget.LinearLayout) bindings[15];
    this.onlineRoadshowLayout = (android.widget.LinearLayout) bindings[11];
    this.ottServicesLayout = (android.widget.LinearLayout) bindings[17];
    this.shidongCircleLayout = (android.widget.LinearLayout) bindings[3];
    this.startLiveLayout = (android.widget.LinearLayout) bindings[7];
    this.topBarLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag on the slot-0 view once mapping has read it.
    this.rootLayout.setTag(null);
    this.emergencyCallingText = (android.widget.TextView) bindings[6];
    this.liveCourseText = (android.widget.TextView) bindings[10];
    this.offlineActivityText = (android.widget.TextView) bindings[14];
    this.onlineCourseText = (android.widget.TextView) bindings[16];
    this.onlineRoadshowText = (android.widget.TextView) bindings[12];
    this.ottServicesText = (android.widget.TextView) bindings[18];
    this.shidongCircleText = (android.widget.TextView) bindings[4];
    this.startLiveText = (android.widget.TextView) bindings[8];
    this.titleText = (android.widget.TextView) bindings[2];
    // Stores this binding on the root view so the binding can later be found from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. The bit 0x1 means rebind all and replaces the all-ones value
      // set at the declaration.
      mDirtyFlags = 0x1L;
    }
    // requestRebind defers the pass to a later frame instead of running executeBindings inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero mask counts as pending, and executeBindings resets it to 0.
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
    // The switch has no cases, so every change notice for any local field id returns false and
    // asks for no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and cleared under the same lock that invalidateAll uses, so a bit set
    // between the read and the clear cannot be lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class for the layout id, and the cast expects it to be
    // this class.
    return (FragmentFindBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_find, root, attachToRoot,
        bindingComponent);
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then hands the tree to bind for the tag check.
    return bind(inflater.inflate(R.layout.fragment_find, null, false), bindingComponent);
  }

  public static FragmentFindBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; its tag must be {@code "layout/fragment_find_0"}.
   */
  public static FragmentFindBinding bind(View root, DataBindingComponent bindingComponent) {
    // The constant string calls equals, so a null tag fails the check here instead of throwing
    // NullPointerException, and the message then ends in null.
    if ("layout/fragment_find_0".equals(root.getTag())) {
      return new FragmentFindBinding(bindingComponent, root);
    } else {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
  }
}

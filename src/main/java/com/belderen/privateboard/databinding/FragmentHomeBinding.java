/*
 * Binds the fragment_home view tree: eleven plain views found through sViewsWithIds, two private
 * containers, and seven child bindings for the included layouts listed in sIncludes. The children
 * are driven in step with this binding: invalidateAll, hasPendingBindings and executeBindings each
 * walk all seven children in the same order. The children are tracked as local fields 0 to 6.
 * onFieldChange turns a change notice from child n into bit 1<<n of mDirtyFlags, while 0x80 means
 * rebind all. No variables are handled. The static inflate and bind helpers accept only a root
 * tagged with the fragment_home marker string.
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

public class FragmentHomeBinding extends ViewDataBinding {

  /**
   * Tells mapBindings which slots hold included layouts, so it builds child bindings for them
   * instead of returning plain views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 20 slots: 0 and 1 are containers, 2 to 8 are the included layouts, and 9 to 19 are the plain
    // views in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    // Includes placed directly under slot 0. The three arrays match by position, so
    // layout_sign_tip gets slot 7 and layout_audio_floating_window gets slot 8.
    sIncludes.setIncludes(0, 
        new String[] {"layout_sign_tip", "layout_audio_floating_window"},
        new int[] {7, 8},
        new int[] {R.layout.layout_sign_tip, R.layout.layout_audio_floating_window});
    // Five includes under slot 1 take slots 2 to 6 in list order. For example,
    // layout_want_ask_recommend, fourth in the list, lands in slot 5.
    sIncludes.setIncludes(1, 
        new String[] {"layout_shidong_headline", "layout_choiceness_audio", "layout_choiceness_session", "layout_want_ask_recommend", "layout_home_recommend"},
        new int[] {2, 3, 4, 5, 6},
        new int[] {R.layout.layout_shidong_headline, R.layout.layout_choiceness_audio, R.layout.layout_choiceness_session, R.layout.layout_want_ask_recommend, R.layout.layout_home_recommend});
    // Plain views start at slot 9, right after the last include slot, 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_top_bar, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.iv_more_popwindow, 11);
    sViewsWithIds.put(R.id.view_top_divider, 12);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 13);
    sViewsWithIds.put(R.id.nestedScrollView, 14);
    sViewsWithIds.put(R.id.banner, 15);
    sViewsWithIds.put(R.id.ll_banner_desc, 16);
    sViewsWithIds.put(R.id.tv_banner_name, 17);
    sViewsWithIds.put(R.id.tv_banner_desc, 18);
    sViewsWithIds.put(R.id.rv_home_grid, 19);
  }
  // views
  public final com.youth.banner.Banner banner;
  /**
   * Filled from slot 11, the iv_more_popwindow entry.
   */
  public final android.widget.ImageView ivPlus;
  public final LayoutAudioFloatingWindowBinding audioFloatingWindow;
  public final LayoutChoicenessAudioBinding layoutAudio;
  public final LayoutChoicenessSessionBinding layoutSession;
  public final LayoutHomeRecommendBinding layoutRecommend;
  public final LayoutShidongHeadlineBinding layoutHeadline;
  public final LayoutSignTipBinding layoutSignTip;
  public final LayoutWantAskRecommendBinding layoutWantAsk;
  /**
   * Filled from slot 16, the ll_banner_desc entry. rlTopBar below comes from slot 9, ll_top_bar.
   */
  public final android.widget.LinearLayout llBannerTitle;
  public final android.widget.LinearLayout rlTopBar;


  /**
   * rootLayout is slot 0 and contentLayout is slot 1, the parents of the two include groups. Both
   * stay private.
   */
  private final android.widget.RelativeLayout rootLayout;
  private final android.widget.LinearLayout contentLayout;
  public final android.widget.ScrollView scrollView;
  /**
   * Filled from slot 19, the rv_home_grid entry.
   */
  public final android.support.v7.widget.RecyclerView rvModel;
  public final com.belderen.privateboard.widget.MySwipeRefreshLayout swipeRefreshLayout;
  public final android.widget.TextView tvBannerSubtitle;
  public final android.widget.TextView tvBannerTitle;
  public final android.widget.TextView tvTitle;
  public final View topBarDecoration;
  // Use for invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
    // 7 local fields, one per included binding, numbered 0 to 6 as in onFieldChange.
    super(bindingComponent, root, 7);
    // The slot count 20 must match the size given to IncludedLayouts, or the highest slots are cut
    // off and the casts below fail on the index.
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    this.banner = (com.youth.banner.Banner) bindings[15];
    this.ivPlus = (android.widget.ImageView) bindings[11];
    this.audioFloatingWindow = (com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding) bindings[8];
    this.layoutAudio = (com.belderen.privateboard.databinding.LayoutChoicenessAudioBinding) bindings[3];
    this.layoutSession = (com.belderen.privateboard.databinding.LayoutChoicenessSessionBinding) bindings[4];
    this.layoutRecommend = (com.belderen.privateboard.databinding.LayoutHomeRecommendBinding) bindings[6];
    this.layoutHeadline = (com.belderen.privateboard.databinding.LayoutShidongHeadlineBinding) bindings[2];
    this.layoutSignTip = (com.belderen.privateboard.databinding.LayoutSignTipBinding) bindings[7];
    this.layoutWantAsk = (com.belderen.privateboard.databinding.LayoutWantAskRecommendBinding) bindings[5];
    this.llBannerTitle = (android.widget.LinearLayout) bindings[16];
    this.rlTopBar = (android.widget.LinearLayout) bindings[9];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The marker tags of both containers are cleared once mapping has read them.
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[14];
    this.rvModel = (android.support.v7.widget.RecyclerView) bindings[19];
    this.swipeRefreshLayout = (com.belderen.privateboard.widget.MySwipeRefreshLayout) bindings[13];
    this.tvBannerSubtitle = (android.widget.TextView) bindings[18];
    this.tvBannerTitle = (android.widget.TextView) bindings[17];
    this.tvTitle = (android.widget.TextView) bindings[10];
    this.topBarDecoration = (View) bindings[12];
    // Stores this binding on the root view so the binding can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 sits just above the seven child bits 0x1 to 0x40, so a full rebind is never mistaken
      // for one child's change.
      mDirtyFlags = 0x80L;
    }
    // Each child is invalidated too, so a full rebind reaches the included layouts and not only
    // this binding.
    layoutHeadline.invalidateAll();
    layoutAudio.invalidateAll();
    layoutSession.invalidateAll();
    layoutWantAsk.invalidateAll();
    layoutRecommend.invalidateAll();
    layoutSignTip.invalidateAll();
    audioFloatingWindow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks its own mask first, then each child in turn, and stops at the first one with work.
      // The result is true if any level has pending bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutHeadline.hasPendingBindings()) {
      return true;
    }
    if (layoutAudio.hasPendingBindings()) {
      return true;
    }
    if (layoutSession.hasPendingBindings()) {
      return true;
    }
    if (layoutWantAsk.hasPendingBindings()) {
      return true;
    }
    if (layoutRecommend.hasPendingBindings()) {
      return true;
    }
    if (layoutSignTip.hasPendingBindings()) {
      return true;
    }
    if (audioFloatingWindow.hasPendingBindings()) {
      return true;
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
    // Sends the notice to the handler of the child with this local field id. Ids outside 0 to 6
    // fall through and return false.
    switch (localFieldId) {
      case 0 :
        return onChangeWantAskRecommend((com.belderen.privateboard.databinding.LayoutWantAskRecommendBinding) object, fieldId);
      case 1 :
        return onChangeHomeRecommend((com.belderen.privateboard.databinding.LayoutHomeRecommendBinding) object, fieldId);
      case 2 :
        return onChangeChoicenessAudio((com.belderen.privateboard.databinding.LayoutChoicenessAudioBinding) object, fieldId);
      case 3 :
        return onChangeAudioFloatingWindow((com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding) object, fieldId);
      case 4 :
        return onChangeSignTip((com.belderen.privateboard.databinding.LayoutSignTipBinding) object, fieldId);
      case 5 :
        return onChangeShidongHeadline((com.belderen.privateboard.databinding.LayoutShidongHeadlineBinding) object, fieldId);
      case 6 :
        return onChangeChoicenessSession((com.belderen.privateboard.databinding.LayoutChoicenessSessionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWantAskRecommend(LayoutWantAskRecommendBinding WantAskRecommend, int fieldId) {
    // Only field id 0 is acted on, setting bit 0x1 and returning true so a rebind is requested.
    // Any other field id leaves the mask unchanged and returns false.
    switch (fieldId) {
      case 0 :
        // The same lock as executeBindings, so this OR cannot slip between its read and its clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for local field 1: bit 0x2.
   */
  private boolean onChangeHomeRecommend(LayoutHomeRecommendBinding HomeRecommend, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for local field 2: bit 0x4.
   */
  private boolean onChangeChoicenessAudio(LayoutChoicenessAudioBinding ChoicenessAudio, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for local field 3: bit 0x8.
   */
  private boolean onChangeAudioFloatingWindow(LayoutAudioFloatingWindowBinding AudioFloatingWindow, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for local field 4: bit 0x10.
   */
  private boolean onChangeSignTip(LayoutSignTipBinding SignTip, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for local field 5: bit 0x20.
   */
  private boolean onChangeShidongHeadline(LayoutShidongHeadlineBinding ShidongHeadline, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeChoicenessSession(LayoutChoicenessSessionBinding ChoicenessSession, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            // For example, a field-id-0 notice from the session child arrives as local field 6 and
            // sets 0x40. A mask of 0 becomes 0x40, and hasPendingBindings turns true.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock. No view of this binding is set from the mask.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Children then run their pending work in the same order as invalidateAll, so the included
    // layouts are up to date when this pass ends.
    layoutHeadline.executePendingBindings();
    layoutAudio.executePendingBindings();
    layoutSession.executePendingBindings();
    layoutWantAsk.executePendingBindings();
    layoutRecommend.executePendingBindings();
    layoutSignTip.executePendingBindings();
    audioFloatingWindow.executePendingBindings();
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // DataBindingUtil chooses the binding class for the layout id, and the cast expects it to be
    // this class.
    return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot,
        bindingComponent);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then lets bind check the tag.
    return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
  }

  public static FragmentHomeBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; its tag must be {@code "layout/fragment_home_0"}.
   */
  public static FragmentHomeBinding bind(View root, DataBindingComponent bindingComponent) {
    // The constant calls equals, so a null tag fails here rather than throwing
    // NullPointerException.
    if ("layout/fragment_home_0".equals(root.getTag())) {
      return new FragmentHomeBinding(bindingComponent, root);
    } else {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
  }
}

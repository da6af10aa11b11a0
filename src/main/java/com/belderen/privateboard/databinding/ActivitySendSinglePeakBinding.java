/*
 * Binds the activity_send_single_peak layout to typed fields. The constructor walks the inflated
 * tree once, casts each numbered slot into a public final view field, and keeps the included top
 * bar as its own nested binding. Every static inflate and bind helper ends in that constructor,
 * and bind first checks the root's layout tag. Rebinding runs on dirtyFlags, which is shared under
 * the instance lock: invalidateAll and top-bar changes set bits, hasPendingBindings reads them,
 * and executeBindings clears them and then flushes the top bar.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.belderen.privateboard.R;

public class ActivitySendSinglePeakBinding extends ViewDataBinding {
  /**
   * Ten binding slots, the same size passed to mapBindings; slot 1 is reserved for the included
   * top bar, registered in the static block below.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(10);
  /**
   * Maps view ids to slot indexes so mapBindings can drop each id-carrying view into its place;
   * for example et_peak_amount lands in slot 5 and the constructor casts it to etPeakAmount.
   */
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includedLayouts.setIncludes(0,
        new String[] {"layout_common_top_bar"},
        new int[] {1},
        new int[] {R.layout.layout_common_top_bar});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.pop_message, 2);
    viewsWithIds.put(R.id.ll_peak_amount_layout, 3);
    viewsWithIds.put(R.id.tv_peak_amount, 4);
    viewsWithIds.put(R.id.et_peak_amount, 5);
    viewsWithIds.put(R.id.ll_peak_num_layout, 6);
    viewsWithIds.put(R.id.et_peak_message, 7);
    viewsWithIds.put(R.id.tv_amount_for_show, 8);
    // Slot 9 holds btn_putin, which the constructor exposes under the field name btnSend.
    viewsWithIds.put(R.id.btn_putin, 9);
  }

  public final android.widget.TextView btnSend;
  public final android.widget.EditText etPeakAmount;
  public final android.widget.EditText etPeakMessage;
  public final LayoutCommonTopBarBinding layoutCommonTopBar;
  public final android.widget.LinearLayout llPeakAmountLayout;
  public final android.widget.LinearLayout llPeakNumLayout;
  public final android.widget.TextView popMessage;
  public final android.widget.TextView tvAmountForShow;
  public final android.widget.TextView tvPeakAmount;
  private final android.widget.LinearLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
   * rebind runs.
   */
  private long dirtyFlags = -1;

  public ActivitySendSinglePeakBinding(DataBindingComponent bindingComponent, View root) {
    // The last argument is the number of observed local fields: one, the included top bar, which
    // arrives as local field 0 in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
    this.btnSend = (android.widget.TextView) bindings[9];
    this.etPeakAmount = (android.widget.EditText) bindings[5];
    this.etPeakMessage = (android.widget.EditText) bindings[7];
    this.layoutCommonTopBar = (LayoutCommonTopBarBinding) bindings[1];
    this.llPeakAmountLayout = (android.widget.LinearLayout) bindings[3];
    this.llPeakNumLayout = (android.widget.LinearLayout) bindings[6];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root; its plain tag still holds the layout marker that bind matched, and
    // clearing it leaves the tag free once mapping is done.
    this.rootLayout.setTag(null);
    this.popMessage = (android.widget.TextView) bindings[2];
    this.tvAmountForShow = (android.widget.TextView) bindings[8];
    this.tvPeakAmount = (android.widget.TextView) bindings[4];
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Resets the flags to 0x2, pushes the same full reset into the top bar, then asks for a rebind;
   * the lock keeps this write from interleaving with executeBindings zeroing the field.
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
   * Field id 0 ORs in 0x1, so with 0x2 still pending the flags become 0x3; returning true tells
   * the base class a rebind is needed. Other field ids change nothing.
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

  public static ActivitySendSinglePeakBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates through DataBindingUtil, which attaches the result to root only when attachToRoot is
   * true.
   */
  public static ActivitySendSinglePeakBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySendSinglePeakBinding>inflate(inflater, com.belderen.privateboard.R.layout.activity_send_single_peak, root, attachToRoot, bindingComponent);
  }
  public static ActivitySendSinglePeakBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and no attachment, then goes through bind so the tag check still
   * applies.
   */
  public static ActivitySendSinglePeakBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.belderen.privateboard.R.layout.activity_send_single_peak, null, false), bindingComponent);
  }
  public static ActivitySendSinglePeakBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Any view whose tag is not this layout's marker, including one with a null tag, throws a
   * RuntimeException that names the tag found; a null view fails earlier on getTag.
   */
  public static ActivitySendSinglePeakBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_send_single_peak_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySendSinglePeakBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): layoutCommonTopBar
      flag 1 (0x2L): null
    flag mapping end*/
}

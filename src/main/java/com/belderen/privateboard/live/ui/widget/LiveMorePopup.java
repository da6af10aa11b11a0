/*
 * Small menu popup with four buttons, placed above an anchor view. Calling show opens it or, if it
 * is already open, closes it. A tap on any button closes it and hands that button's view to the
 * MoreItemListener, so the caller tells the items apart by view.
 */
package com.belderen.privateboard.live.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.PopupwindowLiveMoreBinding;
import com.belderen.privateboard.utils.DensityUtils;

public class LiveMorePopup extends PopupWindow implements View.OnClickListener {
    private PopupwindowLiveMoreBinding binding;
    private MoreItemListener listener;
    private Rect bounds = new Rect();
    /**
     * Reused buffer that getLocationOnScreen fills with the anchor's x and y in screen pixels.
     */
    private final int[] location = new int[2];

    public LiveMorePopup(Context context) {
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popupwindow_live_more, null, false);
        binding.definitionButton.setOnClickListener(this);
        binding.screenShootButton.setOnClickListener(this);
        binding.screenRecordButton.setOnClickListener(this);
        binding.switchLandButton.setOnClickListener(this);

        setContentView(binding.getRoot());
        setWidth(DensityUtils.dip2px(30.0));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true); // 设置焦点
        setOutsideTouchable(true); // 设置popupwindow外部可触摸
        update();
        setBackgroundDrawable(new ColorDrawable(0)); // 设置popupwindow背景颜色
        setAnimationStyle(R.style.live_more_pop_anim);
    }

    public void setListener(MoreItemListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        view.getLocationOnScreen(location);
        if (!isShowing()) {
            // With NO_GRAVITY the offsets are screen coordinates: the left edge lines up with the
            // anchor and the top sits 150 dp above the anchor's top, e.g. an anchor at y 1000 and
            // a conversion of 300 px put the top at 700.
            showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtils.dip2px(150.0));
        } else {
            // A call while the popup is visible closes it instead.
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Closing comes first, so the listener runs with the popup already gone.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_definition:
                listener.onItemClick(binding.definitionButton);
                break;
            case R.id.btn_screen_shoot:
                listener.onItemClick(binding.screenShootButton);
                break;
            case R.id.btn_screen_record:
                listener.onItemClick(binding.screenRecordButton);
                break;
            case R.id.btn_switch_land:
                listener.onItemClick(binding.switchLandButton);
                break;
            default:
                break;
        }
    }

    public interface MoreItemListener {
        void onItemClick(View view);
    }
}

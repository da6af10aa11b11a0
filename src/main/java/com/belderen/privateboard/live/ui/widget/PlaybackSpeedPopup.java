/*
 * Two-button popup placed above an anchor view, whose labels depend on the preset code passed in.
 * Calling show opens it or, if it is open, closes it. A tap closes it and hands the tapped button
 * to SpeedListener.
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
import com.belderen.privateboard.databinding.PopupwindowLivePlaybackSpeedBinding;
import com.belderen.privateboard.utils.DensityUtils;

public class PlaybackSpeedPopup extends PopupWindow implements View.OnClickListener {
    private PopupwindowLivePlaybackSpeedBinding binding;
    private SpeedListener listener;
    /**
     * Each preset packs two small integers into one int, the first in the upper 16 bits and the
     * second in the lower. Shift binds tighter than OR, so 6 << 16 | 5 is 393216 + 5 = 393221.
     * Being final with constant initializers makes these compile-time constants, which the case
     * labels require.
     */
    private final int presetOne = 1 << 16 | 1;
    private final int presetTwo = 6 << 16 | 5;
    private final int presetThree = 3 << 16 | 2;

    private int currentPreset = presetOne;
    private Rect bounds = new Rect();
    private final int[] location = new int[2];

    public PlaybackSpeedPopup(Context context, int currentPreset) {
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popupwindow_live_playback_speed, null, false);
        binding.speed1Button.setOnClickListener(this);
        binding.speed2Button.setOnClickListener(this);
        setContentView(binding.getRoot());
        setWidth(DensityUtils.dip2px(30.0));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true); // 设置焦点
        setOutsideTouchable(true); // 设置popupwindow外部可触摸

        update();
        setBackgroundDrawable(new ColorDrawable(0)); // 设置popupwindow背景颜色
        setAnimationStyle(R.style.live_more_pop_anim);
        // presetOne gives 1.5X and 1.2X, presetTwo gives 1.5X and 1.0X, presetThree gives 1.2X and
        // 1.0X; any other value keeps the labels from the layout.
        switch (currentPreset) {
            case presetOne:
                binding.speed1Button.setText("1.5X");
                binding.speed2Button.setText("1.2X");
                break;
            case presetTwo:
                binding.speed1Button.setText("1.5X");
                binding.speed2Button.setText("1.0X");
                break;
            case presetThree:
                binding.speed1Button.setText("1.2X");
                binding.speed2Button.setText("1.0X");
                break;
            default:
                break;
        }
    }

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        view.getLocationOnScreen(location);
        if (!isShowing()) {
            // The left edge aligns with the anchor and the top sits 95 dp above the anchor's top;
            // with NO_GRAVITY these are screen coordinates.
            showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtils.dip2px(95.0));
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener runs; the listener gets the button view itself and
        // can read its label.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_speed_1:
                listener.onItemClick(binding.speed1Button);
                break;
            case R.id.btn_speed_2:
                listener.onItemClick(binding.speed2Button);
                break;
            default:
                break;
        }
    }

    public interface SpeedListener {
        void onItemClick(View view);
    }
}

/*
 * Shows a bottom popup with a chat message sender's avatar, name and identity label, plus cancel
 * and confirm buttons. Confirm only passes the message to the listener and leaves the popup open;
 * cancel just dismisses. One static instance is kept per activity and cleared by dismiss.
 */
package com.belderen.privateboard.live.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.PopupwindowLiveShutupBinding;
import com.belderen.privateboard.live.ui.message.TextMessage;

public class ShutUpPopup  extends PopupWindow {
    private PopupwindowLiveShutupBinding binding;
    private Activity activity;
    private static ShutUpPopup instance;
    private OnShutUpConfirmListener listener;

    public static ShutUpPopup getInstance(Activity activity, TextMessage message) {
        // A live instance for the same activity is returned as is and keeps the message it was
        // built with; the message argument is used only when a new popup is built.
        if (instance == null || instance.activity != activity) {
            instance = new ShutUpPopup(activity, message);
        }
        return instance;
    }

    @SuppressLint("InflateParams")
    public ShutUpPopup(Activity activity, final TextMessage message) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.popupwindow_live_shutup,
                null,
                false);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.dialogWindowAnim);

        binding.avatarImage.setImageURI(message.getPortraitUri());
        binding.tvName.setText(message.getName());
        String identity = null;
        // MASTER senders get a fixed label whatever their VIP level. getType1 must not return null
        // here.
        if (message.getType1().equals("MASTER")) {
            identity = "金牌导师";
        } else {
            // A level outside these four cases leaves identity null, so the label shows no text.
            // The level must be non-null, because switching on a null String throws.
            switch (message.getVipLevel()){
                case "SILVER":
                    identity = "银卡会员";
                    break;
                case "GOLD":
                    identity = "金卡会员";
                    break;
                case "PLATINUM":
                    identity = "白金会员";
                    break;
                case "ALWAYS":
                    identity = "永久会员";
                    break;
            }
        }
        binding.tvIdentity.setText(identity);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.shutupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after confirm; closing it is left to the listener or to the
                // user.
                if (listener != null) {
                    listener.onShutUpConfirm(message);
                }
            }
        });
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static instance makes the next getInstance build a new popup with the new
        // message.
        if (instance != null) {
            instance = null;
        }
    }

    public ShutUpPopup setListener(OnShutUpConfirmListener listener) {
        this.listener = listener;
        // Returns the static instance so the call can be chained after getInstance and before
        // show.
        return instance;
    }

    public interface OnShutUpConfirmListener {
        void onShutUpConfirm(TextMessage message);
    }
}

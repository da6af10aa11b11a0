/*
 * Dialog-style screen shown when the account is signed in on another device, offering either
 * logout or a reconnect to the RongIM service. Leaving it other than through its two buttons
 * counts as logout: onPause broadcasts "LOGOUT" unless a button has cleared shouldLogoutOnPause
 * first. Back presses and outside touches are ignored, so the user has to pick one.
 */
package com.belderen.privateboard.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.LayoutOtherDevicesBinding;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.utils.PreferenceUtils;

import io.rong.imkit.RongIM;

/**
 * 其他设备登录时的对话框
 */

public class OtherDevicesPopupActivity extends Activity {

    /**
     * True until a button is tapped; both buttons clear it before calling finish, because
     * finishing leads to onPause, which would otherwise send a logout again or after a reconnect.
     */
    private boolean shouldLogoutOnPause = true;

    private LayoutOtherDevicesBinding popupBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 取消标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 设置对话框窗口背景色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims whatever is behind the transparent window to 60 percent.
        getWindow().setDimAmount(0.6f);

        setFinishOnTouchOutside(false);

        // The content view is set inside initViews, after requestWindowFeature, which must come
        // before setContentView.
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Also runs when the screen is covered or turned off, so leaving the popup that way logs
        // the user out.
        if (shouldLogoutOnPause) {
            // 退出登录
            ImServiceHelper.getInstance(this).sendBroadcast("LOGOUT");
        }
    }

    private void initViews() {
        popupBinding = DataBindingUtil.setContentView(this, R.layout.layout_other_devices);
        popupBinding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出登录
                shouldLogoutOnPause = false;

                // The flag was cleared just before, so the onPause that follows finish does not
                // broadcast a second logout.
                ImServiceHelper.getInstance(OtherDevicesPopupActivity.this).sendBroadcast("LOGOUT");

                finish();
            }
        });
        popupBinding.reconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新连接
                shouldLogoutOnPause = false;
                // Reconnects with the token saved in preferences and the callback held by
                // RongIMManager.
                RongIM.connect(PreferenceUtils.getRongToken(OtherDevicesPopupActivity.this), RongIMManager.getInstance().getConnectCallback());
                finish();
            }
        });
    }

    /**
     * Back presses do nothing, so the dialog cannot be dismissed without choosing a button.
     */
    @Override
    public void onBackPressed() {
    }
}

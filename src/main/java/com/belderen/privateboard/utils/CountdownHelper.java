/*
 * Runs a one-second countdown on the given Handler, disabling the view and writing the remaining
 * seconds into it. The Handler must run on the UI thread because it touches the view.
 */
package com.belderen.privateboard.utils;

import android.os.Handler;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：60 秒内按钮不可点，显示剩余秒数，结束时通知
 */
public class CountdownHelper {
    public static final int SECONDS = 60;

    public interface CountdownListener {
        void onFinish();
    }

    public static void startCountdown(final Handler handler, final TextView view, final CountdownListener listener) {
        view.setEnabled(false);
        handler.post(new Runnable() {
            private int left = SECONDS;

            @Override
            public void run() {
                // The first run happens at once and shows 60; after showing 1, the next run finds
                // 0 and calls onFinish about 60 s in. The view is neither re-enabled nor reset
                // here.
                if (left > 0) {
                    view.setText(left + "秒后重新获取");
                    left--;
                    handler.postDelayed(this, 1000);
                } else if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }
}

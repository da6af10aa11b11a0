/*
 * Shows and hides the one shared LoadingDialog2 for a context; showLoading skips show when it is
 * already up, so repeated calls leave a single dialog.
 */
package com.belderen.privateboard.im.service.widget;

import android.content.Context;

import com.belderen.privateboard.widget.LoadingDialog2;

/**
 * 请求进行中的加载框，用共享的 LoadingDialog2
 */
public class LoadingHelper {

    public static void showLoading(Context context) {
        LoadingDialog2 dialog = LoadingDialog2.getInstance(context);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissLoading(Context context) {
        LoadingDialog2.getInstance(context).dismiss();
    }
}

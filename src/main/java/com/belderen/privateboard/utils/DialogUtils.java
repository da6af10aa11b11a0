/*
 * Builds AlertDialogs without showing them, so the caller must call show() on the returned Dialog,
 * including from showDialog and showConfirmDialog. The two-button dialog reports the user's choice
 * through DialogCallback: the positive button calls onConfirm with an empty string, and every way
 * of cancelling ends in onCancel. The hint dialog has a single button and no callback.
 */
package com.belderen.privateboard.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框工具：各方法返回建好的对话框，由调用方 show()
 */
public class DialogUtils {
    private static final String ASK_HINT = "1. 请把问题描述清楚，专家会尽快作答；\n"
            + "2. 提问需支付所选金额，专家回答后其他用户可付费偷听答案。";

    public interface DialogCallback {
        /**
         * @param input 对话框里输入的文字，没有输入框时为空串
         */
        void onConfirm(String input);

        void onCancel();
    }

    /**
     * 标题、内容和“确定”“取消”两个按钮；title 可为 null
     */
    public static Dialog createDialog(Context context, String title, String message, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss() does not fire the OnCancelListener, so confirming never also
                        // calls onCancel.
                        dialog.dismiss();
                        // A null callback is allowed; the buttons then only close the dialog.
                        if (callback != null) {
                            callback.onConfirm("");
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses cancel() rather than dismiss() so the cancel listener below runs;
                        // the negative button and the back key both reach callback.onCancel
                        // through that one listener.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /**
     * Returns the same unshown dialog as createDialog.
     */
    public static Dialog showDialog(Context context, String title, String message, DialogCallback callback) {
        return createDialog(context, title, message, callback);
    }

    /**
     * Identical to createDialog.
     */
    public static Dialog showConfirmDialog(Context context, String title, String message, DialogCallback callback) {
        return createDialog(context, title, message, callback);
    }

    /**
     * Identical to createDialog.
     */
    public static Dialog createConfirmDialog(Context context, String title, String message, DialogCallback callback) {
        return createDialog(context, title, message, callback);
    }

    /**
     * Identical to createDialog.
     */
    public static Dialog createChooseDialog(Context context, String title, String message, DialogCallback callback) {
        return createDialog(context, title, message, callback);
    }

    /**
     * 只有“知道了”按钮的说明框；message 为 null 时显示提问须知
     */
    public static Dialog showHintDialog(Context context, String message) {
        // The null listener is enough, because an AlertDialog button closes the dialog by itself.
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message != null ? message : ASK_HINT)
                .setPositiveButton("知道了", null)
                .create();
    }
}

/*
 * Shows Toasts through one shared instance, keeping a static application Context and the last
 * Toast made. Every public show method funnels into display, which picks a Context, and then into
 * createToast, which cancels the previous Toast, fills in a default message and picks the
 * duration. The many method names differ only in the type and fixed message they pass.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示信息帮助类。type：0 错误，1 成功，2 提示，3 警告；错误和警告显示得久一些。
 * 新的提示会替换正在显示的提示。不带 Context 的方法用最近一次得到的应用 Context。
 */
public class ToastHelper {
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_INFO = 2;
    public static final int TYPE_WARNING = 3;

    private static final String NETWORK_ERROR = "网络连接失败，请检查网络后重试";
    private static final String REQUEST_FAILURE = "请求失败，请稍后重试";
    private static final String DATA_ERROR = "数据加载失败";

    private static ToastHelper instance;
    /**
     * Set by init and refreshed by every createToast call. It stays null until some call passes a
     * non-null Context.
     */
    private static Context appContext;
    /**
     * The Toast last created, if any. cancel() uses it so a new message replaces the old one.
     */
    private static Toast current;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * 记下应用 Context，供不带 Context 的方法使用
     */
    public static void init(Context context) {
        if (context != null) {
            // Only the application Context is stored, so an Activity passed in is not kept in this
            // static field. The given Context is stored only when getApplicationContext returns
            // null.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Toast createToast(Context context, int type, String message) {
        // Refreshes appContext first, because the Toast is made from appContext rather than the
        // passed Context. A null context here relies on a Context stored earlier.
        init(context);
        cancel();
        if (TextUtils.isEmpty(message)) {
            // An empty message becomes 操作成功 for success and 操作失败 for error or warning. It stays
            // empty for info or any other type.
            message = type == TYPE_SUCCESS ? "操作成功" : type == TYPE_ERROR || type == TYPE_WARNING ? "操作失败" : "";
        }
        // For example, TYPE_WARNING gives LENGTH_LONG and TYPE_INFO gives LENGTH_SHORT.
        int duration = type == TYPE_ERROR || type == TYPE_WARNING ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        current = Toast.makeText(appContext, message, duration);
        return current;
    }

    private void display(Context context, int type, String message) {
        // A passed Context wins, and null falls back to the stored one.
        Context target = context != null ? context : appContext;
        if (target != null) {
            createToast(target, type, message).show();
        } else {
            // With no Context at all, the message only goes to the debug log.
            LogUtils.e("ToastHelper", "no context for: " + message);
        }
    }

    public void show(Context context, int type, String message) {
        // The show, showToast, showMessage and showTip overloads all route to display, with
        // TYPE_INFO when no type is given.
        display(context, type, message);
    }

    public void show(String message) {
        display(null, TYPE_INFO, message);
    }

    public void showToast(Context context, int type, String message) {
        display(context, type, message);
    }

    public void showToast(Context context, String message) {
        display(context, TYPE_INFO, message);
    }

    public void showToast(String message) {
        display(null, TYPE_INFO, message);
    }

    public void showToast(Context context) {
        // With only a Context, shows the network error message as an error.
        showNetworkError(context);
    }

    public void showMessage(Context context, int type, String message) {
        display(context, type, message);
    }

    public void showMessage(Context context, String message) {
        display(context, TYPE_INFO, message);
    }

    public void showMessage(String message) {
        display(null, TYPE_INFO, message);
    }

    public void showTip(Context context, int type, String message) {
        display(context, type, message);
    }

    public void showTip(Context context, String message) {
        display(context, TYPE_INFO, message);
    }

    public void showHint(String message) {
        display(null, TYPE_INFO, message);
    }

    public void showSuccess(Context context, String message) {
        display(context, TYPE_SUCCESS, message);
    }

    public void showSuccess(String message) {
        display(null, TYPE_SUCCESS, message);
    }

    public void showWarning(Context context, String message) {
        display(context, TYPE_WARNING, message);
    }

    public void showWarning(String message) {
        display(null, TYPE_WARNING, message);
    }

    public void showError(Context context, String message) {
        display(context, TYPE_ERROR, message);
    }

    public void showError(String message) {
        display(null, TYPE_ERROR, message);
    }

    public void showErrorToast(Context context, String message) {
        display(context, TYPE_ERROR, message);
    }

    public void showErrorToast(String message) {
        display(null, TYPE_ERROR, message);
    }

    public void showErrorTip(Context context, String message) {
        display(context, TYPE_ERROR, message);
    }

    public void showErrorTip(String message) {
        display(null, TYPE_ERROR, message);
    }

    public void showErrorText(String message) {
        display(null, TYPE_ERROR, message);
    }

    public void showErrorMessage(String message) {
        display(null, TYPE_ERROR, message);
    }

    public void showFailure(Context context, String message) {
        display(context, TYPE_ERROR, message);
    }

    /**
     * 操作结果（如分享）未成功
     */
    public void showResultToast(Activity activity, String message) {
        // Uses the error type, so the message stays on screen longer.
        display(activity, TYPE_ERROR, message);
    }

    public void showNetworkError(Context context) {
        display(context, TYPE_ERROR, NETWORK_ERROR);
    }

    public void showNetworkErrorToast(Context context) {
        // Same as showNetworkError.
        showNetworkError(context);
    }

    public void showRequestFailure(Context context) {
        display(context, TYPE_ERROR, REQUEST_FAILURE);
    }

    public void showRequestFailed(Context context) {
        // Same as showRequestFailure.
        showRequestFailure(context);
    }

    public void showRequestError(Context context) {
        // Same as showRequestFailure.
        showRequestFailure(context);
    }

    public void showFailureToast(Context context) {
        // Same as showRequestFailure.
        showRequestFailure(context);
    }

    /**
     * 服务器的数据处理出错：提示数据加载失败
     */
    public void showDataError(Context context) {
        display(context, TYPE_ERROR, DATA_ERROR);
    }

    /**
     * 收起正在显示的提示
     */
    public void cancel() {
        if (current != null) {
            current.cancel();
            // Cleared so a second cancel does nothing.
            current = null;
        }
    }

    public void release() {
        // Only cancels the current Toast; appContext stays set.
        cancel();
    }
}

/*
 * Bottom-anchored dialog with two clean-up choices and a cancel button, cached as one shared
 * instance per context. getInstance builds or reuses the dialog, and setListener attaches the
 * callback. Each option button dismisses first and then notifies the listener. dismiss clears the
 * stored context and the static instance, so the next getInstance call builds a fresh dialog, and
 * any listener set earlier has to be set again.
 */
package com.belderen.privateboard.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

/**
 * 清缓存选择对话框
 */
public class ClearCacheDialog extends Dialog {
    /**
     * Shared instance handed out by getInstance; dismiss sets it to null, so a dismissed dialog is
     * not handed out again.
     */
    private static ClearCacheDialog instance;
    private Context context;
    /**
     * Optional callback; both option clicks check it for null, so a dialog shown without
     * setListener just closes.
     */
    private ClearCacheListener listener;

    public ClearCacheDialog(@NonNull Context contexts) {
        super(contexts, R.style.custom_dialog);
        this.context = contexts;
        // Full screen width in pixels, used below so the content spans the whole width of the
        // bottom sheet.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        Window window = this.getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags = 2;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(contexts);
        View view = inflater.inflate(R.layout.dialog_clear_cache, null);
        this.setContentView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        View tvCleanPicCache = findViewById(R.id.clean_pic_cache);
        View tvCleanChatRecords = findViewById(R.id.clean_chatting_records);
        View tvCancel = findViewById(R.id.cancel);

        tvCleanPicCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so by the time the listener runs, the static
                // instance and the stored context are already cleared.
                dismiss();
                if (null != listener) {
                    listener.onCleanPicCache();
                }
            }
        });
        tvCleanChatRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onCleanChatRecords();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Reuses the cached dialog until dismiss clears it; a later call with a different context
     * replaces the cached one.
     */
    public static ClearCacheDialog getInstance(Context contexts) {
        // Contexts are compared by reference, so any other context object, even one for the same
        // screen, yields a new dialog.
        if (null == instance || instance.context != contexts) {
            instance = new ClearCacheDialog(contexts);
        }
        return instance;
    }

    /**
     * Stores the callback on this dialog but returns the static instance, which is this same
     * object when called right after getInstance.
     */
    public ClearCacheDialog setListener(ClearCacheListener listener) {
        this.listener = listener;
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both fields are cleared after the window closes; the next getInstance call then sees
        // null and constructs again.
        if (null != context) {
            context = null;
        }
        if (null != instance) {
            instance = null;
        }
    }

    public interface ClearCacheListener {
        void onCleanPicCache();

        void onCleanChatRecords();
    }
}

/*
 * Bottom sheet for contacting support. One button opens the phone dialer with a fixed number
 * filled in; another copies a fixed account name to the clipboard and confirms with a toast. The
 * dialog is cached per context in a static field. dismiss clears that field and the stored
 * context, so later getInstance calls build the dialog again. Each button closes the dialog after
 * its action.
 */
package com.belderen.privateboard.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belderen.privateboard.R;

/**
 * 客服电话微信选择
 */
public class ServiceDialog extends Dialog {
    private static ServiceDialog instance;
    /**
     * Fixed values used by the two action buttons; changing them changes what is dialed and what
     * is copied.
     */
    private final String phoneNumber = "010-55501234";
    private final String wechatAccount = "示例服务号";
    private Context context;

    public ServiceDialog(@NonNull final Context contexts) {
        super(contexts, R.style.custom_dialog);
        this.context = contexts;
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
        View view = inflater.inflate(R.layout.dialog_service, null);
        this.setContentView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        View call = findViewById(R.id.call);
        View wechat = findViewById(R.id.wechat);
        TextView cancel = (TextView) findViewById(R.id.cancel);

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission; the user still starts the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                // NEW_TASK allows the dialer to start even when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contexts.startActivity(intent);
                dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) contexts.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("simple text copy", wechatAccount);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The toast uses the captured constructor context, because dismiss below clears
                // the field.
                Toast.makeText(contexts, "内容已复制到剪贴板", Toast.LENGTH_LONG).show();
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the cached dialog until dismiss resets it; a different context gets a new dialog.
     */
    public static ServiceDialog getInstance(Context contexts) {
        // Identity check on the context: the same object reuses the dialog, and a different one
        // rebuilds it.
        if (null == instance || instance.context != contexts) {
            instance = new ServiceDialog(contexts);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dropping both references leaves no static path from this class to the context once the
        // dialog is gone.
        if (null != context) {
            context = null;
        }
        if (null != instance) {
            instance = null;
        }
    }
}

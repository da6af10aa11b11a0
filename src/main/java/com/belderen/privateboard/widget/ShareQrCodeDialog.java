/*
 * Bottom sheet with share and save-to-phone choices for a QR code; it reports the choice to an
 * optional listener and then closes. The instance is cached per context, and setListener stores
 * the callback on it. dismiss clears the cache and the context, so after a dismissal getInstance
 * returns a new dialog with no listener.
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
import android.widget.TextView;

import com.belderen.privateboard.R;

/**
 * 分享二维码
 */
public class ShareQrCodeDialog extends Dialog {
    private static ShareQrCodeDialog instance;
    private Context context;
    /**
     * Optional; each option checks it for null before calling.
     */
    private ShareQrListener listener;

    public ShareQrCodeDialog(@NonNull Context contexts) {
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
        View view = inflater.inflate(R.layout.dialog_share_qr_code, null);
        this.setContentView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        View tvShareQrCode = findViewById(R.id.share_qr_code);
        View saveToPhone = findViewById(R.id.save_to_phone);
        TextView tvCancel = (TextView) findViewById(R.id.cancel);

        tvShareQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss here, unlike the clean-cache dialog, so the
                // callback still finds this dialog cached.
                if (null != listener) {
                    listener.onShareQrCode();
                }
                dismiss();
            }
        });
        saveToPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onSaveToPhone();
                }
                dismiss();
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
     * Returns the cached dialog until dismiss resets it or a different context is passed.
     */
    public static ShareQrCodeDialog getInstance(Context contexts) {
        // Calling again with the same context while cached returns the same dialog, so setListener
        // replaces its callback rather than adding a second one.
        if (null == instance || instance.context != contexts) {
            instance = new ShareQrCodeDialog(contexts);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != context) {
            context = null;
        }
        if (null != instance) {
            instance = null;
        }
    }

    /**
     * Returns the static instance rather than this; chained right after getInstance, that is this
     * same dialog.
     */
    public ShareQrCodeDialog setListener(ShareQrListener listener) {
        this.listener = listener;
        return instance;
    }

    /**
     * Callbacks for the two actions; the cancel button calls neither.
     */
    public interface ShareQrListener {
        void onShareQrCode();

        void onSaveToPhone();
    }
}

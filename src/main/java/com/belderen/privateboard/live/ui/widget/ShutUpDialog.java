/*
 * Shows a non-cancelable dialog from the dialog_live_shutup layout, kept as one static instance
 * per context. Its tv_affirm button closes it and then notifies the listener. dismiss clears the
 * instance so the next getInstance builds a new one.
 */
package com.belderen.privateboard.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;

public class ShutUpDialog extends Dialog {

    private static ShutUpDialog instance;
    private OnConfirmListener listener;
    private Context ownerContext;

    public static ShutUpDialog getInstance(Context context) {
        // A different context, such as a new activity, gets a new dialog instead of reusing one
        // tied to the old context.
        if (instance == null || instance.ownerContext != context) {
            instance = new ShutUpDialog(context);
        }
        return instance;
    }

    public ShutUpDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        ownerContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_shutup, null);
        // Back presses do not close it; only the tv_affirm button does.
        setCancelable(false);
        // Width is 11/15 of the screen width; for example, 1080px gives 792px.
        setContentView(view, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 11 / 15,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvCancel = (TextView) findViewById(R.id.tv_affirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the listener runs, so by the time the listener is called the
                // static instance is already cleared.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(view);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (instance != null) {
            instance = null;
        }
    }

    public ShutUpDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return instance;
    }

    public interface OnConfirmListener {
        void onConfirm(View v);
    }
}

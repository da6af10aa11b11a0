/*
 * Agree or cancel dialog, four fifths of the screen wide, that only its two buttons can close.
 * Each button dismisses it and then calls the matching NormConfirmListener method. A static slot
 * holds one dialog per context, filled by getInstance and emptied by dismiss.
 */
package com.belderen.privateboard.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;

public class LiveNormDialog extends Dialog {
    private static LiveNormDialog instance;
    private NormConfirmListener listener;
    private Context ownerContext;

    /**
     * Reuses the existing dialog until dismiss clears it or a call passes a different context,
     * which gets a new dialog.
     */
    public static LiveNormDialog getInstance(Context context) {
        if (instance == null || instance.ownerContext != context) {
            instance = new LiveNormDialog(context);
        }
        return instance;
    }

    public LiveNormDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        ownerContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_norm, null);
        // The back key and taps outside do nothing, leaving the two buttons as the only way to
        // close it.
        setCancelable(false);
        // Multiplying before dividing keeps the integer result exact here: a 1080 px wide screen
        // gives 1080 * 12 / 15 = 864 px.
        setContentView(view, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 12 / 15, LinearLayout.LayoutParams.WRAP_CONTENT));
        // These lookups search the content view, so they must come after setContentView.
        TextView tv_agree = (TextView) findViewById(R.id.tv_agree);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first empties the static slot, so a getInstance call made inside the
                // callback gets a new dialog.
                dismiss();
                if (listener != null) {
                    listener.onAgree(v);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel(v);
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

    public interface NormConfirmListener {
        void onAgree(View view);

        void onCancel(View view);
    }

    public LiveNormDialog setListener(NormConfirmListener listener) {
        this.listener = listener;
        return instance;
    }
}

/*
 * Shows a non-cancelable confirmation dialog, one shared instance per Context, that calls an
 * optional ConfirmListener and then closes when its confirm view is tapped. getInstance reuses the
 * static instance while the Context matches, and dismiss clears that static reference, so the next
 * getInstance after a close builds a fresh dialog.
 */
package com.belderen.privateboard.tutorExpert.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;

public class ExpertUseDialog extends Dialog {

    private static ExpertUseDialog sInstance;
    private Context context;
    private ConfirmListener confirmListener;


    public static ExpertUseDialog getInstance(Context context) {
        // A different Context, such as another Activity, replaces the cached dialog rather than
        // reusing one tied to the old window.
        if (sInstance == null || sInstance.context != context) {
            sInstance = new ExpertUseDialog(context);
        }
        return sInstance;
    }
    
    public ExpertUseDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_expert_use, null);
        setCancelable(false);
        // Width is 12/15 of the screen width: on a 1080 px screen, 1080 * 12 / 15 = 864 px; height
        // follows the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 12 / 15, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(view, layoutParams);

        TextView confirmTV = (TextView) view.findViewById(R.id.confirm);
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(v);
                }
                // Closing happens after the listener runs, and also when no listener was set.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null) {
            context = null;
        }
        if (sInstance != null) {
            sInstance = null;
        }
    }



    /**
     * Returns the static instance for chaining, which is this same object only when the dialog
     * came from getInstance.
     */
    public ExpertUseDialog setConfirmListener(ConfirmListener confirmAndCancelListener) {
        this.confirmListener = confirmAndCancelListener;
        return sInstance;
    }


    public interface ConfirmListener {
        void onConfirm(View view);
    }


}

/*
 * A non-cancelable dialog with one confirm button, handed out as a shared instance for each
 * context. getInstance reuses the open dialog for the same context. The confirm button runs the
 * optional listener and then dismisses. dismiss clears both the context and the shared instance,
 * so the next getInstance builds a fresh dialog.
 */
package com.belderen.privateboard.roadshow.ui.widget;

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

public class RankingsExplainDialog extends Dialog {

    private OnConfirmListener confirmListener;
    /**
     * The shared dialog; it is kept until dismiss sets it back to null.
     */
    private static RankingsExplainDialog instance;

    private Context context;

    /**
     * The shared instance is kept until dismiss clears it. A later call with the same context while
     * it is open returns the same dialog; a call with another context builds a new one.
     */
    public static RankingsExplainDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new RankingsExplainDialog(context);
        }
        return instance;
    }

    public RankingsExplainDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_roadshow_rankings_explain, null);
        // The back key cannot close it, so the confirm button is the only way out.
        setCancelable(false);
        // The content is 12/15 of the screen width: 864px on a 1080px screen.
        setContentView(layout, new LinearLayout.LayoutParams(
                DensityUtils.getScreenWidth(context) * 12 / 15, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm = (TextView) layout.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still the shared instance.
                if (confirmListener != null) {
                    confirmListener.onConfirm(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null) {
            // With context cleared, a later getInstance call can never match this dialog even if
            // it is still referenced.
            context = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    public RankingsExplainDialog setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        // Returns the shared instance for chaining, which is the same object when this dialog came
        // from getInstance.
        return instance;
    }

    public interface OnConfirmListener {
        void onConfirm(View v);
    }
}

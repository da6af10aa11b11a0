package com.belderen.privateboard.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;

/**
 * 拒绝回答对话框
 */

public class RefuseAnswerDialog extends Dialog {
    private static RefuseAnswerDialog instance;
    private Context context;
    private RefuseListener listener;

    /**
     * Returns the cached dialog for the same context; a new one is made after dismiss clears the
     * cache or for a different context.
     */
    public static RefuseAnswerDialog getInstance(Context context) {
        if (null == instance || instance.context != context) {
            instance = new RefuseAnswerDialog(context);
        }
        return instance;
    }

    public RefuseAnswerDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_refuse_answer, null);
        final EditText etInputArea = (EditText) view.findViewById(R.id.et_input_area);
        // Not cancelable, so back presses do not close it; only confirm or cancel can.
        setCancelable(false);
        setContentView(view, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 12 / 15, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The raw, untrimmed input is passed on.
                    listener.onConfirm(v, etInputArea.getText().toString());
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

    public RefuseAnswerDialog setListener(RefuseListener listener) {
        this.listener = listener;
        // Returns the static instance, not this; for a dialog built directly with the constructor,
        // this may be null or another dialog.
        return instance;
    }

    public interface RefuseListener {
        void onConfirm(View v, String str);
    }
}

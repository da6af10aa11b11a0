// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.utilities.PromptPopupDialog): a confirm prompt; a
// layout given with setLayoutRes is shown above the message.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

public class PromptPopupDialog {
    public interface OnPromptButtonClickedListener {
        void onPositiveButtonClicked();
    }

    private final Context context;
    private final String message;
    private int layoutRes;
    private OnPromptButtonClickedListener listener;

    private PromptPopupDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public static PromptPopupDialog newInstance(Context context, String message) {
        return new PromptPopupDialog(context, message);
    }

    public PromptPopupDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public PromptPopupDialog setPromptButtonClickedListener(OnPromptButtonClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositiveButtonClicked();
                        }
                    }
                });
        if (layoutRes != 0) {
            builder.setView(LayoutInflater.from(context).inflate(layoutRes, null));
        }
        builder.show();
    }
}

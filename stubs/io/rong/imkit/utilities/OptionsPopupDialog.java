// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.utilities.OptionsPopupDialog): a list of options;
// the listener hears which was tapped.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OptionsPopupDialog {
    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    private final Context context;
    private final String[] items;
    private OnOptionsItemClickedListener listener;

    private OptionsPopupDialog(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] items) {
        return new OptionsPopupDialog(context, items);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onOptionsItemClicked(which);
                }
            }
        }).show();
    }
}

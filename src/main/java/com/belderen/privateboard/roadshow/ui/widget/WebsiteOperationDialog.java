/*
 * A bottom sheet with copy, open and cancel actions for a website link, shared by context in the
 * same way as the rankings dialog. The constructor makes it span the full screen width at the
 * bottom, with a window animation and a dimmed background. Outside touches and the back key close
 * it. Copy and open call the optional listener and then dismiss, and cancel only dismisses.
 * dismiss clears the context and the shared instance, so getInstance builds a new dialog next
 * time.
 */
package com.belderen.privateboard.roadshow.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;

public class WebsiteOperationDialog extends Dialog {

    private OnOperationListener operationListener;
    private static WebsiteOperationDialog instance;

    public interface OnOperationListener {
        void onCopyWebsite();

        void onJumpWebsite();
    }

    private Context context;

    public WebsiteOperationDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        Window window = getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        // Assigning flags replaces every existing window flag with dim-behind alone.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_website_operation, null);
        // The content is as wide as the screen, so the sheet spans the whole bottom edge.
        setContentView(layout, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // These lookups must come after setContentView, because before it the dialog has no views
        // to find.
        View copyWebsiteView = findViewById(R.id.copy_website);
        View jumpWebsiteView = findViewById(R.id.jump_website);
        View cancelView = findViewById(R.id.cancel);

        copyWebsiteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed.
                if (operationListener != null) {
                    operationListener.onCopyWebsite();
                }
                dismiss();
            }
        });

        jumpWebsiteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onJumpWebsite();
                }
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static WebsiteOperationDialog getInstance(Context context) {
        // A new dialog is built when none is open or the open one belongs to a different context.
        if (instance == null || instance.context != context) {
            instance = new WebsiteOperationDialog(context);
        }
        return instance;
    }

    public WebsiteOperationDialog setOnOperationListener(OnOperationListener listener) {
        this.operationListener = listener;
        // Returns the shared instance for chaining.
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null) {
            // Clearing context and instance makes the next getInstance build a fresh dialog, even
            // for the same context.
            context = null;
        }
        if (instance != null) {
            instance = null;
        }
    }
}

/*
 * Shows a centered, dimmed, cancelable dialog with two tappable views, one with id image and one
 * with id video. Tapping either one passes the tapped view to the listener, if one is set, and
 * then dismisses the dialog. getInstance keeps one static dialog per context. dismiss clears both
 * the cached instance and the stored context, so the next getInstance call builds a new dialog.
 * setListener returns the static instance, not this.
 */
package com.belderen.privateboard.im.ui.widget;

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
import com.belderen.privateboard.utils.DensityUtils;

public class SelectMediaDialog extends Dialog {

    /**
     * Shared cache: getInstance fills it and dismiss clears it, so it holds at most one dialog at
     * a time.
     */
    private static SelectMediaDialog instance;
    /**
     * getInstance compares this by reference. It is set to null on dismiss, so a dismissed dialog
     * never matches a context again.
     */
    private Context context;
    /**
     * May stay null; both click handlers check it before calling.
     */
    public OnMediaSelectedListener listener;

    /**
     * Returns the cached dialog when one exists for the same context; a call with a different
     * context replaces the cache with a new dialog.
     */
    public static SelectMediaDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new SelectMediaDialog(context);
        }
        return instance;
    }

    /**
     * Content width is the screen width in pixels minus 100dp converted to pixels. For example, if
     * dp2px(100.0) gives 300 on a 1080 px wide screen, the content is 780 px wide.
     */
    public SelectMediaDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 屏幕宽
        int screenWidth = dm.widthPixels;
        Window window = this.getWindow();
        assert window != null;
        // 动画效果样式
        window.setWindowAnimations(R.style.alpha_in_out_anim_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;   //居中
        // Plain assignment replaces every flag the window already had, leaving only
        // FLAG_DIM_BEHIND.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_image_video, null);
        this.setContentView(view, new LinearLayout.LayoutParams(screenWidth - DensityUtils.dp2px(100.0), ViewGroup.LayoutParams.WRAP_CONTENT));

        // These lookups only work because setContentView ran just above. The inflated layout must
        // contain the ids image and video, or setOnClickListener below is called on null.
        View ivImage = this.findViewById(R.id.image);
        View ivVideo = this.findViewById(R.id.video);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMediaSelected(view);
                }
                // The listener runs before dismiss, so it receives the view while the dialog is
                // still showing.
                dismiss();
            }
        });
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMediaSelected(view);
                }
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
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Returns the cached static instance, which is null once any dismiss has run.
     */
    public SelectMediaDialog setListener(OnMediaSelectedListener listener) {
        this.listener = listener;
        return instance;
    }

    /**
     * 选择媒体类型
     */
    public interface OnMediaSelectedListener {
        /**
         * Receives the clicked view itself, so an implementation tells image from video by the
         * view's id.
         */
        void onMediaSelected(View v);
    }
}

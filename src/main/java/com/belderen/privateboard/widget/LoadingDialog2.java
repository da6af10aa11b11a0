/*
 * Shows a modal loading box with a spinner and a message on a rounded, see-through background
 * drawn by RoundRectDrawable. One dialog is kept in a static field: getInstance reuses it, dismiss
 * clears it, and the next getInstance builds a fresh one. The setters return that shared dialog
 * for chaining, except setMessage, which returns this.
 */
package com.belderen.privateboard.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;

/**
 * 加载中类
 */

public class LoadingDialog2 extends Dialog {
    /**
     * Shared dialog given out by getInstance; it is null before the first call and after each
     * dismiss.
     */
    private static LoadingDialog2 instance;

    private Context context;
    private LinearLayout loadingView;
    private TextView messageView;
    private ProgressBar progressBar;
    /**
     * Kept so setBackgroundColor can recolor the same drawable.
     */
    private RoundRectDrawable background;

    public static final int HORIZONTAL = 0;//横向
    public static final int VERTICAL = 1;//纵向

    public LoadingDialog2(Context context) {
        // The style and layout are set before the findViewById calls, which search the inflated
        // content.
        super(context, R.style.xloading_dialog);
        this.context = context;
        background = new RoundRectDrawable();
        setContentView(R.layout.xloading_dialog);
        messageView = (TextView) findViewById(R.id.xframe_loading_message);
        progressBar = (ProgressBar) findViewById(R.id.xframe_loading_progressbar);
        loadingView = (LinearLayout) findViewById(R.id.xframe_loading_view);
        setOrientation(VERTICAL);
        // The default fill is black with 0x90 alpha, giving a see-through dark box.
        background.setColor(Color.parseColor("#90000000"));
        loadingView.setBackground(background);
        // Starts non-cancelable, so back and outside taps do nothing until setDismissible(true) is
        // called.
        setDismissible(false);
    }

    /**
     * Every screen shares one dialog, so a screen can close the one another screen opened; a
     * dialog whose screen is closing or being rebuilt is not reused.
     */
    public static LoadingDialog2 getInstance(Context context){
        if(instance==null || instance.context instanceof Activity
                && (((Activity) instance.context).isFinishing() || ((Activity) instance.context).isChangingConfigurations())){
            instance=new LoadingDialog2(context);
        }
        return instance;
    }

    /**
     * 设置消息框的方向
     *
     * @param orientation 消息框的方向，默认是纵向
     */
    public LoadingDialog2 setOrientation(int orientation) {
        loadingView.setOrientation(orientation);
        // HORIZONTAL puts the 15dp gap to the left of the message. Any other value puts the gap
        // above the message and also pads the box 40dp on the sides and 15dp at the top and
        // bottom.
        if (orientation == HORIZONTAL) {
            messageView.setPadding(DensityUtils.dpToPx(15.0), 0, 0, 0);
        } else {
            messageView.setPadding(0, DensityUtils.dpToPx(15.0), 0, 0);
            loadingView.setPadding(DensityUtils.dpToPx(40.0), DensityUtils.dpToPx(15.0), DensityUtils.dpToPx(40.0), DensityUtils.dpToPx(15.0));
        }
        return instance;
    }

    /**
     * 设置背景颜色
     *
     * @param color 背景颜色，范围：0x[alpha]rgb
     */
    public LoadingDialog2 setBackgroundColor(@ColorInt int color) {
        background.setColor(color);
        loadingView.setBackground(background);
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (instance != null) {
            // Dropping the static reference makes the next getInstance construct a new dialog
            // instead of returning this dismissed one.
            instance = null;
        }
    }

    /**
     * 控制是否可以手动dismiss
     */
    public LoadingDialog2 setDismissible(boolean enable) {
        setCanceledOnTouchOutside(enable);//设置点击Dialog外部任意区域关闭Dialog
        setCancelable(enable);
        return instance;
    }

    public LoadingDialog2 setMessage(String message) {
        messageView.setText(message);
        return this;
    }

}

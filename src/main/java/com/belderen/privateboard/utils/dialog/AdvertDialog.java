/*
 * Builds an advert popup. show inflates a layout holding one Fresco image for the advert's image
 * URL and wraps it in an AnimDialog configured from this object's fields. It then sizes the
 * content from the screen width and, after a one-second delay, springs it in from the given
 * direction. Tapping the image calls the optional OnAdvertClickListener and then removes the
 * popup. The setters only store values that show reads, so they must be called before show.
 */
package com.belderen.privateboard.utils.dialog;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.AdvertItemsBean;
import com.belderen.privateboard.utils.DensityUtils;

/**
 * 弹出滑动的广告
 */
public class AdvertDialog {


    private OnAdvertClickListener onClickCallback = null;
    /**
     * 广告的margin
     */
    private int margin = 54;
    private RelativeLayout contentLayout;
    /**
     * Width-to-height ratio used by adjustHeight: the content height is the free width divided by
     * this, so the default of 0.75 gives a box taller than it is wide.
     */
    private float ratio = 0.75f;

    AdvertItemsBean advert;
    private DisplayMetrics metrics = new DisplayMetrics();

    private View dialogView;
    private AnimDialog animDialog;

    private Activity activity;

    // config
    private boolean dismissOnBack = false;      // 是否隐藏背景遮罩
    private boolean showClose = true;           // 是否显示关闭按键
    private View.OnClickListener clickListener = null;
    /**
     * ARGB colour handed to AnimDialog as the mask view's background, unless the background is
     * hidden.
     */
    private int maskColor = 0xBF000000;
    private double tension = AnimDirection.DEFAULT_TENSION;
    private double friction = AnimDirection.DEFAULT_FRICTION;
    private boolean useDecorView = true;


    public AdvertDialog(Activity activity,AdvertItemsBean advert) {
        this.activity = activity;
        this.advert = advert;
    }

    /**
     * direction is either an AnimDirection.DIRECTION_* code or an angle from 0 to 360; any other
     * value shows the popup without sliding. This must run on a thread with a Looper, because new
     * Handler() binds to the calling thread.
     */
    public void show(final int direction){
        // 加载 layout view
        dialogView = LayoutInflater.from(activity).inflate(R.layout.ad_dialog_content_layout, null);

        contentLayout = (RelativeLayout) dialogView.findViewById(R.id.ad_root_content);
        SimpleDraweeView iv = (SimpleDraweeView) dialogView.findViewById(R.id.iv_advertising_picture);
        iv.setImageURI(advert.getImgUrl());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClick2(v);
                }
                // The popup is removed after every tap on the image, whether or not a callback is
                // set.
                dismiss();
            }
        });

        // 把 Layout View 放入到AnimDialog中
        animDialog = AnimDialog
                .create(activity)
                .setHideBackground(dismissOnBack)
                .setCloseOnTouch(showClose)
                .setMaskColor(maskColor)
                .setClickListener(clickListener)
                .setUseDecorView(useDecorView)
                .setContent(dialogView);

        // This has to come after contentLayout is looked up above, since adjustHeight sets that
        // view's height.
        adjustHeight();
        // The wrapper is attached to the window only when this runnable fires one second later;
        // until then the AnimDialog's isShown stays false.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // 动画
                animDialog.show(direction, tension, friction);
            }
        },1000);

    }

    /**
     * show must have run first, because animDialog is created there. MODE_SLIDE takes
     * SpringAnimator.animateOut's non-fade branch, so the popup is removed at once without
     * animation.
     */
    public void dismiss() {
        this.animDialog.dismiss(AnimDirection.MODE_SLIDE);
    }

    /**
     *  调整内容的高度
     */
    private void adjustHeight() {


        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);


        // For example, with a 1080 px wide screen, margin 54, and dpToPx returning 324 for 108 dp,
        // the height is (1080 - 324) / 0.75 = 1008 px; the cast drops any fraction.
        int contentHeight = (int) ((metrics.widthPixels - DensityUtils.dpToPx(activity, margin * 2)) / ratio);

        //限定高度
        contentLayout.getLayoutParams().height = contentHeight;
    }

    /**
     * 设置广告的margin
     */
    public AdvertDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * 设置广告宽高比
     */
    public AdvertDialog setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public AdvertDialog setOnClickCallback(OnAdvertClickListener l) {
        this.onClickCallback = l;
        return this;
    }

    public AdvertDialog setDismissOnBack(boolean dismiss) {
        this.dismissOnBack = dismiss;
        return this;
    }

    public AdvertDialog setShowClose(boolean show) {
        this.showClose = show;
        return this;
    }

    /**
     * This sets the same flag as setShowClose, which in AnimDialog.show controls both the close
     * icon and dismissal by tapping the mask.
     */
    public AdvertDialog setCanceledOnTouchOutside(boolean cancel) {
        return setShowClose(cancel);
    }

    public AdvertDialog setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public AdvertDialog setMaskColor(int color) {
        this.maskColor = color;
        return this;
    }

    public AdvertDialog setTension(double tension) {
        this.tension = tension;
        return this;
    }

    public AdvertDialog setFriction(double friction) {
        this.friction = friction;
        return this;
    }

    public AdvertDialog setUseDecorView(boolean useDecorView) {
        this.useDecorView = useDecorView;
        return this;
    }

    public interface OnAdvertClickListener {
        void onClick2(View view);
    }
}

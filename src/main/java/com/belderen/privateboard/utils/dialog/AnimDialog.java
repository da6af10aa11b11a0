/*
 * Overlays content on an activity's window. setContent inflates a wrapper layout (mask view,
 * animated container, close icon) around the given view and picks the parent to attach it to. show
 * colours the mask, wires the close controls, adds the wrapper to that parent and asks
 * SpringAnimator to animate it in, and dismiss hands the dialog to SpringAnimator for removal.
 * Calls go create, setters, setContent, then show; setUseDecorView only counts if set before
 * setContent, while the other setters are read in show. The shown flag is written by show and by
 * SpringAnimator when it removes the root view.
 */
package com.belderen.privateboard.utils.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belderen.privateboard.R;

public class AnimDialog {
    /**
     * Set as the tag of the inflated root view, so that view can be located among the parent's
     * children with findViewWithTag.
     */
    public static final String TAG = "AnimDialogTag";

    private ViewGroup decorView;
    private View rootView;

    private RelativeLayout backView;
    private FrameLayout contentContainer;
    private RelativeLayout animContainer;
    private ImageView closeIcon;

    private Activity activity;

    /**
     * True from show until SpringAnimator removes the root view; read through isShown.
     */
    private boolean shown = false;


    // config
    private boolean hideBackground = false;
    private boolean closeOnTouch = true;
    private View.OnClickListener clickListener = null;
    private int maskColor = 0xBF000000;     // default
    private boolean useDecorView = true;


    /**
     * Private so that instances come only from create.
     */
    private AnimDialog (Activity activity) {
        this.activity = activity;
    }

    public static AnimDialog create (Activity activity) {
        return new AnimDialog(activity);
    }

    /**
     * 获得内容的view, 然后放入到 dialog 里
     */
    public AnimDialog setContent (View content) {
        // 1. get decorView
        if (useDecorView) {
            // The decor view spans the whole window, including the system bar areas, while the
            // content frame in the else branch spans only the activity's content area.
            decorView = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            decorView = (ViewGroup)activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        }

        // 2. get dialog layout view
        rootView = LayoutInflater.from(activity).inflate(R.layout.anim_dialog_layout, null);
        rootView.setTag(TAG);


        // 3. get back view
        backView = (RelativeLayout) rootView.findViewById(R.id.anim_back_view);

        // 4. get anim container
        animContainer = (RelativeLayout) rootView.findViewById(R.id.anim_container);
        // The container is made visible here, so when SpringAnimator shows without a slide it is
        // already on screen.
        animContainer.setVisibility(View.VISIBLE);


        // 5. get content container
        contentContainer = (FrameLayout) rootView.findViewById(R.id.fl_content_container);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content fills the container's width and keeps its own height.
        contentContainer.addView(content, params);        // 把content向里面填充

        // 6. get close icon
        closeIcon = (ImageView) rootView.findViewById(R.id.iv_close);

        return this;
    }

    /**
     * 弹出dialog
     */
    public void show(final int anim, double tension, double friction) {
        // 1. 设置dialog的背景
        if (hideBackground) {
            // Zero is a fully transparent colour. This overwrites the stored maskColor, so a later
            // setMaskColor is needed to bring the mask back.
            maskColor = 0;
        }
        backView.setBackgroundColor(maskColor);


        // 2. 设置x按钮的点击
        if (closeOnTouch) {
            closeIcon.setVisibility(View.VISIBLE);
            // The external clickListener runs only for the close icon, and before the dismissal.
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                    dismiss(AnimDirection.MODE_SLIDE);
                }
            });

            // Tapping anywhere on the mask also dismisses, but without calling clickListener.
            backView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dismiss(AnimDirection.MODE_SLIDE);
                }
            });
        } else {
            // With closeOnTouch false there is no close icon, and mask taps have no dismiss
            // handler.
            closeIcon.setVisibility(View.GONE);
        }


        // 3. 显示dialog
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // rootView must not already have a parent, so show should run only once per setContent; a
        // second addView of the same view is rejected by ViewGroup.
        decorView.addView(rootView, layout);

        // The springs move the container to an off-screen offset and let it settle back to its
        // laid-out position.
        SpringAnimator.getInstance().animateIn(anim, animContainer, tension, friction);
        shown = true;
    }


    /**
     * 撤销dialog
     */
    public void dismiss (int anim) {
        // Detaching the root view and clearing shown both happen inside SpringAnimator, either at
        // once or when a fade ends.
        SpringAnimator.getInstance().animateOut(anim, this);
    }

    public AnimDialog setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public AnimDialog setCloseOnTouch(boolean closeOnTouch) {
        this.closeOnTouch = closeOnTouch;
        return this;
    }

    public AnimDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public AnimDialog setHideBackground(boolean hide) {
        hideBackground = hide;
        return this;
    }

    public AnimDialog setUseDecorView(boolean useDecorView) {
        this.useDecorView = useDecorView;
        return this;
    }

    public RelativeLayout getAnimContainer() {
        return this.animContainer;
    }

    public boolean isShown() {
        return shown;
    }

    public ViewGroup getDecorView() {
        return this.decorView;
    }

    public View getRootView() {
        return this.rootView;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

}

/*
 * Shows full-screen usage guide images in a dialog, one or two pages depending on the guide type.
 * showGuide selects the type and the first image, and each tap on the image either swaps in the
 * second image or dismisses the dialog. One dialog is kept per Context in a static field; dismiss
 * clears it along with the context, so the next getInstance builds a new one.
 */
package com.belderen.privateboard.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;

/**
 * 使用指南弹窗
 */

public class UseGuideDialog extends Dialog {
    private static UseGuideDialog instance;

    private Context context;
    /**
     * 0 while the first image shows, 1 after the tap that swaps in the second.
     */
    private int guideShown;//哪个引导图已经显示了
    /**
     * Set by showGuide; the tap handler switches on it.
     */
    private int guideType;

    private final ImageView imageView;

    /**
     * These are instance fields rather than static ones, so callers read them through a dialog
     * object.
     */
    public final int TYPE_TUTOR = 100;
    public final int TYPE_EXPERT = 101;
    public final int TYPE_HEADLINE = 102;
    public final int TYPE_MY = 103;

    public UseGuideDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        Window window = getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.alpha_in_out_anim_style);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // This is a plain assignment, so FLAG_DIM_BEHIND replaces any window flags set earlier
        // rather than adding to them.
        layoutParams.gravity = Gravity.FILL;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        setCancelable(true);
        // The content spans the full screen width and the screen height minus the status bar.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_use_guide, null),
                new LinearLayout.LayoutParams(DensityUtils.screenWidth, DensityUtils.screenHeight - DensityUtils.getStatusBarHeight(this.context)));
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For TYPE_TUTOR, the first tap sees guideShown 0, sets it to 1, shows the
                // classify image and returns; the second tap breaks out and dismisses.
                // TYPE_HEADLINE and unknown types dismiss on the first tap.
                switch (guideType) {
                    case TYPE_TUTOR:
                        if (guideShown == 0) {
                            guideShown = 1;
                            imageView.setImageResource(R.mipmap.use_guide_tutor_classify);
                            return;
                        }
                        break;
                    case TYPE_EXPERT:
                        if (guideShown == 0) {
                            guideShown = 1;
                            imageView.setImageResource(R.mipmap.use_guide_expert_classify);
                            return;
                        }
                        break;
                    case TYPE_MY:
                        if (guideShown == 0) {
                            guideShown = 1;
                            imageView.setImageResource(R.mipmap.use_guide_my);
                            return;
                        }
                        break;
                }
                dismiss();
            }
        });
    }

    /**
     * Only sets the type and the first image; the caller still calls show(). A type outside the
     * four constants leaves the previous image in place.
     */
    public UseGuideDialog showGuide(int type) {
        guideType = type;
        // Reset so a reused dialog restarts at the first page.
        guideShown = 0;//置为未展示第二张图
        switch (type) {
            case TYPE_HEADLINE:
                imageView.setImageResource(R.mipmap.use_guide_headline);
                break;
            case TYPE_TUTOR:
                imageView.setImageResource(R.mipmap.use_guide_tutor_expert_classify_more);//导师和专家的第一张引导图是一样的，都是点击查看更多分类
                break;
            case TYPE_EXPERT:
                imageView.setImageResource(R.mipmap.use_guide_tutor_expert_classify_more);//导师和专家的第一张引导图是一样的，都是点击查看更多分类
                break;
            case TYPE_MY:
                imageView.setImageResource(R.mipmap.use_guide_my_invite);
                break;
        }
        return instance;
    }

    public static UseGuideDialog getInstance(Context context) {
        // Reused only for the identical Context object; any other Context gets a new dialog.
        if (instance == null || instance.context != context) {
            instance = new UseGuideDialog(context);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null) context = null;
        if (instance != null) instance = null;
    }
}

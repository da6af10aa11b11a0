/*
 * Shows full-window popups over an activity: a three-way sex choice, and two text-entry popups
 * that return the trimmed text. Each call builds a new PopupWindow that matches its parent in both
 * directions, gives it a background drawable and focus, then anchors it to the activity's decor
 * view. A tap on the backdrop or a cancel button closes the popup; an option or confirm tap first
 * calls the optional listener and then closes it. Apart from its lazily created singleton, the
 * helper keeps no state, and the two edit popups differ only in the layout they inflate.
 */
package com.belderen.privateboard.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belderen.privateboard.R;

/**
 * 弹窗帮助类
 */

public class PopupHelper {
    /**
     * Single shared helper created on first use; no popup data is stored on it, so one instance
     * serves every call.
     */
    private static PopupHelper helper;

    public static PopupHelper getInstance() {
        if (helper == null) {
            helper = new PopupHelper();
        }
        return helper;
    }

    /**
     * 选择性别
     */
    public void showSexOptionPopup(Context context, SexOptionListener listener) {
        // 一个自定义的布局，作为显示的内容
        final PopupWindow pop = new PopupWindow(context);
        // MATCH_PARENT in both directions makes the popup fill the window, so its backdrop view
        // covers everything behind the options.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_popup_sex_option, null);
        pop.setContentView(contentView);
        ColorDrawable colorDrawable = new ColorDrawable(0x66000000);
        pop.setBackgroundDrawable(colorDrawable);
        pop.setAnimationStyle(R.style.alpha_in_out_anim_style);
        // Outside touches do not close it; because the popup fills the window, tap-to-close goes
        // through the popBg click handler instead.
        pop.setOutsideTouchable(false);
        // Focusable so the popup receives key input, including back, ahead of the activity
        // underneath.
        pop.setFocusable(true);
        LinearLayout popBg = (LinearLayout) contentView.findViewById(R.id.pop_sex_bg);
        TextView tvMan = (TextView) contentView.findViewById(R.id.tv_sex_man);
        TextView tvWomen = (TextView) contentView.findViewById(R.id.tv_sex_women);
        TextView tvPrivate = (TextView) contentView.findViewById(R.id.tv_sex_private);

        // popBg is the layout's backdrop; tapping it closes the popup without calling the
        // listener.
        popBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the popup closes whether or not one was passed.
                if (null != listener) {
                    listener.onMaleSelected();
                }
                pop.dismiss();
            }
        });
        tvWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onFemaleSelected();
                }
                pop.dismiss();
            }
        });
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onPrivateSelected();
                }
                pop.dismiss();
            }
        });

        // Anchored to the activity's window; with MATCH_PARENT size the popup covers the whole
        // window.
        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 编辑
     */
    public void showSpecialityPopup(Context context, SpecialityListener listener) {
        // 一个自定义的布局，作为显示的内容
        final PopupWindow pop = new PopupWindow(context);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_popup_edit_speciality, null);
        pop.setContentView(contentView);
        ColorDrawable colorDrawable = new ColorDrawable(0x66000000);
        pop.setBackgroundDrawable(colorDrawable);
        pop.setAnimationStyle(R.style.alpha_in_out_anim_style);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        LinearLayout popBg = (LinearLayout) contentView.findViewById(R.id.pop_bg);
        final EditText etSpeciality = (EditText) contentView.findViewById(R.id.et_speciality);
        // Lets the text field take focus, so typing works inside the focusable popup.
        etSpeciality.setFocusable(true);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.confirm);

        // Unlike the sex popup, a backdrop tap here reports onDismiss with the tapped view before
        // closing.
        popBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDismiss(v);
                }
                pop.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDismiss(v);
                }
                pop.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Text is trimmed before delivery, so input made only of spaces reaches the
                    // listener as an empty string.
                    listener.onConfirm(etSpeciality.getText().toString().trim());
                }
                pop.dismiss();
            }
        });

        // Same full-window placement as the sex popup at the decor view's origin; the context must
        // be an Activity for this cast.
        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 编辑
     */
    public void showEditPopup(Context context, SpecialityListener listener) {
        // 一个自定义的布局，作为显示的内容
        final PopupWindow pop = new PopupWindow(context);
        // Same construction and callbacks as showSpecialityPopup; only the inflated layout
        // differs, and it must contain the pop_bg, et_speciality, cancel and confirm ids.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_popup_edit, null);
        pop.setContentView(contentView);
        ColorDrawable colorDrawable = new ColorDrawable(0x66000000);
        pop.setBackgroundDrawable(colorDrawable);
        pop.setAnimationStyle(R.style.alpha_in_out_anim_style);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        LinearLayout popBg = (LinearLayout) contentView.findViewById(R.id.pop_bg);
        final EditText etSpeciality = (EditText) contentView.findViewById(R.id.et_speciality);
        etSpeciality.setFocusable(true);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.confirm);

        popBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDismiss(v);
                }
                pop.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDismiss(v);
                }
                pop.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirm(etSpeciality.getText().toString().trim());
                }
                pop.dismiss();
            }
        });

        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Shared by both edit popups: onDismiss for backdrop or cancel taps, onConfirm with the
     * trimmed text.
     */
    public interface SpecialityListener {
        void onDismiss(View v);

        void onConfirm(String str);
    }

    /**
     * One callback per option; the popup closes after whichever one runs.
     */
    public interface SexOptionListener {
        void onMaleSelected();

        void onFemaleSelected();

        void onPrivateSelected();
    }

}

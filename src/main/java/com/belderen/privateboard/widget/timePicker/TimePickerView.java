/*
 * Setters only store options. Nothing is built until show(), which creates a new Dialog each time
 * with a top bar (cancel, title, an optional present button, confirm) and a row of NumberPicker
 * wheels. The wheels are year and month, plus day, hour and minute for ALL. selectedDate reads
 * them back by list index in that same order. Changing a setting after show() has no effect on a
 * dialog already open.
 */
package com.belderen.privateboard.widget.timePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 从底部弹出的时间选择：年月（YEAR_MONTH），或年月日时分（ALL）。
 * 可加一个“至今”之类的按钮，选它时通知 OnPresentSelectListener。
 */
public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH
    }

    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }

    public interface OnPresentSelectListener {
        void onPresentSelect();
    }

    private final Context context;
    private final Type type;
    /**
     * This seeds the wheels' starting values. It is the current time at construction unless
     * setTime replaces it.
     */
    private final Calendar time = Calendar.getInstance();
    private int startYear = 1900;
    private int endYear = 2100;
    /**
     * When true, every wheel wraps from its last value to its first.
     */
    private boolean cyclic;
    private boolean cancelable = true;
    private String title;
    private String presentText;
    private OnDateSelectListener dateListener;
    private OnPresentSelectListener presentListener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    /**
     * There is no order check here. If endYear is below startYear, the year wheel shows only
     * startYear (see picker).
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPresentText(String presentText) {
        this.presentText = presentText;
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateListener = listener;
    }

    public void setOnPresentSelectListener(OnPresentSelectListener listener) {
        this.presentListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = button("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The present button appears only when text was set, between the title and confirm. It
        // closes the dialog and reports no date.
        if (presentText != null) {
            Button present = button(presentText);
            present.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (presentListener != null) {
                        presentListener.onPresentSelect();
                    }
                }
            });
            bar.addView(present);
        }
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final List<NumberPicker> pickers = new ArrayList<>();
        // The order of these adds fixes the indexes 0 to 4 that selectedDate reads.
        pickers.add(picker(wheels, startYear, endYear, time.get(Calendar.YEAR)));
        // Calendar months are 0-based, so the wheel shows 1 to 12 and selectedDate subtracts 1.
        pickers.add(picker(wheels, 1, 12, time.get(Calendar.MONTH) + 1));
        if (type == Type.ALL) {
            // The day wheel always offers 1 to 31 whatever the month. An impossible day is
            // corrected in selectedDate.
            pickers.add(picker(wheels, 1, 31, time.get(Calendar.DAY_OF_MONTH)));
            pickers.add(picker(wheels, 0, 23, time.get(Calendar.HOUR_OF_DAY)));
            pickers.add(picker(wheels, 0, 59, time.get(Calendar.MINUTE)));
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener receives the date.
                dialog.dismiss();
                if (dateListener != null) {
                    dateListener.onDateSelect(selectedDate(pickers));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * 所选的时间；日超过当月天数时取当月最后一天
     */
    private Date selectedDate(List<NumberPicker> pickers) {
        // Clearing first zeroes every field not set below, so YEAR_MONTH yields the first of the
        // month at 00:00:00.000.
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(pickers.get(0).getValue(), pickers.get(1).getValue() - 1, 1);
        if (type == Type.ALL) {
            // The month must already be set for the actual maximum to be right. For example,
            // February 2023 with 31 chosen has a maximum of 28 and yields the 28th.
            int day = Math.min(pickers.get(2).getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH));
            selected.set(Calendar.DAY_OF_MONTH, day);
            selected.set(Calendar.HOUR_OF_DAY, pickers.get(3).getValue());
            selected.set(Calendar.MINUTE, pickers.get(4).getValue());
        }
        return selected.getTime();
    }

    private NumberPicker picker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        // The maximum is raised to at least the minimum, so the range is never inverted.
        picker.setMaxValue(Math.max(min, max));
        // The start value is clamped into range. For example, a year of 1850 with the range 1900
        // to 2100 starts at 1900.
        picker.setValue(Math.max(min, Math.min(value, max)));
        picker.setWrapSelectorWheel(cyclic);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard on a tap.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        return picker;
    }

    private Button button(String text) {
        // The borderless look comes from passing the platform's borderless button style as the
        // default style attribute.
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        return button;
    }
}

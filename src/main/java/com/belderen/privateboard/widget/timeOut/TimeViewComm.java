/*
 * Displays a countdown as four rounded boxes (days, hours, minutes, seconds), each holding a
 * two-digit value and a unit label, separated by blank text views. setCountdown creates a
 * Countdown whose ticks are formatted to two digits and passed to showTime. showTime writes the
 * texts and, once a TimeoutListener is set, fires onFinished when all four read "00" and onReached
 * when the display matches a time added with addPendingTimeout. These checks compare the displayed
 * strings, so pending times are formatted the same way as ticks. The listener must be set before
 * the relevant tick arrives, because each time is checked only when it is shown.
 */
package com.belderen.privateboard.widget.timeOut;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TimeViewComm extends LinearLayout  {

    private int textColor = Color.WHITE;
    private int backgroundColor = Color.BLACK;
    private int separatorColor = Color.BLACK;
    private int textSize = 30;
    private int cornerRadius = 5;
    private int horizontalPadding = 4;//模块内的边距，水平方向
    private int verticalPadding = 0;//模块内的边距，垂直方向
    /**
     * Pads to at least two digits: 5 gives "05", 123 gives "123"; shared by display and pending
     * times so their strings compare equal.
     */
    private DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Created lazily by addPendingTimeout; stays null until then, which dispatchPending treats as
     * nothing to do.
     */
    private List<TimeSnapshot> pendingSnapshots;

    protected TextView dayView;
    protected TextView hourView;
    protected TextView minuteView;
    protected TextView secondView;

    private TimeoutListener listener;

    private Countdown timer;

    public TimeViewComm(Context context) {
        this(context, null);
    }

    public TimeViewComm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeViewComm(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TimeViewComm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);//设置水平显示方向
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();//获取屏幕的显示信息
        // The defaults are given in sp and dp and turned into pixels here so they can serve as
        // pixel defaults for the XML attributes read below.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics);//将单位为sp的textSize换算成像素
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, metrics);//将单位为dp的cornerRadius换算成像素
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, metrics);//将单位为dp的horizontalPadding换算成像素
        verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPadding, metrics);//将单位为dp的verticalPadding换算成像素

        // Attributes are read by index in the TimeViewComm styleable; any attribute not set in XML
        // keeps the converted default.
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TimeViewComm);
        textColor = arr.getColor(1, textColor);
        backgroundColor = arr.getColor(0, backgroundColor);
        separatorColor = arr.getColor(2, separatorColor);
        textSize = arr.getDimensionPixelSize(3, textSize);
        cornerRadius = arr.getDimensionPixelSize(4, cornerRadius);
        horizontalPadding = arr.getDimensionPixelSize(5, horizontalPadding);
        verticalPadding = arr.getDimensionPixelSize(6, verticalPadding);
        arr.recycle();

        // One LayoutParams instance is shared by every box and separator, so changing it affects
        // all of them.
        LayoutParams txtegorParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtegorParam.gravity = Gravity.CENTER;

        // The same drawable instance becomes the background of all four boxes.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(backgroundColor);//定义的背景颜色
        gd.setCornerRadius(cornerRadius);//定义的圆角程度


        //Day的TextView
        dayView = new TextView(context);
        dayView.setTextColor(textColor);//设置字体颜色
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        dayView.setText("00");//设置文字
        //"天"字
        TextView day = new TextView(context);
        day.setTextColor(textColor);//设置字体颜色
        day.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        day.setText(" 天");//设置文字
        //Day布局的Layout
        LinearLayout dayLayout = new LinearLayout(context);
        dayLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平显示
        dayLayout.setLayoutParams(txtegorParam);//设置布局参数
        dayLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        dayLayout.setBackground(gd);
        dayLayout.setGravity(Gravity.CENTER);//设置布局内控件放在布局的中间
        dayLayout.addView(dayView);//将控件加入到布局之中
        dayLayout.addView(day);//将控件加入到布局之中

        //Hour的TextView
        hourView = new TextView(context);
        hourView.setTextColor(textColor);//设置字体颜色
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        hourView.setText("00");//设置文字
        //"时"字
        TextView hour = new TextView(context);
        hour.setTextColor(textColor);//设置字体颜色
        hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        hour.setText(" 时");//设置文字
        //Hour布局的Layout
        LinearLayout hourLayout = new LinearLayout(context);
        hourLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平显示
        hourLayout.setLayoutParams(txtegorParam);//设置布局参数
        hourLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        hourLayout.setBackground(gd);
        hourLayout.setGravity(Gravity.CENTER);//设置布局内控件放在布局的中间
        hourLayout.addView(hourView);//将控件加入到布局之中
        hourLayout.addView(hour);//将控件加入到布局之中

        //Minute的TextView
        minuteView = new TextView(context);
        minuteView.setTextColor(textColor);//设置字体颜色
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        minuteView.setText("00");//设置文字
        //"分"字
        TextView minute = new TextView(context);
        minute.setTextColor(textColor);//设置字体颜色
        minute.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        minute.setText(" 分");//设置文字
        //Minute布局的Layout
        LinearLayout minuteLayout = new LinearLayout(context);
        minuteLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平显示
        minuteLayout.setLayoutParams(txtegorParam);//设置布局参数
        minuteLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        minuteLayout.setBackground(gd);
        minuteLayout.setGravity(Gravity.CENTER);//设置布局内控件放在布局的中间
        minuteLayout.addView(minuteView);//将控件加入到布局之中
        minuteLayout.addView(minute);//将控件加入到布局之中

        //Second的TextView
        secondView = new TextView(context);
        secondView.setTextColor(textColor);//设置字体颜色
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        secondView.setText("00");//设置文字
        //"秒"字
        TextView second = new TextView(context);
        second.setTextColor(textColor);//设置字体颜色
        second.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小，TypedValue.COMPLEX_UNIT_PX表示单位是像素
        second.setText(" 秒");//设置文字
        //Second布局的Layout
        LinearLayout secondLayout = new LinearLayout(context);
        secondLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平显示
        secondLayout.setLayoutParams(txtegorParam);//设置布局参数
        secondLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        secondLayout.setBackground(gd);
        secondLayout.setGravity(Gravity.CENTER);//设置布局内控件放在布局的中间
        secondLayout.addView(secondView);//将控件加入到布局之中
        secondLayout.addView(second);//将控件加入到布局之中

        //两组时间之间的空白分隔
        TextView separator1 = new TextView(context);
        separator1.setLayoutParams(txtegorParam);
        separator1.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        separator1.setTextColor(separatorColor);
        separator1.setText("  ");
        TextView separator2 = new TextView(context);
        separator2.setLayoutParams(txtegorParam);
        separator2.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize );
        separator2.setTextColor(separatorColor);
        separator2.setText("  ");
        TextView separator3 = new TextView(context);
        separator3.setLayoutParams(txtegorParam);
        separator3.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize );
        separator3.setTextColor(separatorColor);
        separator3.setText("  ");
        //添加子
        addView(dayLayout);
        addView(separator1);
        addView(hourLayout);
        addView(separator2);
        addView(minuteLayout);
        addView(separator3);
        addView(secondLayout);
    }

    /**
     * Only the first call creates the Countdown and so starts its thread; later calls just
     * overwrite the remaining time of the existing counter.
     */
    public void setCountdown(int day, int hour, int minute, int second) {
        if (timer == null) {
            timer = new Countdown(day, hour, minute, second, new Countdown.TickListener() {
                @Override
                public void onTick(int day, int hour, int minute, int second) {
                    // Ticks arrive as ints and are formatted here, e.g. 9 hours becomes "09", so
                    // the texts match what addPendingTimeout stored.
                    showTime(formatter.format(day), formatter.format(hour),
                             formatter.format(minute), formatter.format(second));
                }
            });
        } else {
            timer.setRemaining(day, hour, minute, second);
        }
    }

    public void cancel() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * Subclasses override this to react to a change and must call it to update the texts and fire
     * the listener.
     */
    protected void showTime(String day, String hour, String minute, String second) {
        dayView.setText(day);
        hourView.setText(hour);
        minuteView.setText(minute);
        secondView.setText(second);
        // The texts are written first because both checks read the values back from the views.
        if (listener != null) {
            checkExpired();
            dispatchPending();
        }
    }

    /**
     * Compares the shown time with each registered snapshot and fires onReached for the first one
     * that matches, removing it so it fires only once.
     */
    private void dispatchPending() {
        if (pendingSnapshots == null)
            return;

        String currDay = dayView.getText().toString();
        String currHour = hourView.getText().toString();
        String currMinute = minuteView.getText().toString();
        String currSecond = secondView.getText().toString();

        for (TimeSnapshot t: pendingSnapshots) {
            if (t.matches(currDay, currHour, currMinute, currSecond)) {
                listener.onReached(currDay, currHour, currMinute, currSecond);
                // Removing while iterating an ArrayList would throw on the next step, so the loop
                // stops right after; at most one snapshot fires per tick and a duplicate entry
                // stays in the list.
                pendingSnapshots.remove(t);
                break;
            }
        }
    }

    /**
     * Fires onFinished on each tick whose four texts are all "00"; the initial "00" text set by
     * the constructor is never checked because this runs only from showTime.
     */
    private void checkExpired() {
        if (dayView.getText().equals("00") && hourView.getText().equals("00")
                && minuteView.getText().equals("00") && secondView.getText().equals("00"))
            listener.onFinished();
    }
    /**
     * 倒计时结束的监听器
     */
    public void setOnTimeoutListener(TimeoutListener listener) {
        this.listener = listener;
    }

    public void addPendingTimeout(int day, int hour, int minute, int second) {
        if (pendingSnapshots == null)
            pendingSnapshots = new ArrayList<>();

        // Example: (0, 1, 5, 0) is stored as "00", "01", "05", "00", the same strings a tick for
        // that time would display.
        TimeSnapshot snapshot = new TimeSnapshot(formatter.format(day),formatter.format(hour),formatter.format(minute),formatter.format(second));
        pendingSnapshots.add(snapshot);
    }

    /**
     * Holds one registered time as the same two-digit strings the display shows.
     */
    private class TimeSnapshot{
        private String dayText;
        private String hourText;
        private String minuteText;
        private String secondText;

        public TimeSnapshot(String dayText,String hourText,String minuteText,String secondText){
            this.dayText = dayText;
            this.hourText = hourText;
            this.minuteText = minuteText;
            this.secondText = secondText;
        }

        /**
         * Matches only when all four strings are equal; a value formatted to three digits matches
         * only a display with the same three digits.
         */
        public boolean matches(String dayText,String hourText,String minuteText,String secondText){
            return this.dayText.equals(dayText) && this.hourText.equals(hourText)
                    && this.minuteText.equals(minuteText) && this.secondText.equals(secondText);
        }
    }
}

/*
 * Draws 27 index labels spaced evenly down the view's height and maps the touch y position to one
 * of them. touched holds the highlighted index, -1 when idle: touch events update it and onDraw
 * colors it. The listener and the text view hear only about changes of letter, not every move.
 */
package com.belderen.privateboard.im.service.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.utils.DensityUtils;

/**
 * 选择联系人右侧的字母索引:按住或滑过时通知所在的字母,并在给定的文字框里放大显示它,松手后隐藏
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    private int touched = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtils.dpToPx(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** 显示当前字母的文字框 */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets height/27 pixels with its baseline at 0.7 of its slot; e.g. a 540 px
        // view gives 20 px slots, with A drawn at 14 and # at 534.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? Color.parseColor("#0099FF") : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y 100 in a 540 px view gives 100/540*27 = 5, letter F. The cast truncates
        // toward zero, so y just above the top still gives 0 (A), while y -20 gives -1 and is
        // ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling clears the highlight and hides the text view, wherever the finger
        // is.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index >= 0 && index < LETTERS.length && index != touched) {
            touched = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true claims the whole gesture, so later move and up events keep arriving here.
        return true;
    }
}

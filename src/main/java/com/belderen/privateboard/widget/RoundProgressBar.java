/*
 * Draws a full background ring and, over it, an arc whose sweep is progress/max of 360 degrees,
 * starting at the top. setMax and setProgress clamp their input and ask for a redraw with
 * postInvalidate, so they work from non-UI threads.
 */
package com.belderen.privateboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belderen.privateboard.utils.DensityUtils;

/**
 * 圆环进度条：灰色底环上，从顶部顺时针画出进度
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The ring width is 3dp, used both as the stroke width and for the inset in onDraw.
     */
    private final float ringWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = DensityUtils.dpToPx(context, 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public synchronized void setMax(int max) {
        // Max is never below 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        postInvalidate();
    }

    /**
     * Progress is clamped into 0..max against the current max.
     */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke, so the stroke stays inside the view and its
        // padding.
        float half = ringWidth / 2;
        oval.set(half + getPaddingLeft(), half + getPaddingTop(),
                getWidth() - half - getPaddingRight(), getHeight() - half - getPaddingBottom());
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF8A00"));
        // A start angle of -90 is twelve o'clock. For example, progress 25 of 100 sweeps 90
        // degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}

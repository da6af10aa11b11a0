// Stand-in for CircleProgressView (com.white.progressview): a progress bar drawn as a ring whose
// arc, from the top clockwise, covers progress / max of the circle, with the percent in the middle.
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressView extends ProgressBar {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // The real view's own XML attributes for ring and text colors and sizes are not read in
        // this stub: the ring width, text size and colors here are fixed.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        float density = getResources().getDisplayMetrics().density;
        ringWidth = 4 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float radius = (Math.min(getWidth(), getHeight()) - ringWidth) / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0;
        ringPaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        canvas.drawArc(oval, -90, 360 * fraction, false, ringPaint);
        canvas.drawText((int) (fraction * 100) + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}

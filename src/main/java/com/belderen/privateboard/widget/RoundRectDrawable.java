/*
 * Draws its bounds as one solid-color rectangle with 5dp rounded corners, used as a dialog
 * background. setBounds caches the bounds as the RectF that draw fills. The color is copied into
 * the paint on each draw, so setColor shows on the next redraw.
 */
package com.belderen.privateboard.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

import com.belderen.privateboard.utils.DensityUtils;

public class RoundRectDrawable extends Drawable {
    private int color;
    private Paint paint;
    private RectF rect;

    /**
     * The color stays 0, which is fully transparent, until setColor is called.
     */
    public RoundRectDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public RoundRectDrawable(int color) {
        this.color = color;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // draw needs this rect, so the bounds must be set before the first draw.
        rect = new RectF(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawRoundRect(rect, DensityUtils.dpToPx(5.0), DensityUtils.dpToPx(5.0), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

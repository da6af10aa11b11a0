/*
 * Clips the drawn image to a rounded rectangle the size of the view, with the corner radius fixed
 * when the view is built.
 */
package com.belderen.privateboard.im.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belderen.privateboard.utils.DensityUtils;

/**
 * 圆角图片（头像），四角裁成 4dp 的圆角
 */
public class SelectableRoundedImageView extends ImageView {
    /**
     * The path and rectangle are reused on every draw, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted from dp once, so the corners look the same on every screen density.
        radius = DensityUtils.dpToPx(context, 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after keeps the rounding from affecting anything
        // drawn on this canvas later.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

/*
 * Draws grid lines over a GridView's cells after the children are drawn, so the lines sit on top
 * of each cell's content.
 */
package com.belderen.privateboard.live.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 礼物面板的格子：每格之间画一像素的分隔线
 */
public class LineGridView extends GridView {
    private final Paint paint = new Paint();

    public LineGridView(Context context) {
        this(context, null);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        // A column count of zero or less draws nothing, which also keeps the modulo below from
        // dividing by zero.
        if (columns <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            // The right edge is skipped for the last cell of each row: with 4 columns, i = 3 gives
            // (3 + 1) % 4 = 0, so no line is drawn.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), paint);
            }
            canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
        }
    }
}

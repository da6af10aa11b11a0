/*
 * Draws the index letters evenly down the view's height. A touch maps its y position to a letter,
 * stores it as selected, notifies the listener only when the letter changes, and redraws. onDraw
 * shifts each letter left according to its distance from the selection. Releasing clears the
 * selection, so every letter slides back.
 */
package com.belderen.privateboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belderen.privateboard.utils.DensityUtils;

/**
 * 通讯录右侧的字母索引：按住或滑过字母时通知选中的字母，选中的字母向左鼓出，相邻字母随之波动
 */
public class WaveSideBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float waveWidth;
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no letter is selected and none is shifted.
     */
    private int selected = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtils.dpToPx(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
        waveWidth = DensityUtils.dpToPx(context, 24);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal band: the height divided by the 27 entries.
        float itemHeight = (float) getHeight() / INDEX_ITEMS.length;
        // With centered text alignment, x is the letter's centre, 10dp in from the right edge.
        float x = getWidth() - DensityUtils.dpToPx(getContext(), 10);
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            // With no selection the distance is the maximum, so every offset is 0. With a 24dp
            // wave, distances 0 to 3 shift by 24, 18, 12 and 6dp, and farther letters don't move.
            int distance = selected < 0 ? Integer.MAX_VALUE : Math.abs(i - selected);
            // 选中的字母左移最多，隔得越远越少，三个以外不动
            float offset = distance > 3 ? 0 : waveWidth * (4 - distance) / 4;
            paint.setColor(i == selected ? Color.parseColor("#0099FF") : Color.GRAY);
            paint.setFakeBoldText(i == selected);
            // The baseline sits 0.7 of the way down each band. For a 540px view, bands are 20px
            // and A's baseline is at 14.
            canvas.drawText(INDEX_ITEMS[i], x - offset, itemHeight * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The index comes from y as a fraction of the height. For example, y 300 of 540 gives 15,
        // which is P. The clamp keeps a finger above or below the view on A or #.
        int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
        index = Math.max(0, Math.min(index, INDEX_ITEMS.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears only about changes, not every move within the same letter.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                    invalidate();
                }
                // Consuming the down is what keeps move and up events arriving.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

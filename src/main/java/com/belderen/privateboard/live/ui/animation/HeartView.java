/*
 * Builds a heart image view from one of five bundled drawables: setHeartView decodes the chosen
 * drawable, copies it into a new ARGB_8888 bitmap and shows that copy.
 */
package com.belderen.privateboard.live.ui.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.belderen.privateboard.R;

/**
 * 爱心
 */
public class HeartView extends AppCompatImageView {

    /**
     * Indexed by the value passed to setHeartView and createHeartBitmap, so that value must be 0
     * to 4; it picks a picture, not a color.
     */
    private int[] heartDrawables = new int[]{
            R.drawable.anim_heart1, R.drawable.anim_heart2, R.drawable.anim_heart3,
            R.drawable.anim_heart4, R.drawable.anim_heart5};

    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeartView(int color) {
        Bitmap bitmap = createHeartBitmap(color);
        setImageDrawable(new BitmapDrawable(getResources(),bitmap));
    }

    /**
     * Returns null when the empty bitmap cannot be allocated; otherwise draws the decoded source
     * at 0,0 with filtering and anti-aliasing onto a new bitmap of the same size.
     */
    public Bitmap createHeartBitmap(int color) {
        Bitmap src = BitmapFactory.decodeResource(getResources(), heartDrawables[color]);
        Bitmap bitmap = createEmptyBitmap(src.getWidth(), src.getHeight());
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        canvas.drawBitmap(src, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return bitmap;
    }

    private static Bitmap createEmptyBitmap(int w,int h) {
        Bitmap bitmap = null;
        try {
            // An OutOfMemoryError here is caught and logged, leaving bitmap null for the caller to
            // check.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}

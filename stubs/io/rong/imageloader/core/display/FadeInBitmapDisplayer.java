// Stand-in for RongCloud IM SDK 2.x's image loader (io.rong.imageloader.core.display.FadeInBitmapDisplayer):
// shows a loaded picture fading in.
package io.rong.imageloader.core.display;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class FadeInBitmapDisplayer {
    private final int durationMillis;

    public FadeInBitmapDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    /**
     * Always fades, unlike the SDK's, which can skip by image source.
     */
    public void display(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(durationMillis);
        view.startAnimation(fadeIn);
    }
}

/*
 * dpToPx rounds to the nearest pixel by adding 0.5 before truncating; for example, 10 dp at
 * density 1.5 gives 15.
 */
package com.belderen.privateboard.utils.imagePicker;

import android.content.Context;

/**
 * 图片列表用到的小工具
 */
class ImagePickerUtils {

    static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}

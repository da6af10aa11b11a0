/*
 * Draws a placeholder avatar, a colored square with one white initial, and caches it as a PNG
 * under the app cache directory, keyed by id and initial. A later call with the same id and
 * initial reuses the file without drawing. An empty name draws '#'.
 */
package com.belderen.privateboard.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import com.belderen.privateboard.MyApplication;

import java.io.File;

/**
 * 没有头像时的默认头像：按 id 取底色，中间是名字的第一个字，保存在缓存目录
 */
public class AvatarUtils {
    private static final int SIZE = 220;
    private static final int[] COLORS = {
            0xFFE97FFB, 0xFF00B8D4, 0xFF82B2FF, 0xFFF3DB73, 0xFFF0857C, 0xFF6DD5A3, 0xFFFFA26B};

    /**
     * 生成（已有则直用）默认头像，返回 file:// 地址
     */
    public static String generateDefaultAvatar(String name, String id) {
        String text = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
        File dir = new File(MyApplication.getAppContext().getCacheDir(), "avatar");
        File file = new File(dir, "avatar_" + (id == null ? "" : id) + "_" + Integer.toHexString(text.hashCode()) + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The color comes from the id's hash, or from the initial's hash when id is null; for
            // example, id "abc" hashes to 96354, and 96354 % 7 = 6 picks the last color.
            canvas.drawColor(COLORS[Math.abs((id == null ? text : id).hashCode()) % COLORS.length]);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent puts the glyph's
            // vertical middle at the center of the square.
            canvas.drawText(text, SIZE / 2f, SIZE / 2f - (metrics.ascent + metrics.descent) / 2, paint);
            BitmapSaver.save(bitmap, file);
            bitmap.recycle();
        }
        return Uri.fromFile(file).toString();
    }

    public static String getDefaultAvatarUrl(String name, String id) {
        return generateDefaultAvatar(name, id);
    }
}

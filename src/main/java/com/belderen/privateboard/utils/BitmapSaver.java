/*
 * Writes bitmaps to files, choosing PNG for a .png name and JPEG otherwise, and captures the
 * current window as a bitmap. save is the single writer; saveBitmap and saveScreenshot build on it
 * and on takeScreenshot.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 截屏和保存图片：.png 存为 PNG，其他存为 JPEG
 */
public class BitmapSaver {

    /**
     * 保存到文件，上级目录不存在时创建
     */
    public static boolean save(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The check ignores case, so photo.PNG is saved as PNG, while a .jpg or extensionless name
        // gives JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase(Locale.ENGLISH).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Returns compress's own result; a failure to open the file (IOException) is printed
            // and gives false, and the stream is closed in every case.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 保存到目录，文件名按时间生成，返回保存的文件
     */
    public static File saveBitmap(Bitmap bitmap, File dir) {
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Returns null when saving fails; the .jpg name means the image is stored as JPEG.
        return save(bitmap, file) ? file : null;
    }

    /**
     * 当前界面的截图
     */
    public static Bitmap takeScreenshot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes, so
        // before layout this gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveScreenshot(Activity activity, File file) {
        return save(takeScreenshot(activity), file);
    }
}

/*
 * Shrinks an image file in place into a JPEG near MAX_BYTES. It reads only the bounds, picks a
 * power-of-two sample size, decodes, then lowers JPEG quality in steps. getInstance lazily creates
 * the shared instance.
 */
package com.belderen.privateboard.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtil {
    /** 压缩后的目标大小 */
    private static final int MAX_BYTES = 200 * 1024;
    /** 长边不超过这个像素数 */
    private static final int MAX_SIDE = 1280;

    private static BitmapUtil instance;

    public static BitmapUtil getInstance() {
        if (instance == null) {
            instance = new BitmapUtil();
        }
        return instance;
    }

    /**
     * 把图片文件压成不超过 200KB 的 JPEG，写回原文件：先按长边缩小，再逐步降低质量
     */
    public boolean compressImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, with 4000x3000, both 4000 and 2000 exceed 1280, so sample reaches 4 and
        // decoding gives about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality falls 90, 80 and so on down to 10; if the output is still over the limit at 10,
        // those bytes are written anyway.
        while (bytes.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        // The original file is replaced with JPEG bytes even when its name says otherwise.
        return FileUtil.writeBytesToFile(bytes.toByteArray(), new File(path), false);
    }
}

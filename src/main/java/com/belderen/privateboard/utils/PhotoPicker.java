/*
 * Starts the system camera or the image picker for a result. The shared instance holds no state.
 * For a photo, the target file is chosen and its path stored before the camera opens, and the
 * result handler reads that path back from preferences.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照和从图库选图。拍照的结果以请求码 2002 返回，照片路径存在偏好设置的 imageFilePath 下；
 * 选图以 2003 返回，图片在 data.getData()
 */
public class PhotoPicker {
    public static final int REQUEST_CAPTURE = 2002;
    public static final int REQUEST_PICK = 2003;

    private static PhotoPicker instance;

    public static PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    public void takePhoto(Activity activity) {
        // Falls back to the internal cache when the external cache is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // The timestamp gives each shot its own file name.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        // Saved before launching, because the camera writes to the URI and the returned intent
        // need not carry the path.
        PreferenceUtils.putPreference(activity, "imageFilePath", file.getAbsolutePath());
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }
}

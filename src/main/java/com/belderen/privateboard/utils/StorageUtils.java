/*
 * Builds the path of the app's image folder at the top of external storage, ending in a slash so a
 * file name can be appended.
 */
package com.belderen.privateboard.utils;

import android.os.Environment;

/**
 * 外部存储上本应用保存图片的位置
 */
public class StorageUtils {
    /** 保存图片的文件夹名 */
    public static final String imageDirName = "privateboard";

    public static String getImageDirPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + imageDirName + "/";
    }
}

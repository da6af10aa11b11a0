/*
 * Removes per-user data after logout and measures or empties the app's cache directories.
 * clearLoginData wipes Fresco's caches and three tables through the shared DBManager session. The
 * cache methods walk the internal and external cache directories recursively.
 */
package com.belderen.privateboard.utils;

import android.content.Context;

import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.DaoSession;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.Locale;

/**
 * 退出登录后的清理和应用缓存
 */
public class LoginUtils {

    /**
     * 清除图片缓存和本地的好友、群组数据
     */
    public static void clearLoginData(Context context) {
        // Clears both the memory and disk caches of the image pipeline.
        Fresco.getImagePipeline().clearCaches();
        DaoSession session = DBManager.getInstance().getDaoSession();
        session.getFriendDao().deleteAll();
        session.getGroupsDao().deleteAll();
        session.getGroupMemberDao().deleteAll();
    }

    /**
     * 缓存目录（内部和外部）的总大小，如 “1.5MB”
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and sizeOf counts
        // that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // For example, 1536 bytes gives 1.5KB, while 1572864 bytes falls past this branch and
            // gives 1.5MB.
            return String.format(Locale.CHINA, "%.1fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.CHINA, "%.1fGB", size / 1024.0 / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles is null for a plain file, so its length is its size.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void clearDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Only the contents are deleted; the cache directories themselves remain.
                FileUtil.deleteRecursively(child);
            }
        }
    }
}

/*
 * Thin wrappers over android.util.Log that print only when the build's DEBUG flag is set. e, error
 * and logError write at error level, debug writes at debug level, and log and print write at info
 * level, all using DEFAULT_TAG when no tag is given.
 */
package com.belderen.privateboard.utils;

import android.util.Log;

import com.belderen.privateboard.BuildConfig;

/**
 * 日志工具类：调试包才输出，正式包不打印
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "PrivateBoard";

    /**
     * Fixed at compile time, so release builds never log, whatever method is called.
     */
    private static final boolean enabled = BuildConfig.DEBUG;

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null".
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }
}

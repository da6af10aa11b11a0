/*
 * Filters android.util.Log output by one process-wide minimum level. Every message is written
 * under the single tag "LiveAppLog", with the caller's tag prefixed in brackets.
 */
package com.belderen.privateboard.live.controller;

import android.util.Log;

public class LiveLog {

	public static final int LEVEL_VERBOSE = 0;
	public static final int LEVEL_DEBUG = 1;
	public static final int LEVEL_INFO = 2;
	public static final int LEVEL_WARN = 3;
	/** 仅输出错误信息 */
	public static final int LEVEL_ERROR = 4;

	private static final String TAG = "LiveAppLog";
	/**
	 * Static and shared by all callers, and it starts at 0 (LEVEL_VERBOSE), so every method logs
	 * until setLevel is called. For example, after setLevel(LEVEL_WARN) debug tests 3 <= 1 and
	 * drops the message, while warn tests 3 <= 3 and logs it. Any value above 4 silences even
	 * error.
	 */
	private static int level;

	public static void setLevel(int level) {
		LiveLog.level = level;
	}

	public static void verbose(String tag, String msg) {
		if (level <= LEVEL_VERBOSE) {
			Log.v(TAG, "[" + tag + "] " + msg);
		}
	}

	public static void debug(String tag, String msg) {
		if (level <= LEVEL_DEBUG) {
			Log.d(TAG, "[" + tag + "] " + msg);
		}
	}

	public static void info(String tag, String msg) {
		if (level <= LEVEL_INFO) {
			Log.i(TAG, "[" + tag + "] " + msg);
		}
	}

	public static void warn(String tag, String msg) {
		if (level <= LEVEL_WARN) {
			Log.w(TAG, "[" + tag + "] " + msg);
		}
	}

	public static void error(String tag, String msg) {
		if (level <= LEVEL_ERROR) {
			Log.e(TAG, "[" + tag + "] " + msg);
		}
	}
}

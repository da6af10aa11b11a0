/*
 * Decides member access from the user fields saved in the default SharedPreferences. On denial it
 * shows the caller's warning text and returns false. The three public checks differ only in that
 * text and all go through check and isMember.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 会员权限检查，依据本地保存的用户信息：导师（MASTER）都可以；其他用户要有会员等级，
 * 终身会员（ALWAYS）不过期，其他等级须有未到期的 vipDueTime（毫秒时间戳）。
 * 没有权限时提示开通会员并返回 false。
 */
public class VipGuard {
    private static final String TYPE_MASTER = "MASTER";
    private static final String LEVEL_NONE = "NONE";
    private static final String LEVEL_ALWAYS = "ALWAYS";

    /**
     * 发起直播
     */
    public static boolean checkLiveAccess(Activity activity) {
        return check(activity, "开通会员后才能发起直播");
    }

    /**
     * 我的积分
     */
    public static boolean checkPointsAccess(Activity activity) {
        return check(activity, "开通会员后才能使用积分");
    }

    /**
     * 向导师在线答疑
     */
    public static boolean checkQaAccess(Activity activity) {
        return check(activity, "开通会员后才能向导师在线答疑");
    }

    private static boolean check(Activity activity, String denial) {
        if (isMember(activity)) {
            return true;
        }
        ToastHelper.getInstance().showWarning(activity, denial);
        return false;
    }

    /**
     * Tests run in order. A MASTER type grants access first; an empty or NONE level denies; ALWAYS
     * grants. Any other level compares vipDueTime, truncated to long, with the current time, so a
     * due time one millisecond in the past returns false. A missing or non-numeric due time also
     * returns false.
     */
    static boolean isMember(Context context) {
        // 与 PreferenceUtils 保存用户信息的是同一份默认 SharedPreferences
        SharedPreferences user = PreferenceManager.getDefaultSharedPreferences(context);
        if (TYPE_MASTER.equals(user.getString("type", ""))) {
            return true;
        }
        String level = user.getString("vipLevel", "");
        if (level.isEmpty() || LEVEL_NONE.equals(level)) {
            return false;
        }
        if (LEVEL_ALWAYS.equals(level)) {
            return true;
        }
        String dueTime = user.getString("vipDueTime", "");
        try {
            // 服务器可能带小数，如 "1530000000000.0"
            return (long) Double.parseDouble(dueTime) > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

/*
 * Returns a per-device ID string. It prefers the system ANDROID_ID and otherwise generates a
 * random UUID once, then keeps it in the default shared preferences so later calls return the same
 * value.
 */
package com.belderen.privateboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceUtils {
    private static final String KEY = "deviceId";

    /**
     * 系统的 ANDROID_ID；取不到时用一次生成并保存的 UUID
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        id = preferences.getString(KEY, "");
        if (TextUtils.isEmpty(id)) {
            // Removing the dashes leaves 32 hex characters. apply() saves in the background, but
            // the value is returned at once.
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY, id).apply();
        }
        return id;
    }
}

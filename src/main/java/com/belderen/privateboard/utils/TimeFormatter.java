/*
 * Formats timestamps and durations for display, using the Chinese locale and the device's default
 * time zone. String inputs are first parsed into millisecond timestamps and then go through the
 * same formatters. Text that cannot be parsed is returned unchanged.
 */
package com.belderen.privateboard.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间与时长的格式化。时间点为毫秒时间戳，时长为毫秒数。
 */
public class TimeFormatter {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    /**
     * The arithmetic is long from SECOND onward, so multiples of DAY cannot overflow int.
     */
    private static final long DAY = 24 * HOUR;

    /**
     * Tried in order, most specific first. A pattern without a zone reads the time in the device's
     * default time zone.
     */
    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private static String format(String pattern, long time) {
        // Makes a new formatter per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 日期，如 2018-05-01
     */
    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * 日期和时间，如 2018-05-01 14:30
     */
    public static String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * ISO 8601 形式的时间串（如 2018-05-01T14:30:00+0800）取日期部分，如 2018-05-01；
     * 空串为空，认不出的原样返回
     */
    public static String formatIsoDate(String iso) {
        if (iso == null || iso.trim().isEmpty()) {
            return "";
        }
        // A trailing Z and offsets like +08:00 are rewritten into the +0800 form that the Z
        // pattern letter parses. For example, ...14:30:00+08:00 becomes ...14:30:00+0800.
        String value = iso.trim().replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String pattern : ISO_PATTERNS) {
            SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            parser.setLenient(false);
            try {
                // For example, 2018-05-01T14:30:00+0800 fails the first pattern at the missing
                // milliseconds and matches the second. The date is then shown in the device's
                // zone, which can differ from the date written in the string. parse need not
                // consume the whole text, so the last pattern accepts anything that starts with a
                // date.
                return formatDate(parser.parse(value).getTime());
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return iso;
    }

    /**
     * 相对现在的时间：刚刚、N分钟前、N小时前、N天前，七天以前显示日期
     */
    public static String formatRelativeTime(long time) {
        long ago = System.currentTimeMillis() - time;
        // Future times give a negative difference and also read as 刚刚.
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            // Integer division rounds down; for example, 2.5 hours ago shows 2小时前.
            return ago / HOUR + "小时前";
        } else if (ago < 7 * DAY) {
            return ago / DAY + "天前";
        }
        return formatDate(time);
    }

    /**
     * 字符串形式的时间（毫秒时间戳或 yyyy-MM-dd HH:mm:ss）转为相对时间，认不出的原样返回
     */
    public static String formatTimeAgoFromString(String time) {
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        try {
            // A plain number is taken as milliseconds since the epoch.
            return formatRelativeTime(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            try {
                return formatRelativeTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime());
            } catch (ParseException pe) {
                return time;
            }
        }
    }

    /**
     * 播放时长：不足一小时为 mm:ss，否则 h:mm:ss；负数按 0
     */
    public static String formatShortDuration(long millis) {
        long seconds = Math.max(0, millis) / SECOND;
        long hours = seconds / 3600;
        if (hours > 0) {
            // For example, 3725000 ms is 3725 s and shows 1:02:05, while 65000 ms shows 01:05.
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(long millis) {
        return formatShortDuration(millis);
    }

    /**
     * 倒计时的四个字段：天:时:分:秒，如 1:2:3:4；负数按 0
     */
    public static String formatDaysDuration(long millis) {
        long seconds = Math.max(0, millis) / SECOND;
        // None of the fields is zero-padded.
        return seconds / 86400 + ":" + seconds % 86400 / 3600 + ":" + seconds % 3600 / 60 + ":" + seconds % 60;
    }

    /**
     * 中文时长：如 71小时5分9秒、5分9秒、9秒；负数按 0秒
     */
    public static String formatChineseDuration(long millis) {
        long seconds = Math.max(0, millis) / SECOND;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + seconds % 60 + "秒";
        } else if (minutes > 0) {
            return minutes + "分" + seconds % 60 + "秒";
        }
        // Here hours and minutes are both 0, so seconds is below 60.
        return seconds + "秒";
    }
}

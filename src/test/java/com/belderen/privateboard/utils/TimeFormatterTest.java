package com.belderen.privateboard.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class TimeFormatterTest {
    private static final long MINUTE = 60_000L;

    @Test
    public void relativeTimeStepsFromJustNowToTheDate() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeFormatter.formatRelativeTime(now - 5_000));
        assertEquals("5分钟前", TimeFormatter.formatRelativeTime(now - 5 * MINUTE - 1_000));
        assertEquals("3小时前", TimeFormatter.formatRelativeTime(now - 3 * 60 * MINUTE - 1_000));
        assertEquals("2天前", TimeFormatter.formatRelativeTime(now - 2 * 24 * 60 * MINUTE - 1_000));
        Calendar old = Calendar.getInstance();
        old.set(2018, Calendar.MAY, 1, 10, 0);
        assertEquals("2018-05-01", TimeFormatter.formatRelativeTime(old.getTimeInMillis()));
        assertEquals("2018-05-01", TimeFormatter.formatTimeAgoFromString(String.valueOf(old.getTimeInMillis())));
        assertEquals("not a time", TimeFormatter.formatTimeAgoFromString("not a time"));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        assertEquals("00:00", TimeFormatter.formatShortDuration(-1_000));
        assertEquals("03:05", TimeFormatter.formatShortDuration(185_000));
        assertEquals("1:01:01", TimeFormatter.formatShortDuration(3_661_000));
        assertEquals("1:2:3:4", TimeFormatter.formatDaysDuration(((24 + 2) * 60 + 3) * MINUTE + 4_000));
        assertEquals("0秒", TimeFormatter.formatChineseDuration(-5));
        assertEquals("9秒", TimeFormatter.formatChineseDuration(9_000));
        assertEquals("5分9秒", TimeFormatter.formatChineseDuration(5 * MINUTE + 9_000));
        assertEquals("71小时5分9秒", TimeFormatter.formatChineseDuration((71 * 60 + 5) * MINUTE + 9_000));
    }

    @Test
    public void isoDatesKeepTheirDayAndOddTextStays() {
        assertEquals("2018-05-01", TimeFormatter.formatIsoDate("2018-05-01"));
        assertEquals("2018-05-01", TimeFormatter.formatIsoDate("2018-05-01T12:30:00"));
        assertEquals("", TimeFormatter.formatIsoDate(null));
        assertEquals("soon", TimeFormatter.formatIsoDate("soon"));
    }
}

/*
 * Formats a past moment as a coarse relative phrase, either from epoch milliseconds or from text
 * parsed with a pattern the caller supplies.
 */
package com.norrolio.arad.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /**
     * Month and year are fixed lengths of 30 and 365 days, so 45 days shows as 1 month and 400
     * days as 1 year.
     */
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    private TimeUtils() {
    }

    /**
     * 相对现在的时间：刚刚、N分钟前、N小时前、N天前、N个月前、N年前。将来的时间显示为“刚刚”。
     *
     * @param millis 时间戳（毫秒）
     */
    public static String getTimeAgo(long millis) {
        long diff = System.currentTimeMillis() - millis;
        // Future timestamps give a negative diff and also land here.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division floors, so 119 seconds is 1 minute and 59 minutes 59 seconds is 59
            // minutes.
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MONTH) {
            return diff / DAY + "天前";
        }
        if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }

    /**
     * 把按 pattern 格式的时间文本变成相对时间；解析不了时原样返回
     */
    public static String getTimeAgo(String time, String pattern) {
        if (time == null || pattern == null) {
            return time;
        }
        try {
            // A fresh formatter per call lets this run on any thread, because SimpleDateFormat
            // instances are not thread-safe. An invalid pattern throws IllegalArgumentException,
            // which is caught below.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return date == null ? time : getTimeAgo(date.getTime());
        } catch (ParseException e) {
            return time;
        } catch (IllegalArgumentException e) {
            return time;
        }
    }
}

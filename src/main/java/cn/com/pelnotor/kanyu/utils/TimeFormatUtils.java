/*
 * Formats millisecond timestamps as absolute dates and times or as relative phrases such as "N
 * minutes ago". String inputs are parsed to long and delegated to the long versions. Relative text
 * uses fixed minute, hour and day lengths for the recent cases and local calendar fields for the
 * "yesterday" and year checks.
 */
package cn.com.pelnotor.kanyu.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间显示。时间均为毫秒时间戳。
 */
public class TimeFormatUtils {

    /**
     * 日期，如 2020-05-01（历史记录的日期头等）
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Kept private; callers get this pattern through formatTime.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Fixed lengths in milliseconds; DAY is always 24 hours, ignoring daylight-saving changes.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 日期和时间，如 2020-05-01 08:30
     */
    public static String formatTime(long time) {
        return TIME_FORMAT.format(new Date(time));
    }

    /**
     * 日期，如 2020-05-01
     */
    public static String formatDate(long time) {
        return DATE_FORMAT.format(new Date(time));
    }

    /**
     * 以字符串给出的毫秒时间戳（订单、商品的时间），空串为 ""，不是数字时原样返回
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Trimmed so values with surrounding spaces still parse; a value like "12a" is
            // returned unchanged.
            return formatTime(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * 同 formatTime(String)，只显示日期
     */
    public static String formatDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * 相对 now 的时间：一分钟内（及晚于 now）为“刚刚”，一小时内为“N分钟前”，一天内为“N小时前”，
     * 昨天为“昨天 HH:mm”，今年为“MM-dd”，更早为“yyyy-MM-dd”。
     */
    public static String formatRelativeTime(long time, long now) {
        // A time later than now gives a negative diff and falls into the first case.
        long diff = now - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division truncates, e.g. diff 150 000 ms gives 2 minutes ago.
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // E.g. diff of 5.5 hours gives 5 hours ago.
            return diff / HOUR + "小时前";
        }
        // Moving the time forward one day and checking it lands on today's calendar date
        // identifies yesterday. Example: 23:00 two days ago is more than 24 hours old, and shifted
        // by a day it falls on yesterday, so it is not reported as yesterday.
        if (isSameDay(time + DAY, now)) {
            return "昨天 " + DateUtils.formatHourMinute(time);
        }
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now);
        // Same calendar year gives month and day only; any other year, past or future, gives the
        // full date.
        if (timeCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            return DateUtils.formatMonthDay(new Date(time));
        }
        return formatDate(time);
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    /**
     * 两个时间是否在同一个自然日（本地时区）
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Comparing year and day-of-year in the default time zone decides calendar days, not
        // 24-hour spans.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}

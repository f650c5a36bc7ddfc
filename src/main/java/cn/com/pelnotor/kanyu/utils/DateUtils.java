/*
 * Formats epoch milliseconds or Dates into fixed patterns through shared static SimpleDateFormat
 * instances. The formatters are built without a locale or time zone, so output follows the device
 * defaults.
 */
package cn.com.pelnotor.kanyu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private static SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * mm:ss shows the minutes within the hour, not total minutes. In a zone with a whole-hour
     * offset, 90000 ms gives 01:30, and any time of an hour or more wraps around.
     */
    private static SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss");
    private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");

    /**
     * HH is the 24-hour clock, so 1:05 pm prints as 13:05.
     */
    public static String formatHourMinute(long time) {
        return hourMinuteFormat.format(new Date(time));
    }

    public static String formatMonthDayTime(long time) {
        return monthDayTimeFormat.format(new Date(time));
    }

    public static String formatMinuteSecond(long time) {
        return minuteSecondFormat.format(new Date(time));
    }

    public static String formatMonthDay(Date date) {
        return monthDayFormat.format(date);
    }

    public static String formatDateTime(long time) {
        return dateTimeFormat.format(new Date(time));
    }

    /**
     * Each long overload wraps the time in a Date and delegates to the Date overload.
     */
    public static String formatDotDate(long time) {
        return formatDotDate(new Date(time));
    }

    public static String formatDotDate(Date date) {
        return dotDateFormat.format(date);
    }

    public static String formatDashDate(long time) {
        return formatDashDate(new Date(time));
    }

    public static String formatDashDate(Date date) {
        return dashDateFormat.format(date);
    }

}

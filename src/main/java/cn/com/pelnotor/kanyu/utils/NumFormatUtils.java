/*
 * Shortens numbers for display: values under 1000 are printed as they are, and larger ones are
 * scaled and given a one- or two-decimal suffix.
 */
package cn.com.pelnotor.kanyu.utils;

import java.text.DecimalFormat;

public class NumFormatUtils {

    public static String formatLong(long num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (num < 1000) {
            return String.valueOf(num);
        } else if (num < 10000) {
            return decimalFormat.format(num / 1000F) + "k";
        } else if (num < 10000000) {
            // For example 25,000 becomes 25000 / 10000 = 2.5 and prints as 2.5w.
            return decimalFormat.format(num / 10000F) + "w";
        } else {
            // From 10,000,000 up the result is an empty string; negative values fall into the
            // first branch and print unchanged.
            return "";
        }
    }


    public static String formatFloat(float num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (num < 1000) {
            // Below 1000 the float prints with Java's own formatting, such as 12.0, not with the
            // 0.0 pattern.
            return String.valueOf(num);
        } else {
            return decimalFormat.format(num / 1000F) + "k";
        }
    }

    public static String formatInt(int num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (num < 1000) {
            return String.valueOf(num);
        } else {
            return decimalFormat.format(num / 1000F) + "k";
        }
    }


    public static String formatFloatTwoDecimals(float num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (num < 1000) {
            return String.valueOf(num);
        } else {
            return decimalFormat.format(num / 1000F) + "k";
        }
    }


}

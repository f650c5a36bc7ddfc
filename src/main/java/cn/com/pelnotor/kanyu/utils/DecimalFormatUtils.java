/*
 * Turns floats into strings with one or two decimals, either truncated or rounded.
 */
package cn.com.pelnotor.kanyu.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 小数格式化
 */

public class DecimalFormatUtils {

    /**
     * 截取一位小数（不四舍五入）
     */
    public static String truncateOneDecimal(float value) {
        String text = String.valueOf(value);
        // String.valueOf uses scientific notation for very small or very large floats. Converting
        // it here turns 1.0E-5 into 0.000010, so the dot can be found.
        if (text.indexOf('E') != -1) {
            text = new BigDecimal(text).toPlainString();
        }
        int index = text.indexOf(".");
        // Keeps the dot and one digit, so 3.14159 gives 3.1. Shorter fractions are not padded, and
        // a string with no dot is returned whole.
        if (index != -1 && index + 2 < text.length()) {
            return text.substring(0, index + 2);
        }
        return text;
    }

    /**
     * 截取两位小数（不四舍五入）
     */
    public static String truncateTwoDecimals(float value) {
        String text = String.valueOf(value);
        if (text.indexOf('E') != -1) {
            text = new BigDecimal(text).toPlainString();
        }
        int index = text.indexOf(".");
        // The same cut with two digits: 2.789 gives 2.78, while 0.1 stays 0.1.
        if (index != -1 && index + 3 < text.length()) {
            return text.substring(0, index + 3);
        }
        return text;
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static String formatTwoDecimals(float value) {
        // The 0.00 pattern always prints two decimals and at least one integer digit, so 5 gives
        // 5.00. Separators follow the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

}

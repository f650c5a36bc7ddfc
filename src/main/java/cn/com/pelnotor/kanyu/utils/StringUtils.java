/*
 * Measures and cuts strings by a display width in which ASCII letters and digits count 1 and every
 * other char counts 2. Also trims half-width and full-width spaces and pulls the first URL out of
 * text.
 */
package cn.com.pelnotor.kanyu.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static int getDisplayWidth(String input) {
        char[] chars = input.toCharArray();
        int width = 0;
        for (char ch : chars) {
            // Example: "ab中" is 1 + 1 + 2 = 4; spaces and punctuation also count 2.
            int charWidth = isAlphanumeric(ch) ? 1 : 2;
            width += charWidth;
        }
        return width;
    }

    private static boolean isAlphanumeric(char ch) {
        // 检查字符是否为字母或数字
        return (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * 移除字符串首尾空白
     */
    public static String trimSpaces(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        // Only the ASCII space and the full-width space are stripped; tabs and line breaks stay.
        // Null or empty input returns null.
        return input.replaceAll("^[　 ]*","").replaceAll("[　 ]*$","");
    }


    /**
     * 获取URL链接
     */
    public static String findUrl(String url) {
        String regex = "[a-zA-z]+://[^\\s]*";
        Matcher matcher = Pattern.compile(regex).matcher(url);
        if (matcher.find()) {
            return matcher.group(0);
        }

        return null;
    }

    /**
     * 获取指定宽度的字符串
     * @param input 输入的字符串
     * @param len 指定的宽度
     * @return 裁剪后的字符串
     */
    public static String truncateToWidth(String input, int len) {
        char[] chars = input.toCharArray();
        int width = 0;
        int index = 0;

        for (; index < chars.length; index++) {
            char ch = chars[index];
            int charWidth = isAlphanumeric(ch) ? 1 : 2;
            width += charWidth;

            // Stops at the first char that would push the total past len and leaves it out.
            // Example: "ab中c" with len 3 reaches 4 at index 2, so "ab" is returned.
            if (width > len) {
                break;
            }
        }

        return input.substring(0, index);
    }
}

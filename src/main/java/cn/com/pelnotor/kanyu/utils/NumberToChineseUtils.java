/*
 * Spells an int as Chinese numerals. The number is cut into four-digit groups from the right, each
 * group is spelled with 十/百/千 and given its 万/亿 unit, and the joined text is then tidied of a
 * leading 一十 and of repeated or trailing zeros.
 */
package cn.com.pelnotor.kanyu.utils;

public class NumberToChineseUtils {
    private static final String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] smallUnits = {"", "十", "百", "千"};
    private static final String[] largeUnits = {"", "万", "亿", "兆"};

    // 按每四位一节转换，并加上万、亿等单位
    private static String toChineseWithLargeUnits(int number) {
        if (number < 10) {
            return digits[number];
        }
        StringBuilder result = new StringBuilder();
        int unitIndex = 0;

        while (number > 0) {
            // 取当前四位数部分
            int part = number % 10000;
            if (part != 0) {
                String partChinese = toChineseSection(part);
                if (unitIndex > 0) {
                    partChinese += largeUnits[unitIndex];
                }
                // A group under 1000 that has higher groups above it needs a 零 before it. For
                // 10010 the low group 一十 becomes 零一十, giving 一万零一十.
                if (part < 1000 && number >= 10000) {
                    partChinese = digits[0] + partChinese;
                }
                result.insert(0, partChinese);
            } else if (result.length() > 0) {
                result.insert(0, digits[0]); // 插入零
            }
            number /= 10000;
            unitIndex++;
        }
        String chineseStr = result.toString();
        // 如果以"一十"开头，去掉"一"
        if (chineseStr.startsWith(digits[1] + smallUnits[1]) && chineseStr.length() > 2) {
            chineseStr = chineseStr.substring(1);
        }

        // 去除连续的零
        chineseStr = chineseStr.replaceAll(digits[0] + "+", digits[0]);
        // 去除末尾的零
        chineseStr = chineseStr.replaceAll(digits[0] + "$", "");

        return chineseStr;
    }

    // 处理小于等于4位数的数字
    private static String toChineseSection(int number) {
        StringBuilder result = new StringBuilder();
        // Starting as true drops trailing zeros, so 100 gives 一百, while an inner run of zeros is
        // written once, so 1001 gives 一千零一.
        boolean lastWasZero = true;
        int unitIndex = 0;

        while (number > 0) {
            int digit = number % 10;
            if (digit == 0) {
                if (!lastWasZero) {
                    result.insert(0, digits[0]);
                    lastWasZero = true;
                }
            } else {
                result.insert(0, digits[digit] + (unitIndex > 0 ? smallUnits[unitIndex] : ""));
                lastWasZero = false;
            }
            number /= 10;
            unitIndex++;
        }

        return result.toString();
    }

    // 主函数
    public static String toChinese(int number) {
        if (number == 0) {
            return digits[0];
        }
        if (number < 0) {
            return "负" + toChinese(-number);
        }
        return toChineseWithLargeUnits(number);
    }

}

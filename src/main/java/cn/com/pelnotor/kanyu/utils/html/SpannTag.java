/*
 * Styles the text between an opening and a closing spann tag from its style attribute. An opening
 * tag records the current output length and the parsed style on two stacks. The matching closing
 * tag pops both and sets foreground color, background color and absolute size spans over the text
 * added in between. Because the stacks pop in reverse order, nested tags pair with their own
 * start.
 */
package cn.com.pelnotor.kanyu.utils.html;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import cn.com.pelnotor.kanyu.utils.ScreenUtil;

/**
 * 处理由 span 改名而来的 spann 标签：按 style 属性中的 color、background-color、font-size（px，按 sp 换算）
 * 给标签内的文字加上样式。无法解析的值被忽略。支持嵌套。
 */
public class SpannTag implements HtmlTagHandler.Tag {

    private final Context context;
    /**
     * Parallel stacks: each push onto one is matched by a push onto the other, so the top entries
     * always belong to the same open tag.
     */
    private final Deque<Integer> starts = new ArrayDeque<>();
    private final Deque<Map<String, String>> styles = new ArrayDeque<>();

    public SpannTag(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, Map<String, String> attributes, Editable output) {
        if (opening) {
            // The offset where this tag's text will begin.
            starts.push(output.length());
            styles.push(parseStyle(attributes.get("style")));
            return;
        }
        // A closing tag with no recorded opening is ignored.
        if (starts.isEmpty()) {
            return;
        }
        int start = starts.pop();
        Map<String, String> style = styles.pop();
        int end = output.length();
        // No text was added inside the tag, so there is nothing to style.
        if (start >= end) {
            return;
        }
        Integer color = parseColor(style.get("color"));
        if (color != null) {
            // Exclusive on both ends, so text typed later at the edges does not pick up the style.
            output.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Integer background = parseColor(style.get("background-color"));
        if (background != null) {
            output.setSpan(new BackgroundColorSpan(background), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String fontSize = style.get("font-size");
        if (!TextUtils.isEmpty(fontSize)) {
            try {
                // "14px" becomes 14, which is then converted as sp, so the text follows the user's
                // font scale. A decimal like "14.5px" fails to parse and is skipped.
                int size = Integer.parseInt(fontSize.replace("px", "").trim());
                output.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(context, size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * "color: red; font-size: 14px" 转为 名称-值 表
     */
    private static Map<String, String> parseStyle(String style) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(style)) {
            return map;
        }
        // Only entries with exactly one colon are kept, so a value containing a colon is dropped;
        // keys are lower-cased, values are only trimmed.
        for (String entry : style.split(";")) {
            String[] keyValue = entry.split(":");
            if (keyValue.length == 2) {
                map.put(keyValue[0].trim().toLowerCase(), keyValue[1].trim());
            }
        }
        return map;
    }

    /**
     * 支持 #RRGGBB、颜色名和 rgb(r, g, b)
     */
    private static Integer parseColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // "rgb(255, 0, 0)" yields red; "rgba(…)" also takes this branch and its fourth number
            // is ignored.
            if (value.startsWith("rgb")) {
                String[] parts = value.substring(value.indexOf('(') + 1, value.indexOf(')')).split(",");
                return Color.rgb(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
            }
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

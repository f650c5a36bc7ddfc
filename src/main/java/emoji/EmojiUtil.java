/*
 * Maps between emoji code points and drawable resources named with the emoji_ prefix plus the
 * lowercase hex code point. It also splits a list of those drawables into pages of 27. The static
 * list is filled once at class init, and its order is the order on the pages; getPageCount and
 * getEmojiPage both work from its size. It also checks whether a category's target type gets an
 * icon, and turns a code point into a String.
 */
package emoji;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserCategories;

public class EmojiUtil {
    private static final String emojiPrefix = "emoji_";
    /**
     * 52 entries in display order; nothing in this class changes the list after the static block.
     */
    private static final List<Integer> emojiResIds = new ArrayList<>();
    static {
        emojiResIds.add(R.drawable.emoji_1f604);
        emojiResIds.add(R.drawable.emoji_1f603);
        emojiResIds.add(R.drawable.emoji_1f60a);
        emojiResIds.add(R.drawable.emoji_263a);
        emojiResIds.add(R.drawable.emoji_1f609);
        emojiResIds.add(R.drawable.emoji_1f60d);
        emojiResIds.add(R.drawable.emoji_1f618);
        emojiResIds.add(R.drawable.emoji_1f60e);
        emojiResIds.add(R.drawable.emoji_1f61a);
        emojiResIds.add(R.drawable.emoji_1f61c);
        emojiResIds.add(R.drawable.emoji_1f61d);
        emojiResIds.add(R.drawable.emoji_1f633);
        emojiResIds.add(R.drawable.emoji_1f601);
        emojiResIds.add(R.drawable.emoji_1f614);
        emojiResIds.add(R.drawable.emoji_1f60c);
        emojiResIds.add(R.drawable.emoji_1f612);
        emojiResIds.add(R.drawable.emoji_1f61e);
        emojiResIds.add(R.drawable.emoji_1f623);
        emojiResIds.add(R.drawable.emoji_1f622);
        emojiResIds.add(R.drawable.emoji_1f602);
        emojiResIds.add(R.drawable.emoji_1f62d);
        emojiResIds.add(R.drawable.emoji_1f62a);
        emojiResIds.add(R.drawable.emoji_1f625);
        emojiResIds.add(R.drawable.emoji_1f630);
        emojiResIds.add(R.drawable.emoji_1f613);
        emojiResIds.add(R.drawable.emoji_1f628);
        emojiResIds.add(R.drawable.emoji_1f631);
        emojiResIds.add(R.drawable.emoji_1f620);
        emojiResIds.add(R.drawable.emoji_1f621);
        emojiResIds.add(R.drawable.emoji_1f616);
        emojiResIds.add(R.drawable.emoji_1f637);
        emojiResIds.add(R.drawable.emoji_1f632);
        emojiResIds.add(R.drawable.emoji_1f47f);
        emojiResIds.add(R.drawable.emoji_1f624);
        emojiResIds.add(R.drawable.emoji_1f60f);
        emojiResIds.add(R.drawable.emoji_1f4a6);
        emojiResIds.add(R.drawable.emoji_1f44d);
        emojiResIds.add(R.drawable.emoji_1f44e);
        emojiResIds.add(R.drawable.emoji_1f44c);
        emojiResIds.add(R.drawable.emoji_270c);
        emojiResIds.add(R.drawable.emoji_2764);
        emojiResIds.add(R.drawable.emoji_1f41b);
        emojiResIds.add(R.drawable.emoji_1f339);
        emojiResIds.add(R.drawable.emoji_1f33a);
        emojiResIds.add(R.drawable.emoji_1f335);
        emojiResIds.add(R.drawable.emoji_1f334);
        emojiResIds.add(R.drawable.emoji_1f319);
        emojiResIds.add(R.drawable.emoji_2600);
        emojiResIds.add(R.drawable.emoji_2601);
        emojiResIds.add(R.drawable.emoji_26a1);
        emojiResIds.add(R.drawable.emoji_1f381);
        emojiResIds.add(R.drawable.emoji_1f4b0);
    }

    /**
     * 根据emoji的code值来获取其在资源文件中的resId
     */
    public static int getEmojiResId(Context context, int codePoint){
        if(context != null){
            // getIdentifier returns 0 when no drawable has that name. For example, code point
            // 0xABCD looks up emoji_abcd in the app's own package.
            return context.getResources().getIdentifier(emojiPrefix+Integer.toHexString(codePoint), "drawable",
                    context.getPackageName());
        }else{
            return 0;
        }
    }

    //27  为一页显示的emoji个数
    public static int[] getEmojiPage(int page) {
        //本页的第一个emoji的索引
        int start = page * 27;
        //剩余的emoji个数
        int remaining = emojiResIds.size() - start;
        //如果最后一页的emoji个数 小于27 则取最后一页的emoji
        int[] emoji = new int[remaining >= 27 ?
                27 : remaining];
        // page must be from 0 to getPageCount() - 1. With 52 entries, page 0 holds indexes 0-26
        // and page 1 the last 25 (27-51). A later page makes remaining negative, and the array
        // allocation then throws.
        for (int i = 0; i < emoji.length; i++) {
            emoji[i] = emojiResIds.get(start + i);
        }
        return emoji;
    }

    public static int getPageCount() {
        int count = emojiResIds.size();
        // Ceiling of size / 27: 52 gives 1 full page plus 25 left over, so 2.
        int page = count / 27;
        int sub = count % 27;
        return page + (sub > 0 ? 1 : 0);
    }

    /**
     * 根据图片id获取emoji的code值
     */
    public static int getEmojiCode(Context context, int resId) {
        if (context != null) {
            // getResourceName returns package:type/entry, so the text after the prefix is the hex
            // code; emoji_abcd parses to 0xABCD. A suffix that is not valid hex makes parseInt
            // throw.
            String name = context.getResources().getResourceName(resId);
            if (!TextUtils.isEmpty(name) && name.contains(emojiPrefix)) {
                String code = name.substring(name.indexOf(emojiPrefix) + emojiPrefix.length(), name.length());
                return Integer.parseInt(code, 16);
            }
        }
        return 0;
    }

    public static boolean isEmojiCategory(UserCategories newTag) {
        // && binds tighter than ||, so this is true for 4 to 9, 14, 15, 16 and 91, the same types
        // getIconResId in AtDrawableSpan has icons for.
        return newTag.getTargetType() >= 4
                && newTag.getTargetType() < 10
                || newTag.getTargetType() == 91
                || newTag.getTargetType() == 14
                || newTag.getTargetType() == 15 || newTag.getTargetType() ==
                16;
    }

    public static final String codePointToString(int codePoint) {
        // A code point in the Basic Multilingual Plane fits in one char; a larger one becomes a
        // surrogate pair from toChars.
        if (Character.charCount(codePoint) == 1) { // <= 0xffff
            return Character.toString((char) codePoint);
        } else { // > 0xffff
            final char[] chs = Character.toChars(codePoint);
            return new String(chs);
        }
    }
}

/*
 * Walks a Spannable by code point and, for each one that EmojiUtil maps to a drawable resource,
 * covers its characters with an EmojiSpan that draws that drawable at a fixed pixel size.
 * addAllEmojis covers the whole text and addEmojis covers a clamped range, first removing older
 * emoji spans there so repeated calls do not stack.
 */
package emoji.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

import emoji.EmojiUtil;

/**
 * Replaces emoji characters in a text by their drawables (see EmojiUtil), as spans over the
 * characters, so the text itself keeps the emoji codes.
 */
class EmojiHandler {

    /**
     * The emoji EmojiUtil knows all lie above this code point; the characters below it are not
     * looked up.
     */
    private static final int FIRST_EMOJI_CODE_POINT = 0x2000;

    private EmojiHandler() {
    }

    static void addAllEmojis(Context context, Spannable text, int emojiSize, int alignment, int textSize) {
        if (text == null) {
            return;
        }
        addEmojis(context, text, 0, text.length(), emojiSize, alignment, textSize);
    }

    /**
     * Sets an emoji span over every known emoji between start and end, replacing the emoji spans
     * already there.
     *
     * @param emojiSize size of the drawn emoji in pixels; 0 uses textSize
     * @param alignment DynamicDrawableSpan.ALIGN_BOTTOM or ALIGN_BASELINE
     */
    static void addEmojis(Context context, Spannable text, int start, int end, int emojiSize, int alignment,
                          int textSize) {
        if (text == null) {
            return;
        }
        // Clamps the range to the text: on a 10-character text, start -3 and end 20 become 0 and
        // 10, and an empty or reversed range does nothing.
        int from = Math.max(0, start);
        int to = Math.min(text.length(), end);
        if (to <= from) {
            return;
        }
        // An emojiSize of 0 or less falls back to the text size.
        int size = emojiSize > 0 ? emojiSize : textSize;
        for (EmojiSpan span : text.getSpans(from, to, EmojiSpan.class)) {
            text.removeSpan(span);
        }
        int i = from;
        while (i < to) {
            int codePoint = Character.codePointAt(text, i);
            // This is 2 for a code point outside the Basic Multilingual Plane, so the span covers
            // both surrogates and the walk steps over the pair.
            int count = Character.charCount(codePoint);
            if (codePoint >= FIRST_EMOJI_CODE_POINT) {
                int resId = EmojiUtil.getEmojiResId(context, codePoint);
                // 0 means EmojiUtil has no drawable for this code point, so the character stays as
                // text.
                if (resId != 0) {
                    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
                    text.setSpan(new EmojiSpan(context, resId, size, alignment), i, i + count,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i += count;
        }
    }

    /**
     * Draws one emoji drawable, size x size pixels, in place of its characters.
     */
    static class EmojiSpan extends DynamicDrawableSpan {
        private final Context context;
        private final int resId;
        private final int size;
        private Drawable drawable;

        EmojiSpan(Context context, int resId, int size, int alignment) {
            super(alignment);
            this.context = context;
            this.resId = resId;
            this.size = size;
        }

        @Override
        public Drawable getDrawable() {
            // The drawable is loaded on first use and kept, with bounds of size by size pixels.
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(context, resId);
                drawable.setBounds(0, 0, size, size);
            }
            return drawable;
        }
    }
}

/*
 * A SpannableStringBuilder whose two append overloads skip null text and return the builder
 * unchanged instead of inserting anything. The overload that takes a span records the length
 * before appending, so the span covers exactly the text just added.
 */
package cn.com.pelnotor.kanyu.utils.link;

import android.text.SpannableStringBuilder;

/**
 * append 时忽略 null 文本的 SpannableStringBuilder
 */
public class SpannableStringBuilderForAllvers extends SpannableStringBuilder {

    public SpannableStringBuilderForAllvers() {
        super("");
    }

    public SpannableStringBuilderForAllvers(CharSequence text) {
        // Copies the whole of text; unlike the no-argument constructor, a null argument here
        // throws, because length() is called on it.
        super(text, 0, text.length());
    }

    public SpannableStringBuilderForAllvers(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    @Override
    public SpannableStringBuilder append(CharSequence text) {
        if (text == null) {
            return this;
        }

        int start = length();
        int end = start;
        // Replacing the empty range at the current end inserts text at the tail, which has the
        // same effect as appending.
        replace(end, end, text, 0, text.length());
        return this;
    }

    @Override
    public SpannableStringBuilderForAllvers append(CharSequence text, Object what, int flags) {
        if (text == null) {
            return this;
        }

        int start = length();

        append(text);
        // For example, with "ab" in the builder and "cd" appended, start is 2 and length() becomes
        // 4, so the span covers 2..4; null text returns early and no span is set.
        setSpan(what, start, length(), flags);

        return this;
    }

}

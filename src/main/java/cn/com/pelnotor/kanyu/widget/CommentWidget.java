/*
 * Builds a comment line as a SpannableStringBuilder and marks each name with a ClickableSpan that
 * looks up the listener when tapped. setComment and setCommentWithoutName1 share appendName for
 * the spans. They differ only in whether the commenter's name leads the line.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;

/**
 * One comment line: "name: content", or "name 回复 target: content" for a reply. The names are
 * tappable and report the user id through OnClickNameListener.
 */
public class CommentWidget extends LinkTouchTextView {

    private OnClickNameListener onClickNameListener;

    public CommentWidget(Context context) {
        super(context);
        // The link movement method is what lets a ClickableSpan receive taps, so both constructors
        // set it.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public CommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickNameListener(OnClickNameListener listener) {
        this.onClickNameListener = listener;
    }

    /**
     * Shows the commenter's name, the reply target if any, then the content.
     */
    public void setComment(SimpleComment comment) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // SimpleComment("A", 1L, "B", 2L, "hi") becomes "A 回复 B: hi", with tappable spans over A
        // and B.
        appendName(builder, comment.name, comment.userId);
        appendReplyAndContent(builder, comment);
        setText(builder);
    }

    /**
     * Like setComment but without the commenter's name, for rows that show it elsewhere: a reply
     * reads "回复 target: content", a plain comment just its content.
     */
    public void setCommentWithoutName1(SimpleComment comment) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null targetName marks a plain comment, which shows only its content; a null content
        // adds nothing after the colon.
        if (comment.targetName != null) {
            builder.append("回复 ");
            appendName(builder, comment.targetName, comment.targetUserId);
            builder.append(": ");
        }
        if (comment.content != null) {
            builder.append(comment.content);
        }
        setText(builder);
    }

    private void appendReplyAndContent(SpannableStringBuilder builder, SimpleComment comment) {
        if (comment.targetName != null) {
            builder.append(" 回复 ");
            appendName(builder, comment.targetName, comment.targetUserId);
        }
        // The colon is always added, so a null content still leaves "name: ".
        builder.append(": ");
        if (comment.content != null) {
            builder.append(comment.content);
        }
    }

    private void appendName(SpannableStringBuilder builder, String name, final Long userId) {
        // The span covers exactly the characters just appended, from start to the builder's new
        // end.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener is read at tap time, so it may be set after the text; a null user
                // id makes a tap on the name do nothing.
                if (onClickNameListener != null && userId != null) {
                    // The null check above allows the Long to be unboxed to long here.
                    onClickNameListener.onClickName(userId);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws names in main_color and drops the default link underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnClickNameListener {
        void onClickName(long userId);
    }

    /**
     * What one comment line shows. targetName and targetUserId are null for a plain comment.
     */
    public static class SimpleComment {
        final String name;
        final Long userId;
        final String targetName;
        final Long targetUserId;
        /**
         * The fields are package-private and final, so a SimpleComment is filled once by a
         * constructor and never changed.
         */
        final String content;

        public SimpleComment(String name, Long userId, String content) {
            this(name, userId, null, null, content);
        }

        public SimpleComment(String name, Long userId, String targetName, Long targetUserId, String content) {
            this.name = name;
            this.userId = userId;
            this.targetName = targetName;
            this.targetUserId = targetUserId;
            this.content = content;
        }
    }
}

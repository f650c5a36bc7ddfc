/*
 * Static helpers for article rows. One computes a cover thumbnail size from the screen width. The
 * other builds an article title with clickable links and optional image badges in front.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.widget.CenteredImageSpan;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;

import com.blankj.utilcode.util.ConvertUtils;

import zenvavik.bean.Article;

public class ArticleVHHelper {
    /**
     * Cover width is a third of ScreenUtil.getAvailableWidth(context, 42), and the height keeps an
     * 80:111 ratio: with 999 px available, the result is {333, 240}.
     */
    public static int[] getCoverSize(Context context) {
        int standWidth = ScreenUtil.getAvailableWidth(context, 42) / 3;
        int[] result = new int[2];
        result[0] = standWidth;
        result[1] = (int) (standWidth * 80.f / 111.f);
        return result;
    }

    @SuppressLint("NewApi")
    public static void applyTitle(Article article, TextView titleView) {
        Context context = titleView.getContext();
        int PADDING_LEFT_TITLE = ScreenUtil.dp2px(context, 3f);
        SpannableStringBuilder text = null;
        if (article.getLinks() != null && !article.getLinks().isEmpty()) {
            text = SpannableContentUtils.buildLinkText(titleView.getContext(), article.getTitle(), article.getLinks());
        }
        // Falls back to the plain title when there are no links or when the link builder returned
        // null.
        if (text == null) {
            text = new SpannableStringBuilder(article.getTitle());
        }
        // Each badge is a placeholder character covered by an image span and followed by a space.
        // The top badge is inserted at index 0 after the recommend one, so with both the text
        // reads top badge, space, recommend badge, space, title. The earlier span shifts to 2..3.
        if (article.isRecommend()) {
            text.insert(0, "荐");
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tuijian);
            bitmap = SpannableContentUtils.scaleBitmap(bitmap, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
            CenteredImageSpan span = new CenteredImageSpan(context, bitmap);
            text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.insert(1, " ");

        }
        if (article.isTop()) {
            text.insert(0, "顶");
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.zhiding);
            bitmap = SpannableContentUtils.scaleBitmap(bitmap, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));

            CenteredImageSpan span = new CenteredImageSpan(context, bitmap);
            text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.insert(1, " ");
        }
        // Without a movement method, a TextView does not pass taps on to clickable spans.
        titleView.setMovementMethod(new LinkTouchMovementMethod());
        titleView.setText(text);
    }
}

/*
 * Decides whether editor html is empty. Any image tag counts as content; otherwise tags, &nbsp;
 * and white space are removed, and the html is blank when nothing is left.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.text.TextUtils;

/**
 * Helpers for the html that the article editor (RichEditor) produces.
 */
public class RichUtils {

    /**
     * True when the html holds no image and no text once tags, non-breaking spaces and white
     * space are taken out, e.g. "<br>" or "<p>&nbsp;</p>".
     */
    public static boolean isBlankHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return true;
        }
        // The html is lowercased first, so an uppercase <IMG also counts.
        if (html.toLowerCase().contains("<img")) {
            return false;
        }
        String text = html.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", "")
                .replaceAll("\\s", "");
        return text.isEmpty();
    }
}

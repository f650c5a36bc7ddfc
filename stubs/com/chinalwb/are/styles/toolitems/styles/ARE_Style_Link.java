// Stand-in for AREditText's link insertion (com.chinalwb.are.styles.toolitems.styles.ARE_Style_Link):
// puts the text, linked to the url, at the cursor.
package com.chinalwb.are.styles.toolitems.styles;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.chinalwb.are.AREditText;

public class ARE_Style_Link {

    private final AREditText editText;

    public ARE_Style_Link(AREditText editText) {
        this.editText = editText;
    }

    public void insertLink(String text, String url) {
        Editable content = editText.getEditableText();
        int at = Math.max(0, editText.getSelectionStart());
        content.insert(at, text);
        content.setSpan(new URLSpan(url), at, at + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** A link to a post of the app; the url already names the target, so the type adds nothing here. */
    public void insertPostLink(String text, String url, int targetType) {
        insertLink(text, url);
    }
}

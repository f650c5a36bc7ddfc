// Stand-in for AREditText, the rich text editor (com.chinalwb.are.AREditText): an EditText whose
// content is read and written as HTML (Android's Html), with images and links that its toolbar's
// items insert.
package com.chinalwb.are;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public class AREditText extends AppCompatEditText {

    public AREditText(Context context) {
        super(context);
    }

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToolbar(IARE_Toolbar toolbar) {
        toolbar.setEditText(this);
    }

    public String getHtml() {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    public void fromHtml(String html) {
        // No image getter is given, so each <img> shows Android's placeholder, not the picture
        // AREditText would load.
        Spanned content = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        setText(content);
    }
}

// Stand-in for AREditText's image insertion (com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image):
// puts an image span for the source at the cursor.
package com.chinalwb.are.styles.toolitems.styles;

import android.text.Editable;
import android.text.Spanned;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;

public class ARE_Style_Image {

    private final AREditText editText;

    public ARE_Style_Image(AREditText editText) {
        this.editText = editText;
    }

    public void insertImage(Object source, AreImageSpan.ImageType type) {
        Editable text = editText.getEditableText();
        int at = Math.max(0, editText.getSelectionStart());
        text.insert(at, "\uFFFC");
        text.setSpan(new AreImageSpan(String.valueOf(source)), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.insert(at + 1, "\n");
    }
}

// Stand-in for AREditText's image in the text (com.chinalwb.are.spans.AreImageSpan): an image span
// whose source is written as the <img> of the HTML. The image itself is not loaded here.
package com.chinalwb.are.spans;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class AreImageSpan extends android.text.style.ImageSpan {

    public enum ImageType {
        URI, URL, RES
    }

    public AreImageSpan(String source) {
        super(blank(), source);
    }

    private static Drawable blank() {
        Drawable drawable = new ColorDrawable(0);
        drawable.setBounds(0, 0, 1, 1);
        return drawable;
    }
}

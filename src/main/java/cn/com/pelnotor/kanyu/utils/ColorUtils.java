/*
 * Replaces a color's alpha with fraction times 255 and keeps its RGB bits, so 0.5 gives alpha 127.
 * A negative fraction returns 0, which is fully transparent black. A fraction above 1 returns the
 * color unchanged.
 */
package cn.com.pelnotor.kanyu.utils;

import androidx.annotation.ColorInt;

public class ColorUtils {

    public static int withAlpha(@ColorInt int color, float fraction) {
        if (fraction < 0.0F) {
            color = 0;
        } else if (!(fraction > 1.0F)) {
            int alpha = (int) (fraction * 255.0F);
            color = color & 16777215 | alpha << 24;
        }

        return color;
    }

}

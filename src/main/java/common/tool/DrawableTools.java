/*
 * Each helper tints a separate mutated copy through DrawableCompat, so other drawables sharing the
 * source's constant state keep their look.
 */
package common.tool;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tinting that leaves the source drawable untouched.
 */
public class DrawableTools {

    /**
     * A copy of drawable tinted with one colour.
     */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable copy = copy(drawable);
        DrawableCompat.setTint(copy, color);
        return copy;
    }

    /**
     * A copy of drawable tinted with a colour per state.
     */
    public static Drawable tintList(Drawable drawable, ColorStateList colors) {
        Drawable copy = copy(drawable);
        DrawableCompat.setTintList(copy, colors);
        return copy;
    }

    private static Drawable copy(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        // newDrawable starts a fresh drawable on the shared state and mutate gives it its own;
        // without a constant state the given drawable itself is mutated.
        Drawable copy = state != null ? state.newDrawable().mutate() : drawable.mutate();
        return DrawableCompat.wrap(copy);
    }
}

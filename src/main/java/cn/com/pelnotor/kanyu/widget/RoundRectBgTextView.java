/*
 * Intercepts every background assignment. A plain ColorDrawable is swapped for a GradientDrawable
 * of the same colour with a 100 dp corner radius, which is limited to half the height and so gives
 * fully rounded ends. Any other drawable passes through unchanged.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small label (user type, honor) whose solid background colour is drawn as a rounded rectangle
 * with fully rounded ends.
 */
public class RoundRectBgTextView extends AppCompatTextView {

    public RoundRectBgTextView(Context context) {
        this(context, null);
    }

    public RoundRectBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passes the background set from attributes through the override once more, so an XML
        // colour background also ends up rounded.
        setBackground(getBackground());
    }

    @Override
    public void setBackground(Drawable background) {
        if (background instanceof ColorDrawable) {
            GradientDrawable rounded = new GradientDrawable();
            rounded.setColor(((ColorDrawable) background).getColor());
            rounded.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            background = rounded;
        }
        super.setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Routed through setBackground, so colour backgrounds set in code get the same rounding.
        setBackground(new ColorDrawable(color));
    }
}

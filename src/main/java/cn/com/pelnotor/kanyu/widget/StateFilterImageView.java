/*
 * Tints the image while the view is pressed by reacting to each drawable-state change.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that darkens its image while pressed.
 */
public class StateFilterImageView extends AppCompatImageView {

    public StateFilterImageView(Context context) {
        super(context);
    }

    public StateFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // A black overlay with alpha 80 of 255, about 31 %. SRC_ATOP draws it only where the
            // image has pixels, so transparent areas stay clear.
            setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Runs on every state change that is not pressed, so it also removes any colour filter
            // set on this view elsewhere.
            clearColorFilter();
        }
    }
}

/*
 * A clickable span whose text and background colors follow a pressed flag, which
 * LinkTouchMovementMethod sets and clears. The underline is always turned off.
 */
package cn.com.pelnotor.kanyu.widget.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class TouchableSpan extends ClickableSpan {
    private int normalTextColor;
    private int pressedTextColor;
    private int normalBackgroundColor;
    private int pressedBackgroundColor;
    private boolean pressed;

    public void setPressed(boolean isPressed) {
        pressed = isPressed;
    }

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor) {
        // The normal background is 0, which is fully transparent.
        this(normalTextColor,pressedTextColor,0,pressedBackgroundColor);
    }

    public TouchableSpan(int normalBackgroundColor, int pressedBackgroundColor) {
        // Using -1 for both text colors keeps the paint's own text color.
        this(-1,-1,normalBackgroundColor,pressedBackgroundColor);
    }

    public TouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor, int pressedBackgroundColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBackgroundColor = normalBackgroundColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        if(pressed){
            // A value of -1 means the text color is left unchanged. Color.WHITE is also -1, so
            // passing white as a text color has no effect.
            if(pressedTextColor!=-1){
                ds.setColor(pressedTextColor);
            }
        }else{
            if(normalTextColor!=-1){
                ds.setColor(normalTextColor);
            }
        }
        // Background colors have no "unchanged" value and are always written to the paint.
        ds.bgColor = pressed ? pressedBackgroundColor : normalBackgroundColor;
        ds.setUnderlineText(false);
    }
}

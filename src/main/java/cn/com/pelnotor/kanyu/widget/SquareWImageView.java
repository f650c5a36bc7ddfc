/*
 * Ties height to width, so the view is a square as wide as its width spec allows.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height always equals its width.
 */
public class SquareWImageView extends AppCompatImageView {

    public SquareWImageView(Context context) {
        super(context);
    }

    public SquareWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes makes the height measure under the same limits as
        // the width. The measured height is then replaced by the width anyway.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}

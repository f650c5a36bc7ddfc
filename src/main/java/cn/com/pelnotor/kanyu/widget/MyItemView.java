/*
 * Inflates the row layout into itself and fills the icon and title from the two attributes read in
 * the constructor.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.com.pelnotor.kanyu.databinding.ViewMineItemBinding;

/**
 * One row of the personal page: icon, title and a bottom line. The icon and title come from the
 * layout's android:src and android:text.
 */
public class MyItemView extends RelativeLayout {

    /**
     * Order matters: TypedArray index 0 is src and index 1 is text.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public MyItemView(Context context) {
        this(context, null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewMineItemBinding binding = ViewMineItemBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The icon is set only when src is given, so otherwise the layout's own image stays; the
        // title is always set, so a missing text leaves it empty.
        if (a.hasValue(0)) {
            binding.image.setImageDrawable(a.getDrawable(0));
        }
        binding.text.setText(a.getText(1));
        // The TypedArray is recycled once both values have been read.
        a.recycle();
    }
}

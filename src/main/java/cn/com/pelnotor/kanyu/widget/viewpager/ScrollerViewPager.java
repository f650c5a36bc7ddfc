/*
 * Slows page turns by using reflection in the constructor to swap the ViewPager's private
 * mScroller. The replacement is a Scroller with a decelerate curve whose startScroll ignores the
 * requested duration and always uses DURATION. If the field can't be found or set, the pager keeps
 * its stock scroller.
 */
package cn.com.pelnotor.kanyu.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Guide-page ViewPager that turns pages more slowly than the default, over DURATION ms.
 */
public class ScrollerViewPager extends ViewPager {

    private static final int DURATION = 600;

    public ScrollerViewPager(Context context) {
        this(context, null);
    }

    public ScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager offers no setter for its scroller; it is replaced through its field.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // Every animated page change that goes through startScroll takes 600 ms, however far
            // it travels.
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, DURATION);
                }
            });
        } catch (ReflectiveOperationException e) {
            // Keeps the default speed.
        }
    }
}

/*
 * Draws one translucent dot per ViewPager page, plus a white dot on top that follows scrolling at
 * a fractional page index.
 */
package cn.com.pelnotor.kanyu.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under the guide pages. The current dot is drawn solid and slides with the page scroll.
 */
public class SpringIndicator extends View {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private float position;

    public SpringIndicator(Context context) {
        this(context, null);
    }

    public SpringIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.argb(80, 0, 0, 0));
        currentPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        // The count is taken once, here; a pager without an adapter gives 0, and nothing is drawn.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        position = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                // E.g. halfway from page 1 to page 2, position is 1.5 and the solid dot is drawn
                // midway between those dots.
                position = page + offset;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        // Centres the row of dots: height 40, width 300 and 3 pages give radius 10, gap 40 and a
        // first centre at 110.
        float start = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + gap * i, cy, radius, dotPaint);
        }
        canvas.drawCircle(start + gap * position, cy, radius, currentPaint);
    }
}

/*
 * Reuses MyPicPageIndicator's tab logic with two titles and its own container layout.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.OrderTabPageLayoutBinding;

/**
 * Tab row over the order pages: unpaid, all orders. Tapping a tab turns the
 * pager; the host calls setSelectedTab from its page listener to follow swipes.
 */
public class OrderPageIndicator extends MyPicPageIndicator {

    /**
     * Static, so it already holds its values when it is passed to the superclass constructor.
     */
    private static final String[] TITLES = {"待付款", "全部订单"};

    public OrderPageIndicator(Context context) {
        this(context, null);
    }

    public OrderPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, TITLES);
    }

    @Override
    protected LinearLayout inflateTabContainer(LayoutInflater inflater) {
        // Runs from the superclass constructor and uses only its argument and this.
        return OrderTabPageLayoutBinding.inflate(inflater, this, true).getRoot();
    }

    public void setupWithViewPager(ViewPager viewPager, int position) {
        // Same as setViewPager: sets the page and highlights the matching tab.
        setViewPager(viewPager, position);
    }
}

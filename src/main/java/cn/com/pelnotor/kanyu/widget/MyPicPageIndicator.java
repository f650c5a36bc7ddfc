/*
 * Builds one equal-width TextView tab per title inside a container from inflateTabContainer, and
 * marks one tab as selected by color and selected state. A tap on a tab turns the attached pager
 * and highlights the tab at once. setViewPager attaches the pager and selects the starting page.
 * Other page changes reach the row only through setSelectedTab.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.MyPicTabPageLayoutBinding;

/**
 * Tab row over the "my pictures" pages: checking, not passed, passed. Tapping a tab turns the
 * pager; the host calls setSelectedTab from its page listener to follow swipes.
 */
public class MyPicPageIndicator extends LinearLayout {

    private static final String[] TITLES = {"审核中", "未通过", "已通过"};

    private final LinearLayout tabContainer;
    private ViewPager viewPager;

    public MyPicPageIndicator(Context context) {
        this(context, null);
    }

    public MyPicPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, TITLES);
    }

    /**
     * For tab rows over other pages (OrderPageIndicator): their own titles and tab layout.
     */
    protected MyPicPageIndicator(Context context, AttributeSet attrs, String[] titles) {
        super(context, attrs);
        // Called from this constructor, so an override runs before its subclass's instance fields
        // are set and must not rely on them.
        tabContainer = inflateTabContainer(LayoutInflater.from(context));
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before setViewPager, a tap only changes the highlight.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                    setSelectedTab(position);
                }
            });
            // Zero width with weight 1 splits the row evenly among the tabs.
            tabContainer.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    protected LinearLayout inflateTabContainer(LayoutInflater inflater) {
        return MyPicTabPageLayoutBinding.inflate(inflater, this, true).getRoot();
    }

    public void setViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        // Sets the pager's page and the highlight to the same position; no page listener is
        // registered here.
        viewPager.setCurrentItem(position);
        setSelectedTab(position);
    }

    public void setSelectedTab(int position) {
        // Every child of the container is cast to TextView, so the container must hold only tabs;
        // a position out of range leaves every tab unselected and gray.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? ContextCompat.getColor(getContext(), R.color.main_color) : Color.GRAY);
        }
    }
}

package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.TabPageIndicatorBinding;

/**
 * The main screen's bottom tab bar (layout tab_page_indicator). Each child of the bar is one tab;
 * the selected tab is marked selected. Tapping a tab turns the pager, tapping the selected tab
 * again tells the OnReselectedListener.
 */
public class TabPageIndicator extends FrameLayout {

    private final ViewGroup tabBar;
    private ViewPager viewPager;
    private int selectedTab = -1;
    private OnReselectedListener onReselectedListener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabBar = TabPageIndicatorBinding.inflate(LayoutInflater.from(context), this, true).getRoot();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int position = i;
            tabBar.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selectedTab) {
                        if (onReselectedListener != null) {
                            onReselectedListener.onReselected(position);
                        }
                        return;
                    }
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position, false);
                    }
                    setSelectedTab(position);
                }
            });
        }
    }

    public void setViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        viewPager.setCurrentItem(position, false);
        setSelectedTab(position);
    }

    public void setSelectedTab(int position) {
        selectedTab = position;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The view of the tab at position, or null.
     */
    public View getTabView(int position) {
        return tabBar.getChildAt(position);
    }

    public void setOnReselectedListener(OnReselectedListener listener) {
        this.onReselectedListener = listener;
    }

    public interface OnReselectedListener {
        void onReselected(int position);
    }
}

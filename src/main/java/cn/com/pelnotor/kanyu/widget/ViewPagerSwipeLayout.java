/*
 * Wraps a ViewPager and keeps a row of dots in step with it. setAdapter builds one dot per page. A
 * page-change listener registered once in the constructor moves the selected state to the dot of
 * each newly selected page, so swiping and dot state never need to be synced by hand.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.DotViewBinding;
import cn.com.pelnotor.kanyu.databinding.ViewpagerSwipeLayoutBinding;

/**
 * Banner of swipeable pages with a row of dots marking the current page.
 */
public class ViewPagerSwipeLayout extends RelativeLayout {

    private final ViewpagerSwipeLayoutBinding binding;

    public ViewPagerSwipeLayout(Context context) {
        this(context, null);
    }

    public ViewPagerSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewpagerSwipeLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Registered once here, so it keeps working across later setAdapter calls without being
        // added again.
        binding.vpSwipe.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        binding.vpSwipe.setAdapter(adapter);
        // Old dots are removed first, so calling setAdapter again leaves exactly getCount dots
        // rather than piling new ones onto the old.
        binding.llDotsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            binding.llDotsContainer.addView(DotViewBinding.inflate(LayoutInflater.from(getContext()),
                    binding.llDotsContainer, false).getRoot());
        }
        // Marks the dot for the page already showing, since no swipe has happened yet to select
        // one.
        selectDot(binding.vpSwipe.getCurrentItem());
    }

    /**
     * Exactly one dot is selected when position is in range: with 3 pages, position 1 selects the
     * middle dot and clears the other two. A position past the last dot clears them all.
     */
    private void selectDot(int position) {
        for (int i = 0; i < binding.llDotsContainer.getChildCount(); i++) {
            View dot = binding.llDotsContainer.getChildAt(i);
            dot.setSelected(i == position);
        }
    }
}

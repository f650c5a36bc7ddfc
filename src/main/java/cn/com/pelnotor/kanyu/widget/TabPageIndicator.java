/*
 * Inflates a tab bar layout, gives each of its children a click handler bound to its index, and
 * lays a row of text labels over the bar's bottom edge. selectedTab is the shared state: clicks
 * read it to tell a new tab from a reselect, and setSelectedTab writes it and sets the selected
 * flag on tabs and labels alike. Taps turn pages only after setViewPager has been called; before
 * that they only change the selection.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.TabPageIndicatorBinding;

/**
 * The main screen's bottom tab bar (layout tab_page_indicator). Each child of the bar is one tab;
 * the selected tab is marked selected. Tapping a tab turns the pager, tapping the selected tab
 * again tells the OnReselectedListener.
 */
public class TabPageIndicator extends FrameLayout {

    private final ViewGroup tabBar;
    private final LinearLayout tabLabels;
    private ViewPager viewPager;
    /**
     * -1 means nothing is selected yet, so the first tap on any tab counts as a change, never a
     * reselect.
     */
    private int selectedTab = -1;
    private OnReselectedListener onReselectedListener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabBar = TabPageIndicatorBinding.inflate(LayoutInflater.from(context), this, true).getRoot();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own index.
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
                        // The pager moves without animation before the tab is marked, so a tap
                        // jumps straight to the page.
                        viewPager.setCurrentItem(position, false);
                    }
                    setSelectedTab(position);
                }
            });
        }
        // Runs after the click handlers are set and walks the same children in the same order, so
        // label i belongs to tab i.
        tabLabels = addTabLabels(context);
    }

    /**
     * The tab images carry their names only as content descriptions, so each name is also shown
     * as a word along the bottom of its tab. The words take no touches; taps reach the tabs.
     */
    private LinearLayout addTabLabels(Context context) {
        LinearLayout labels = new LinearLayout(context);
        labels.setOrientation(LinearLayout.HORIZONTAL);
        // Label colour follows the selected state: main colour when selected, grey otherwise. The
        // empty state set matches every other state.
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{getResources().getColor(R.color.main_color), Color.GRAY});
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            CharSequence name = tab.getContentDescription();
            // For a tab that is a container with no description of its own, the first child's
            // description is used. If neither has one, the label is blank.
            if (name == null && tab instanceof ViewGroup && ((ViewGroup) tab).getChildCount() > 0) {
                name = ((ViewGroup) tab).getChildAt(0).getContentDescription();
            }
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(11);
            label.setTextColor(colors);
            // Width 0 with weight 1 splits the bar's width equally among the labels.
            labels.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Added after the tab bar, so the labels draw on top of it along the bottom of the frame.
        addView(labels, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return labels;
    }

    public void setViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        // Nothing here watches the pager's own page changes; only taps and setSelectedTab move the
        // selection.
        viewPager.setCurrentItem(position, false);
        setSelectedTab(position);
    }

    public void setSelectedTab(int position) {
        // A position outside the tabs clears every selected flag but is still stored, so no tap
        // counts as a reselect.
        selectedTab = position;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
            if (tabLabels != null && i < tabLabels.getChildCount()) {
                tabLabels.getChildAt(i).setSelected(i == position);
            }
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

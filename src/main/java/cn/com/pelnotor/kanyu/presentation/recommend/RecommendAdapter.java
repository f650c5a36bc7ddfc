/*
 * Feeds a view pager from two parallel lists given by the caller: position p returns fragments[p]
 * and titles[p], and the page count is the fragment list's size.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();


    public RecommendAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm);
        // Keeps the caller's lists by reference, replacing the empty defaults; titles needs at
        // least as many entries as fragments.
        this.fragments = fragments;
        this.titles= titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

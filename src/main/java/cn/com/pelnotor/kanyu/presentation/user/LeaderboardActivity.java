/*
 * Shows a leaderboard screen with three tabs, each backed by a fragment in a ViewPager that is
 * linked to a tab layout. A button on the right of the title bar opens the rules screen. onCreate
 * must inflate the view binding before init runs, because init reads the pager and tab layout from
 * it. init then builds the fragments and wires up the pager.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityLeaderboard2Binding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardActivity extends TitledActivityV2 implements ViewPager.OnPageChangeListener {

    private ActivityLeaderboard2Binding binding;

    /**
     * The page count and tab labels both come from this array, so the fragments list must hold one
     * entry for each title, in the same order.
     */
    private String[] tabTitles = new String[]{"拍照识别", "发布观察", "观察物种"};
    private List<Fragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LeaderboardActivity.class));
    }

    private void init() {
        fragments = new ArrayList<>();
        fragments.add(LeaderboardFragment2.newInstance("classify"));
        fragments.add(LeaderboardFragment2.newInstance("publish"));
        // The first two tabs share one fragment class and differ only by the type string; the
        // third tab uses a separate fragment class.
        fragments.add(new LeaderboardFragment4());

        tabAdapter = new TabAdapter(getSupportFragmentManager());
        binding.leaderboardViewPager.setAdapter(tabAdapter);
        binding.leaderboardViewPager.setCurrentItem(0, false);
        // A limit equal to the tab count keeps every page alive around the current one, so
        // switching tabs does not recreate them.
        binding.leaderboardViewPager.setOffscreenPageLimit(tabTitles.length);
        binding.leaderboardViewPager.addOnPageChangeListener(this);
        // Called after the adapter is set, so that the tabs take their labels from getPageTitle.
        binding.leaderboardTabLayout.setupWithViewPager(binding.leaderboardViewPager);
    }

    private TabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaderboard2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();

        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium_large));
        getRightTextView().setText("规则说明");
        getRightTextView().setTextColor(0xFF000000);

        setTitleText("排行榜");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        LeaderboardRulesActivity.start(this, 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class TabAdapter extends FragmentStatePagerAdapter {

        public TabAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the instance built in init instead of creating a new fragment on each
            // call.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}

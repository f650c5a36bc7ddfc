/*
 * Shows a two-tab pager for follows and fans, with each tab title holding a count and each page a
 * SocialContactListFragment. onCreateView keeps the root view and onAttach keeps the context, and
 * both must be set before onActivityCreated uses them. onActivityCreated reads the counts and the
 * start tab from the arguments, builds the titles, wires the ViewPager to the XTabLayout, swaps in
 * NoticeTabView tab views and selects the start page. A SocialContactTopNum event then moves the
 * follow count up or down and rewrites the first tab's title.
 */
package cn.com.pelnotor.kanyu.presentation.socialcontact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.SocialContactTopNum;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NoticeTabView;

import com.androidkun.xtablayout.XTabLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SocialContactFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * These titles also set the pager's page count through TabAdapter.getCount.
     */
    private List<String> tabTitles  =new ArrayList<>();
    private TabAdapter adapter;
    private ViewPager viewPager;
    private XTabLayout tabLayout;

    private Context context;
    private View rootView;
    /**
     * Both stay 0 when there are no arguments, giving titles such as "关注(0)".
     */
    private int attentionCount,fansCount;

    /**
     * Needs setupWithViewPager to have run first, so that a tab exists at each title index for
     * getTabAt. Each tab gets a NoticeTabView. Only index 0 starts marked as selected, and the
     * listener below keeps the marks in step as the selection changes.
     */
    private void setupTabs() {
        int size = tabTitles.size();
        for (int i = 0; i < size; i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            NoticeTabView noticeTabView = new NoticeTabView(context);
            tab.setCustomView(noticeTabView);
            noticeTabView.setTabName(tabTitles.get(i));

            if (i == 0) {
                noticeTabView.setTabSelected(true);
            } else {
                noticeTabView.setTabSelected(false);
            }

        }

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                NoticeTabView noticeTabView = (NoticeTabView) tab.getCustomView();
                if (noticeTabView != null) {
                    noticeTabView.setTabSelected(false);
                }
            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                NoticeTabView noticeTabView = (NoticeTabView) tab.getCustomView();
                // Selecting a tab also moves the pager to the matching page.
                viewPager.setCurrentItem(tab.getPosition());
                if (noticeTabView != null) {
                    noticeTabView.setTabSelected(true);
                    noticeTabView.setDotTabGone(noticeTabView.isDotTabGone());
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    public static SocialContactFragment newInstance() {
        SocialContactFragment fragment = new SocialContactFragment();

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check keeps a repeated call from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            attentionCount = getArguments().getInt("attentionNum");
            fansCount = getArguments().getInt("fenSiNum");
        }
        // Clearing first stops a repeated call from adding a second pair of titles. For example,
        // attentionNum 12 and fenSiNum 3 give "关注(12)" and "粉丝(3)".
        tabTitles.clear();
        tabTitles.add("关注(" + attentionCount + ")");
        tabTitles.add("粉丝(" + fansCount + ")");

        tabLayout = (XTabLayout) rootView.findViewById(R.id.social_contact_tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.social_contact_viewPager);
        adapter = new TabAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // With a limit equal to the title count (2), both pages stay alive while the user swipes.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager so the tabs it customises already exist.
        setupTabs();
        // type 0 opens the follows page and any other value opens the fans page. Without arguments
        // the pager stays on page 0.
        if (getArguments() != null) {
            int type = getArguments().getInt("type");
            if (type == 0) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(1, false);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_contact, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the bus no longer delivers to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void upDateTopNum(SocialContactTopNum bean){
        // The follows tab is index 0. A visible flag adds one and anything else removes one, so a
        // count of 12 becomes "关注(13)" or "关注(11)".
        NoticeTabView attentionTab = (NoticeTabView) tabLayout.getTabAt(0).getCustomView();

        if(bean.getTopNumVisible()){
            attentionCount++;
        }else {
            attentionCount--;
        }
        attentionTab.setTabName("关注(" + attentionCount + ")");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    private class TabAdapter extends FragmentStatePagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 lists follows and 1 lists fans. Any other position gets a list with no
            // arguments, whose type stays null, so it never loads.
            switch (position) {
                case 0:
                    return SocialContactListFragment.newAttentionInstance();
                case 1:
                    return SocialContactListFragment.newFansInstance();
                default:
                    return SocialContactListFragment.newInstance(null);
            }
        }

        @Override
        public int getCount() {

            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabTitles.get(position);
        }
    }
}

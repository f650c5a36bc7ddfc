/*
 * Hosts a five-page pager of UserListFragmentV2 lists (follows, fans, categories, groups and all)
 * together with a search entry. onCreateView builds the list instances. onViewCreated loads the
 * tab titles from a string array, wires the pager and tabs and jumps to the index from the
 * arguments. When a SocialContactBean arrives, which the adapter posts after a follow change, the
 * follows, fans and all lists reload. instantiateItem writes back whatever fragment the pager
 * really uses, so those reloads reach the live pages.
 */
package cn.com.pelnotor.kanyu.presentation.socialcontact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.user.SearchUserActivity;
import cn.com.pelnotor.kanyu.presentation.user.UserListFragmentV2;

import com.androidkun.xtablayout.XTabLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SocialContactFragmentV2 extends Fragment implements
        ViewPager.OnPageChangeListener {


    /**
     * The order is fixed: reFreshData refreshes the lists at indices 0, 1 and 4 in this list.
     */
    private List<UserListFragmentV2> fragments;
    /**
     * getCount uses this array's length while getItem indexes fragments, so the two are expected
     * to have the same length.
     */
    private String[] tabTitles;
    private TabAdapter adapter;
    private ViewPager viewPager;
    private XTabLayout tabLayout;
    private LinearLayout searchLayout;

    private Context context;
    private View rootView;

    public static final String EXTRA_INDEX = "index";


    public static SocialContactFragmentV2 newInstance(){
        return new SocialContactFragmentV2();
    }

    /**
     * The index is stored under EXTRA_INDEX and read back in onViewCreated to pick the first page.
     */
    public static SocialContactFragmentV2 newInstanceWithIndex(int index) {
        SocialContactFragmentV2 fragmentV2 = new SocialContactFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_INDEX, index);
        fragmentV2.setArguments(bundle);
        return fragmentV2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the fragment's whole life and removed in onDestroy, so events arrive even
        // while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_contact_v2, container, false);

        // Each new view gets new list instances. instantiateItem may later replace them with
        // fragments the pager restores.
        createFragments();

        return rootView;
    }

    private void createFragments() {
        fragments = new ArrayList<>();
        fragments.add(UserListFragmentV2.newAttentionInstance());
        fragments.add(UserListFragmentV2.newFansInstance());
        fragments.add(UserListFragmentV2.newCategoriesInstance());
        fragments.add(UserListFragmentV2.newGroupsInstance());
        fragments.add(UserListFragmentV2.newAllInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check makes unregistering harmless if registration never took place.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabTitles = getResources().getStringArray(R.array.social_tabs_title);

        tabLayout = (XTabLayout) rootView.findViewById(R.id.social_contact_tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.social_contact_viewPager);
        searchLayout = (LinearLayout) rootView.findViewById(R.id.social_contact_search);
        adapter = new TabAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // Shows page 0 first, then the arguments below may move the pager to the requested index
        // without animation.
        viewPager.setCurrentItem(0, false);
        // Keeps every page alive, so a refresh reaches pages that are off screen.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);

        Bundle bundle = getArguments();
        if (bundle != null){
            int index = bundle.getInt(EXTRA_INDEX, 0);
            viewPager.setCurrentItem(index, false);
        }

        searchLayout.setOnClickListener(v -> openSearch(v));

    }

    private void openSearch(View v) {
        SearchUserActivity.start(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reFreshData(SocialContactBean bean) {

        // fragments is null until onCreateView runs, and the size check keeps index 4 in range.
        // After a follow change the follows, fans and all lists reload, while the categories and
        // groups lists do not.
        if (fragments != null && fragments.size() >= 5) {
            fragments.get(0).refresh();

            fragments.get(1).refresh();

            fragments.get(4).refresh();
        }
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
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentStatePagerAdapter may return a fragment restored from saved state instead of
            // calling getItem. Storing it here keeps reFreshData pointed at the instance on
            // screen.
            UserListFragmentV2 fragment = (UserListFragmentV2) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}

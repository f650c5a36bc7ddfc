/*
 * Builds the notification centre from one NotificationListFragment per entry of TAB_TYPES. These
 * are paged by a ViewPager and listed under an XTabLayout whose tabs are NoticeTabView instances.
 * After the view is made it asks RemoteQueryModule for unread counts; the answers arrive as
 * NotificationEvents through EventBus, and onEvent shows or hides the dot of the tab of that kind.
 * The host activity's right title button is wired in onAttach to deleteCurrentTab, which asks the
 * list on screen to confirm deleting everything. The fragment stays registered on EventBus from
 * onCreate to onDestroy, while the binding only exists between onCreateView and onDestroyView.
 */
package cn.com.pelnotor.kanyu.presentation.notificationcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.pelnotor.kanyu.databinding.FragmentNotificationCenterBinding;
import cn.com.pelnotor.kanyu.events.NotificationEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteQueryModule;

import com.androidkun.xtablayout.XTabLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.utils.RequestConstants.TYPE_NOTIFICATION;

/**
 * The notification centre: one NotificationListFragment per kind of message under tabs whose dot
 * shows unread messages. The title's right button deletes every message of the current tab.
 */
public class NotificationCenterFragment extends Fragment {

    private static final String KEY_CURRENT_TAB = "current_tab";

    /**
     * Tab order; NotificationCenterActivity.startWithTab(context, 4) opens the product chats.
     */
    private static final TYPE_NOTIFICATION[] TAB_TYPES = {
            TYPE_NOTIFICATION.COMMENT,
            TYPE_NOTIFICATION.LAUD,
            TYPE_NOTIFICATION.AT,
            TYPE_NOTIFICATION.PRIVATE,
            TYPE_NOTIFICATION.PRODUCT,
            TYPE_NOTIFICATION.SYSTEM};
    /**
     * Must line up index for index with TAB_TYPES; the adapter and setupTabs both index into it.
     */
    private static final String[] TAB_TITLES = {"评论", "赞", "@我", "私信", "商品", "系统"};

    private FragmentNotificationCenterBinding binding;
    /**
     * Built fresh in each onViewCreated, in TAB_TYPES order, so a pager position is also an index
     * into this list.
     */
    private final List<NotificationListFragment> fragments = new ArrayList<>();

    public static NotificationCenterFragment newInstance(int currentTab) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CURRENT_TAB, currentTab);
        NotificationCenterFragment fragment = new NotificationCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a NotificationCenterActivity host gets the delete handler; any other host leaves
        // the right button unwired.
        if (context instanceof NotificationCenterActivity) {
            ((NotificationCenterActivity) context).setOnRightClickListener(this::deleteCurrentTab);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments.clear();
        for (TYPE_NOTIFICATION type : TAB_TYPES) {
            fragments.add(NotificationListFragment.newInstance(type));
        }
        binding.notificationCenterViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
        // A limit equal to the tab count keeps every list fragment alive, so deleteCurrentTab and
        // the list fragments' own event handlers reach them even when they are off screen.
        binding.notificationCenterViewPager.setOffscreenPageLimit(TAB_TYPES.length);
        binding.notificationCenterTabLayout.setupWithViewPager(binding.notificationCenterViewPager);
        setupTabs();

        // Tab 0 is already the pager's first item. For example, 4 jumps to the PRODUCT tab without
        // animation, while 6 or a negative value is ignored and tab 0 stays.
        int currentTab = getArguments() != null ? getArguments().getInt(KEY_CURRENT_TAB, 0) : 0;
        if (currentTab > 0 && currentTab < TAB_TYPES.length) {
            binding.notificationCenterViewPager.setCurrentItem(currentTab, false);
        }
        // The answers come back as one NotificationEvent per kind and light the tab dots.
        RemoteQueryModule.getInstance().postUnreadByType();
    }

    /**
     * Gives each tab a NoticeTabView; selection is kept in step by hand, as in the other tabbed
     * screens.
     */
    private void setupTabs() {
        XTabLayout tabLayout = binding.notificationCenterTabLayout;
        for (int i = 0; i < TAB_TITLES.length; i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            NoticeTabView tabView = new NoticeTabView(getContext());
            tab.setCustomView(tabView);
            tabView.setTabName(TAB_TITLES[i]);
            // The tab views are created with tab 0 marked selected, matching the pager's default
            // item.
            tabView.setTabSelected(i == 0);
        }
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                NoticeTabView tabView = (NoticeTabView) tab.getCustomView();
                // Moving the pager here keeps page and tab in step when a tab is tapped.
                binding.notificationCenterViewPager.setCurrentItem(tab.getPosition());
                if (tabView != null) {
                    tabView.setTabSelected(true);
                    // Applies the dot's current state again after the tab's look has changed to
                    // selected.
                    tabView.setDotTabGone(tabView.isDotTabGone());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                NoticeTabView tabView = (NoticeTabView) tab.getCustomView();
                if (tabView != null) {
                    tabView.setTabSelected(false);
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private void deleteCurrentTab() {
        if (binding == null || fragments.isEmpty()) {
            return;
        }
        // The pager's current item is used directly as an index into fragments, which holds one
        // list per tab.
        fragments.get(binding.notificationCenterViewPager.getCurrentItem()).confirmDeleteAll();
    }

    /**
     * targetId carries the unread count of the event's kind: a count above 0 shows the tab's dot.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NotificationEvent event) {
        // Events arriving while no view exists are dropped; the next onViewCreated asks for the
        // counts again.
        if (binding == null) {
            return;
        }
        // Each kind appears once in TAB_TYPES, so at most one tab changes; an event whose kind is
        // not in the array changes nothing.
        for (int i = 0; i < TAB_TYPES.length; i++) {
            if (TAB_TYPES[i] != event.type) {
                continue;
            }
            XTabLayout.Tab tab = binding.notificationCenterTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() instanceof NoticeTabView) {
                ((NoticeTabView) tab.getCustomView()).setDotTabGone(event.targetId <= 0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check stops unregister from being called when registration did not happen.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private class TabAdapter extends FragmentStatePagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the list fragment built in onViewCreated for this position, not a new
            // one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }
}

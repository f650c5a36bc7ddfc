/*
 * Builds tabbed search pages for picking users, experts or teams and collects the picks into one
 * list that is returned to the host activity. onCreate reads the select type from the arguments.
 * onCreateView builds the pages from that type and the account's medal level. onViewCreated wires
 * the ViewPager, the tabs, the OK button and each page's selection listener, so this order is
 * required. Picks arrive through the OnSelectUserLister callbacks: multi-select waits for OK, and
 * single select returns on the first pick.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserCategories;

public class UserFragment extends BaseFragment implements ViewPager.OnPageChangeListener, UserListFragmentV2.OnSelectUserLister {

    private View rootView;
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private List<String> titles;
    private Context context;
    /**
     * Kept in step with titles, since each page added in initFragments adds its title too and the
     * adapter counts titles.
     */
    private List<UserSearchingListFragment> fragments;
    private TextView okButton;
    private UserSearchingListFragment userSearchFragment;
    private UserSearchingListFragment teamSearchFragment;
    private UserSearchingListFragment expertSearchFragment;
    private int selectType;
    /**
     * May hold duplicates, because ArrayList does not check. Each removal drops only the first
     * matching entry.
     */
    private ArrayList<UserCategories> selectedCategories = new ArrayList<>();

    /**
     * Example: multi-select with medal level 4 gives 用户 and 专家, and level 6 adds 小队. Level 2 gives
     * 专家 only. Single select gives 用户 alone at any level. A type other than 1 or 2 with a level
     * below 3 gives no pages.
     */
    private void initFragments(){
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        //如果勋章等级大于等于3，或者是单选，则展示用户搜索
        if (AccountCenter.getInstance().getUserDetailInfo().getMedalLevel() >= 3 || selectType == UserActivity.SELECT_TYPE_SINGLE){
            userSearchFragment = UserSearchingListFragment.newUserInstance(selectType);
            fragments.add(userSearchFragment);
            titles.add("用户");
        }

        /*
          如果是多人选择，则会有专家列表以及小队列表两种Fragment，专家列表展示给所有用户；
          小队列表只有在勋章等级大于等于5的情况下展示
         */
        if (selectType == UserActivity.DEFAULT_SELECT_TYPE){
            expertSearchFragment = UserSearchingListFragment.newCategoriesInstance();
            fragments.add(expertSearchFragment);
            titles.add("专家");

            if (AccountCenter.getInstance().getUserDetailInfo().getMedalLevel() >= 5){
                teamSearchFragment = UserSearchingListFragment.newGroupsInstance();
                fragments.add(teamSearchFragment);
                titles.add("小队");
            }
        }
    }


    private void onOkClicked(View v){
        //返回结果
        returnResult();
    }

    public static UserFragment newInstance(int type) {
        UserFragment fragment = new UserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(UserActivity.SELECT_TYPE_EXTRA, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private class TabAdapter extends FragmentStatePagerAdapter{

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
            // The page may be a restored instance rather than the one from getItem.
            UserSearchingListFragment fragment = (UserSearchingListFragment) super.instantiateItem(container, position);
            // Attaching here reaches restored pages too, which are different instances from the
            // page fields set in onViewCreated.
            fragment.setSelectListener(UserFragment.this);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    /**
     * 返回用户选择的结果
     */
    private void returnResult() {
        // Needs an attached activity. The rows go in as a parcelable list under at_result_list,
        // and then the host activity finishes.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("at_result_list", selectedCategories);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    public void onUserSelected(UserCategories t) {
        // Called when an already selected row is tapped again. Example: with A and B picked,
        // tapping A again leaves B and the OK button stays. Tapping B as well empties the list and
        // hides OK.
        selectedCategories.remove(t);
        //全部取消后，隐藏确定按钮
        if (selectedCategories.size() == 0){
            okButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUsersSelected(List<UserCategories> ts) {
        // Bulk picks skip the OK step and return at once.
        selectedCategories.addAll(ts);
        returnResult();
    }

    @Override
    public void onUserClicked(UserCategories t) {
        selectedCategories.add(t);

        //多选时展示确定选项，单选时直接返回
        if (selectType == UserActivity.DEFAULT_SELECT_TYPE){
            okButton.setVisibility(View.VISIBLE);
        }else {
            returnResult();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // A missing key also falls back to multi-select.
            selectType = getArguments().getInt(UserActivity.SELECT_TYPE_EXTRA,UserActivity.DEFAULT_SELECT_TYPE);
        }else {
            //如果意外的没有传selectType过来，则默认为展示多选页面
            selectType = UserActivity.DEFAULT_SELECT_TYPE;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, container, false);
        // Pages are built here because onCreate must already have set selectType. onViewCreated
        // then relies on titles and the page fields.
        initFragments();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = rootView.findViewById(R.id.user_tabLayout);
        viewPager = rootView.findViewById(R.id.user_viewPager);
        okButton = rootView.findViewById(R.id.bottom_result_ok);

        tabAdapter = new TabAdapter(getChildFragmentManager());

        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0,false);
        // A limit equal to the page count means no page is torn down while swiping between tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(this);

        tabLayout.setupWithViewPager(viewPager);

        okButton.setOnClickListener(this::onOkClicked);

        if (userSearchFragment != null){
            userSearchFragment.setSelectListener(this);
        }

        if (teamSearchFragment != null){
            teamSearchFragment.setSelectListener(this);
        }

        if (expertSearchFragment != null){
            expertSearchFragment.setSelectListener(this);
        }


        // Single select only ever has the 用户 page, so the tab strip is hidden.
        if (selectType == UserActivity.SELECT_TYPE_SINGLE){
            tabLayout.setVisibility(View.GONE);
        }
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
}

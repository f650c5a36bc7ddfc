/*
 * Shows one team's detail screen: the team id comes from the launching intent, the team is fetched
 * asynchronously, and the result fills the header views and builds a four-page ViewPager2 with
 * matching custom tabs. The fetched Team in `team` is shared by the click handlers, the bottom
 * menu and the publish routing, and most of them do nothing until it has arrived. Joining or
 * leaving the team updates visibility and the member count locally, without fetching again. A
 * CreateTeamEvent from EventBus triggers a full reload, and `selectedTabIndex` carries the chosen
 * page across it. The app bar's collapse offset switches pull-to-refresh of the child fragments on
 * and off.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityTeamDetailBinding;
import cn.com.pelnotor.kanyu.events.CreateTeamEvent;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.publish.PublishArticleActivity3;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment5;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.team.member.MemberActivity;
import cn.com.pelnotor.kanyu.presentation.theme.ThemeActivity;
import cn.com.pelnotor.kanyu.presentation.theme.ThemeTeamFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.TeamUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvavik.bean.ApplyTeam;
import zenvavik.bean.Team;
import zenvavik.service.Services;

public class TeamDetailActivity extends AppCompatActivity {
    /**
     * Intent extra key shared by start() and onCreate(), so the two must agree.
     */
    private static final String TEAM_ID_KEY = "team_id";
    /**
     * Null until getTeamDetail answers, and replaced on every reload; it stays null if the payload
     * is null.
     */
    private Team team;
    /**
     * Read once from the intent, with 0 when the extra is missing; used for the detail request and
     * for leaving the team.
     */
    private long teamId;
    private ActivityTeamDetailBinding binding;
    /**
     * Rebuilt in createFragments together with tabCounts; entry i in both lists belongs to tab i.
     */
    private List<Fragment> fragments;
    private List<Integer> tabCounts;
    /**
     * One label per tab index, in the same order as the fragments built in createFragments: diary,
     * identification, article, topic.
     */
    private List<String> tabNames = Arrays.asList("小队鱼迹", "小队鉴定", "小队文章", "小队话题");
    /**
     * Filled on the first setupTabs call only; later reloads rebind these same views with new
     * counts instead of adding tabs.
     */
    private SparseArray<TeamTabView> tabViews = new SparseArray<>();
    /**
     * Updated when the pager changes page, or set to 3 by the event handler, and restored by
     * setupTabs after a reload.
     */
    private int selectedTabIndex;

    //片段们（日记，鉴定，文章，话题）
    private RecommendDiaryFragment diaryFragment;
    private RecommendIdentificationFragment5 identificationFragment;
    private RecommendArticleFragment2 articleFragment;
    private ThemeTeamFragment themeFragment;

    /**
     * Launches this screen; the id is stored under TEAM_ID_KEY for onCreate to read.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra(TEAM_ID_KEY, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so onTeamEvent runs only while the
        // activity exists.
        EventBus.getDefault().register(this);
        BarUtils.transparentStatusBar(this);
        setSupportActionBar(binding.toolbar);
        teamId = getIntent().getLongExtra(TEAM_ID_KEY, 0);
        // Listeners are bound before data arrives, which is why the handlers check `team` for
        // null.
        bindListeners();
        loadTeamDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定点击监听器
     */
    private void bindListeners() {
        binding.toolbarBlack.setOnClickListener(this::onBackClick);
        // verticalOffset is 0 when fully expanded and grows negative while collapsing; with a
        // scroll range of 300, an offset of -300 shows the title and disables refresh, and -120
        // disables refresh and leaves the title as it was.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    binding.toolbarTitle.setVisibility(View.INVISIBLE);
                    setFragmentsEnabled(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    binding.toolbarTitle.setVisibility(View.VISIBLE);
                    setFragmentsEnabled(false);
                } else {
                    setFragmentsEnabled(false);
                }
            }
        });
        binding.detailSwitch.setOnClickListener(this::onIntroToggleClick);
        binding.teamUserCount.setOnClickListener(this::onMemberClick);
        // Debounced so rapid taps on the join area do not send several apply requests.
        ClickUtils.applyGlobalDebouncing(binding.teamBottomLayout, this::onApplyClick);
        binding.activityMenuImage.setOnClickListener(this::onMenuClick);
        binding.teamPublish.setOnClickListener(this::onPublishClick);
        binding.image.setOnClickListener(this::onAvatarClick);
        binding.teamLocationLayout.setOnClickListener(this::onLocationClick);
    }

    /**
     * 加载小队详情
     */
    private void loadTeamDetail() {
        // Asynchronous; runs from onCreate and again on every CreateTeamEvent, and each success
        // rebinds the whole screen.
        Services.teamService
                .getTeamDetail(teamId)
                .enqueue(new ListenerCallback<Response<Team>>() {

                    @Override
                    public void onResponse(Response<Team> response) {
                        team = response.getPayload();
                        bindTeamInfo();
                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                        // On failure `team` keeps its previous value and the views stay as they
                        // were.
                        NetWorkErrorUtils.handleError(invocationError);
                    }
                });
    }

    /**
     * 绑定小队信息
     */
    private void bindTeamInfo() {
        if (team == null) {
            return;
        }
        Glide.with(this)
                .load(team.getAvatarUrl())
                .error(R.drawable.image_back)
                .into(binding.image);
        TeamUtils.loadLogo(binding.teamLogo, team.getLogo());
        binding.teamName.setText(team.getName());
        // An audit flag of 1 selects the highlight colour for the name; any other value uses the
        // plain text colour.
        if (team.getIsAudit() == 1) {
            binding.teamName.setTextColor(getResources().getColor(R.color.at_category_color));
        } else {
            binding.teamName.setTextColor(getResources().getColor(R.color.plant_text_color));
        }
        if (team.getPoi() != null) {
            binding.teamLocation.setText(team.getPoi().getName());
        } else {
            binding.teamLocation.setText("未知");
        }
        UserUtils.loadAvatarAndUserId(binding.teamUserAvatar, team.getCreateUser().getAvatar(),
                team.getCreateUser().getId());
        UserUtils.bindNicknameAndUserId(binding.teamUserName, team.getCreateUser().getNickname(),
                team.getCreateUser().getId());
        UserUtils.setLevelBadge(binding.teamUserLevel, team.getCreateUser().getScoreName(), team.getCreateUser().getScoreLevel());
        UserUtils.setHonorMedal(binding.teamUserMedal, team.getCreateUser().getMedalLevel());
        binding.teamUserCount.setText("队员：" + team.getMemberCount() + "名 >");
        //简介
        binding.detailDetail.setText(team.getIntro());
        // The expand switch appears only for intros longer than 35 characters: 36 characters shows
        // it, 35 hides it.
        if (!TextUtils.isEmpty(team.getIntro()) && team.getIntro().length() > 35) {
            binding.detailSwitch.setVisibility(View.VISIBLE);
        } else {
            binding.detailSwitch.setVisibility(View.GONE);
        }
        binding.detailDescriptionLayout.reset();
        // getInTeam is a Boolean, and null counts as not joined; joined members get the menu and
        // publish buttons instead of the join bar.
        if (team.getInTeam() != null && team.getInTeam()) {
            //代表已加入
            binding.teamBottomLayout.setVisibility(View.GONE);
            binding.activityMenuImage.setVisibility(View.VISIBLE);
            binding.teamPublish.setVisibility(View.VISIBLE);
        } else {
            binding.teamBottomLayout.setVisibility(View.VISIBLE);
            binding.activityMenuImage.setVisibility(View.GONE);
            binding.teamPublish.setVisibility(View.GONE);
        }
        // Runs on every bind, so each reload creates fresh fragment instances and a new adapter.
        setupViewPager();
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        createFragments();
        TabAdapter adapter = new TabAdapter(this);
        binding.teamVp.setAdapter(adapter);
        //根据fragment数量，设置ViewPager预加载的页面数量
        binding.teamVp.setOffscreenPageLimit(fragments.size());
        setupTabs();
    }

    /**
     * 创建fragment们
     */
    private void createFragments() {
        fragments = new ArrayList<>();
        tabCounts = new ArrayList<>();
        // bindTeamInfo only gets here with a non-null team; without one both lists stay empty.
        if (team != null) {
            // Each fragment is also kept in its own field so setFragmentsEnabled can reach it.
            diaryFragment = new RecommendDiaryFragment();
            diaryFragment.setTeamId(team.getId());
            diaryFragment.setPageType(PageType.TEAM_DIARY);
            fragments.add(diaryFragment);
            // Counts are added in the same order as the fragments: diary, question, article,
            // topic.
            tabCounts.add(team.getDiaryCount());
            identificationFragment = RecommendIdentificationFragment5.forTeam(team.getId());
            fragments.add(identificationFragment);
            tabCounts.add(team.getQuestionCount());
            articleFragment = RecommendArticleFragment2.newTeamInstance(team.getId());
            fragments.add(articleFragment);
            tabCounts.add(team.getArticleCount());
            themeFragment = ThemeTeamFragment.newInstance(team.getId());
            fragments.add(themeFragment);
            tabCounts.add(team.getTopicCount());
        }
    }

    /**
     * 设置Tab，并同步监听ViewPager的滑动事件，以实现Tab的切换
     */
    private void setupTabs() {
        // The first call creates and adds the tabs; later calls rebind the existing views with new
        // counts and restore the saved selection.
        if (tabViews.size() == 0) {
            for (int i = 0; i < tabCounts.size(); i++) {
                XTabLayout.Tab tab = binding.teamTablayout.newTab();
                TeamTabView teamTabView = new TeamTabView(this);
                teamTabView.bindTab(tabCounts.get(i), tabNames.get(i), i);
                // The first tab starts highlighted to match the pager's default page 0.
                teamTabView.setTabSelected(i == 0);
                tab.setCustomView(teamTabView);
                binding.teamTablayout.addTab(tab);
                tabViews.put(i, teamTabView);
            }
        } else {
            //修改选中状态
            for (int i = 0; i < tabCounts.size(); i++) {
                TeamTabView teamTabView = tabViews.get(i);
                if(teamTabView!=null) {
                    teamTabView.bindTab(tabCounts.get(i), tabNames.get(i), i);
                    teamTabView.setTabSelected(i == selectedTabIndex);
                }
            }
            // Moves the new adapter back to the saved page, for example page 3 after a topic
            // event.
            binding.teamVp.setCurrentItem(selectedTabIndex);
        }

        // Tab taps drive the pager, and the custom view's background follows the selection state.
        binding.teamTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                TeamTabView teamTabView = (TeamTabView) tab.getCustomView();
                // 选中对应的ViewPage
                binding.teamVp.setCurrentItem(tab.getPosition());
                if (teamTabView != null) {
                    teamTabView.setTabSelected(true);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                TeamTabView teamTabView = (TeamTabView) tab.getCustomView();
                if (teamTabView != null) {
                    teamTabView.setTabSelected(false);
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // 注册 ViewPager 滑动事件
        binding.teamVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Pager swipes drive the tabs. select() triggers onTabSelected, which sets the same
            // page again, so the two stay in step without looping.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 选中对应的Tab
                binding.teamTablayout.getTabAt(position).select();
                // Remembered so a reload can return to this page.
                selectedTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    // ===========================================================================
    // 点击事件处理方法
    // ===========================================================================

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The state is read before toggle(), so the label describes the next action: a collapsed intro
     * switches to the collapse label and then expands.
     */
    private void onIntroToggleClick(View view) {
        if (binding.detailDescriptionLayout.isCollapsed()) {
            binding.detailSwitchTv.setText("收起");
            binding.detailSwitchIv.setImageResource(R.mipmap.sanjiaoshang);
        } else {
            binding.detailSwitchTv.setText("展开");
            binding.detailSwitchIv.setImageResource(R.mipmap.sanjiaoxia);
        }
        binding.detailDescriptionLayout.toggle();
    }

    private void onMemberClick(View view) {
        if (team != null) {
            MemberActivity.start(this, team.getId());
        }
    }

    private void onApplyClick(View view) {
        applyToTeam();
    }

    private void onMenuClick(View view) {
        showBottomMenu();
    }

    private void onPublishClick(View view) {
        onPublishButtonClick();
    }

    /**
     * Opens the avatar in the photo viewer with recognition disabled, and only when a URL exists.
     */
    private void onAvatarClick(View view) {
        if (team != null && !TextUtils.isEmpty(team.getAvatarUrl())) {
            PictureBean picResItem = new PictureBean();
            picResItem.setDefaultPath(team.getAvatarUrl());
            picResItem.setHandleType(PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
            ShowPhotoVideoActivity.start26(TeamDetailActivity.this, picResItem);
        }
    }

    private void onLocationClick(View view) {
        if (team != null && team.getPoi() != null) {
            AddressMapActivity.start(TeamDetailActivity.this, team.getPoi());
        }
    }


    // ===========================================================================
    // 发布相关方法
    // ===========================================================================

    /**
     * 发布按钮点击处理
     */
    private void onPublishButtonClick() {
        // The publisher depends on the current page index: 0 and 3 open the diary publisher, 1 the
        // identification publisher, 2 the article publisher, and any other index does nothing.
        int currentTab = binding.teamVp.getCurrentItem();
        switch (currentTab) {
            case 0: {
                //跳转到发布日记Activity
                PublishActivityV2.launchDiaryForTeam(this, team);
                break;
            }
            case 1: {
                //如果当前是鉴定TAB，跳转到发布鉴定Activity
                PublishActivityV2.launchPhotoFlowerForTeam(this, team);
                break;
            }
            case 2: {
                //跳转到发布文章Activity
                PublishArticleActivity3.startArticleWithTeam(this, team);
                break;
            }
            case 3: {
                PublishActivityV2.launchDiaryForTeam(this, team);
                break;
            }
            default:
                break;
        }
    }


    // ===========================================================================
    // 工具方法
    // ===========================================================================

    /**
     * 设置子Fragment的下拉刷新使能
     *
     * @param enabled true表示可以下拉刷新，false表示不能下拉刷新
     */
    private void setFragmentsEnabled(boolean enabled) {
        if (diaryFragment != null) {
            diaryFragment.setPullDownRefreshEnabled(enabled);
        }
        if (identificationFragment != null) {
            identificationFragment.setPullDownRefreshEnabled(enabled);
        }
        if (articleFragment != null) {
            articleFragment.setPullDownRefreshEnabled(enabled);
        }
        if (themeFragment != null) {
            themeFragment.setPullDownRefreshEnabled(enabled);
        }
    }

    /**
     * 申请加入小队
     */
    private void applyToTeam() {
        if (team == null) {
            return;
        }
        Services.teamService
                .applyTeam(team.getId())
                .enqueue(new ListenerCallback<Response<ApplyTeam>>() {

                    @Override
                    public void onResponse(Response<ApplyTeam> response) {
                        // The server message is shown in every case, but the screen changes only
                        // when isSuccess is true and status equals 1.
                        ApplyTeam payload = response.getPayload();
                        ToastUtils.show(payload.getMessage());
                        //判断是否申请加入成功，成功后修改界面
                        boolean success = payload.isSuccess() && payload.getStatus() == 1;
                        if (success) {
                            // Switches to the same joined layout that bindTeamInfo uses.
                            binding.teamBottomLayout.setVisibility(View.GONE);
                            binding.activityMenuImage.setVisibility(View.VISIBLE);
                            binding.teamPublish.setVisibility(View.VISIBLE);
                            //更新队员数
                            if (team != null) {
                                //代表已加入
                                team.setMemberCount(team.getMemberCount() + 1);
                                binding.teamUserCount.setText("队员：" + team.getMemberCount() + "名 >");
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                        NetWorkErrorUtils.handleError(invocationError);
                    }
                });
    }

    /**
     * 显示底部菜单
     */
    private void showBottomMenu() {
        if (team == null) {
            return;
        }
        // Reached only with a non-null team, so buildMenuItems returns a list here.
        BottomMenu bottomMenu = DialogUtils.createBottomMenu(this, buildMenuItems());
        bottomMenu.setOnSettingItemClickListener(this::onMenuItemSelected);
        bottomMenu.show();
    }

    /**
     * 创建菜单数据
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems() {
        if (team == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> items = new ArrayList<>();
        // The creator's id is compared with the logged-in user's id; owners get edit and theme
        // items, and everyone else gets the leave item.
        if (team.getCreateUser().getId() == AccountCenter.getInstance().getUserId()) {
            // 是小队的拥有者
            items.add(BottomMenu.BOTTOM_MENU_ITEM.EDITOR_TEAM);
            items.add(BottomMenu.BOTTOM_MENU_ITEM.SET_THEME);
        } else {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.EXIT_THEME);
        }
        return items;
    }

    /**
     * 菜单项选择处理
     */
    private void onMenuItemSelected(BottomMenu.BOTTOM_MENU_ITEM item) {
        // `team` is used directly; the menu exists only after showBottomMenu has checked that it
        // is non-null.
        if (item == BottomMenu.BOTTOM_MENU_ITEM.EDITOR_TEAM) {
            PublishTeamActivity.startForEdit(this, team);
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.SET_THEME) {
            ThemeActivity.startForTeam(this, team.getId());
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.EXIT_THEME) {
            exitTeam();
        }
    }

    /**
     * 退出小队
     */
    private void exitTeam() {
        // Uses teamId from the intent. The response body is not inspected, so any non-error
        // response counts as having left the team.
        Services.teamService
                .exitTeam(teamId)
                .enqueue(new ListenerCallback<Response<Object>>() {

                    @Override
                    public void onResponse(Response<Object> response) {
                        ToastUtils.showSuccess("退出成功");
                        binding.teamBottomLayout.setVisibility(View.VISIBLE);
                        binding.activityMenuImage.setVisibility(View.GONE);
                        binding.teamPublish.setVisibility(View.GONE);
                        //更新队员数
                        if (team != null) {
                            // The count is decremented locally, for example 13 becomes 12.
                            team.setMemberCount(team.getMemberCount() - 1);
                            binding.teamUserCount.setText("队员：" + team.getMemberCount() + "名 >");
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                        NetWorkErrorUtils.handleError(invocationError);
                    }
                });
    }


    /* ===========================================================================
        事件处理相关方法
     ============================================================================ */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTeamEvent(CreateTeamEvent event) {
        // Type 4 preselects the topic tab at index 3, and setupTabs restores it after the reload;
        // other types keep the current page.
        if (event.getType() == 4) {
            //选中话题TAB
            selectedTabIndex = 3;
        }
        loadTeamDetail();
    }

    /**
     * Returns the prebuilt instances from `fragments` instead of creating new ones, so the
     * fragment fields point at the pages shown.
     */
    private class TabAdapter extends FragmentStateAdapter {

        public TabAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}

/*
 * Builds the signed-in user's profile page: a header filled from the user detail cached in
 * AccountCenter, product counters fetched from productsService, and a six-tab ViewPager of child
 * list fragments under a collapsible app bar. onCreateView binds the views with ButterKnife and
 * registers with EventBus. onViewCreated then builds the fragments, pager and tabs and attaches
 * the listeners, so it relies on the bound views. Each onResume refreshes the user detail remotely
 * and redraws the header on success, reloads the counters, and asks MainActivity to fetch follower
 * data. Tabs 4 and 5 have a drop-down category panel; the item chosen for each tab is remembered
 * and passed to that tab's fragment as a filter.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.NotificationCenterEvent;
import cn.com.pelnotor.kanyu.events.SettingLoginOut;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.collection.CollectionActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityFragment;
import cn.com.pelnotor.kanyu.presentation.commodity.MyPublishProductActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.RealNameActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.TransactionSettingActivity;
import cn.com.pelnotor.kanyu.presentation.discover.CategoriesActivity;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseListFragment;
import cn.com.pelnotor.kanyu.presentation.history.HistoryActivity;
import cn.com.pelnotor.kanyu.presentation.listener.OnCacheUserDetailListener;
import cn.com.pelnotor.kanyu.presentation.mybaike.MyBaikeActivity;
import cn.com.pelnotor.kanyu.presentation.mypic.MyPicActivity;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationCenterActivity;
import cn.com.pelnotor.kanyu.presentation.orderform.EvaluationFragment;
import cn.com.pelnotor.kanyu.presentation.orderform.OrderFormMainActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.MyPostedIdentificationActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendTabView;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.search.RecommendSearchActivity;
import cn.com.pelnotor.kanyu.presentation.setting.SettingActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.socialcontact.SocialContactActivity;
import cn.com.pelnotor.kanyu.presentation.usercenter.UserCenterActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.AppBarStateChangeListener;
import cn.com.pelnotor.kanyu.widget.GradientColorText;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zenvavik.bean.FollowerViewed;
import zenvavik.bean.ProductCount;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.post.UserGroup;
import zenvavik.service.Services;

public class MineFragmentV2 extends Fragment {


    /**
     * Stored in onAttach and used for strings, image loading and the intents built by the click
     * handlers.
     */
    private Context context;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null; this is why many methods null-check views before using them.
     */
    private Unbinder unbinder;
    @BindView(R.id.mine_fragment_head_image)
    RoundRectImageView mineFragmentHeadImage;
    @BindView(R.id.mine_fragment_user_name)
    TextView mineFragmentUserName;
    @BindView(R.id.mine_fragment_user_sex)
    ImageView mineFragmentUserSex;
    @BindView(R.id.mine_fragment_user_signature)
    TextView mineFragmentUserSignature;
    @BindView(R.id.mine_fragment_user_address)
    TextView mineFragmentUserAddress;
    @BindView(R.id.mine_fragment_user_score)
    TextView mScoreLevel;
    @BindView(R.id.mine_fragment_user_medal)
    AppCompatImageView mMedalLevel;
    @BindView(R.id.mine_fragment_user_attention)
    LinearLayout mineFragmentUserAttention;
    @BindView(R.id.mine_fragment_user_attention_tv)
    TextView mineFragmentUserAttentionTv;
    @BindView(R.id.mine_fragment_user_attention_num)
    TextView mineFragmentUserAttentionNum;
    @BindView(R.id.mine_fragment_user_fen_si_num)
    TextView mineFragmentUserFenSiNum;
    @BindView(R.id.user_categories_tv)
    TextView mCategoriesTv;
    @BindView(R.id.user_group_tv1)
    TextView mGroupTv1;
    @BindView(R.id.user_group_tv2)
    TextView mGroupTv2;
    @BindView(R.id.mine_fragment_user_identifies_num)
    TextView mineFragmentUserIdentifiesNum;
    @BindView(R.id.mine_fragment_user_observes_num)
    TextView mineFragmentUserObservesNum;
    @BindView(R.id.mine_fragment_collection_ly)
    LinearLayout mineFragmentCollectionLy;
    @BindView(R.id.mine_fragment_contribute_ly)
    LinearLayout mineFragmentContributeLy;
    @BindView(R.id.mine_fragment_shi_bie_ly)
    LinearLayout mineFragmentShiBieLy;
    @BindView(R.id.mine_top_notify)
    ImageView mineTopNotify;
    @BindView(R.id.mine_top_setting)
    ImageView mineTopSetting;
    @BindView(R.id.homepage_tablayout)  XTabLayout mTabLayout;
    @BindView(R.id.homepage_viewpager) ViewPager mViewPager;
    /**
     * Index is the tab position 0..5, in the order initFragments adds them; the adapter,
     * filterCurrentFragment and setupTabs all rely on this order matching tabTitles.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Updated only in onTabSelected; it keys categorySelections and chooses which fragment
     * filterCurrentFragment changes.
     */
    private int currentTabIndex;
    @BindView(R.id.mine_fragment_product_my_publish_number)
    TextView myPublishNumber;
    @BindView(R.id.mine_fragment_product_my_sell_number)
    TextView mySellNumber;
    @BindView(R.id.mine_fragment_product_my_number)
    TextView mProductNumber;
    /**
     * Last avatar URL sent to the image view, or the sentinel "default" when the user has none;
     * loadHeadImage uses it to skip reloads and showUserPhoto uses it to pick between the viewer
     * and the personal-info page.
     */
    private String headImageUrl;
    private RecommendDiaryFragment diaryFragment;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private RecommendIdentificationFragment identificationFragment;
    private RecommendArticleFragment2 articleFragment;

  @BindView(R.id.cd_information)
    View cdInformation;
    /**
     * Measured in showCategoryPanel after layout; CategoryAnimation slides the panel by exactly
     * this many pixels.
     */
    private int categoryPanelHeight;

    private int initialTab = 0;

    /**
     * Maps tab position to the chosen category item. SparseIntArray.get returns 0 for a missing
     * key, so a tab opened for the first time shows item 0 as selected.
     */
    private SparseIntArray categorySelections = new SparseIntArray();
    private String[] categoryItems = null;
    /**
     * Custom tab views by position, filled in setupTabs and read by the pager listener to animate
     * the tab text gradients.
     */
    private SparseArray<RecommendTabView> tabViews = new SparseArray<>();

    private int tabPosition = 0;
    /**
     * Page the pager last settled on; it is updated only when the scroll state becomes idle.
     */
    private int lastPageIndex = 0;
    /**
     * Set from the same look-avatar value as the header image; showUserPhoto uses it as the
     * viewer's source URL when it is not empty.
     */
    private String largeAvatarUrl;



  @BindView(R.id.rc_category)  RecommendCategory rcCategory;
  @BindView(R.id.ll_category)  LinearLayout llCategory;
  @BindView(R.id.toolbar)      CollapsingToolbarLayout toolbar;
  @BindView(R.id.mine_fragment_user_fen_si_hd)  View mFenSiHd;
  @BindView(R.id.ll_category_real)
  RelativeLayout llCategoryReal;


    private EnterpriseListFragment enterpriseFragment;
    private CommodityFragment commodityFragment;
    private EvaluationFragment evaluationFragment;


    /**
     * One-shot flag for refreshDiaries; once cleared, that method does nothing for the rest of
     * this fragment's life.
     */
    private boolean diaryRefreshPending = true;

    /**
     * Called by the app bar listener with true only in the fully expanded state. Each fragment is
     * null-checked because the fields are assigned in initFragments.
     */
    private void setFragmentsVisibility(boolean expanded)
    {
        if (diaryFragment != null)
            diaryFragment.setPullDownRefreshEnabled(expanded);
        if (identificationFragment != null)
            identificationFragment.setPullDownRefreshEnabled(expanded);
        if (articleFragment != null)
            articleFragment.setPullDownRefreshEnabled(expanded);
        if (enterpriseFragment != null)
            enterpriseFragment.setPullDownRefreshEnabled(expanded);
        if (commodityFragment != null)
            commodityFragment.setPullDownRefreshEnabled(expanded);
        if (evaluationFragment != null)
            evaluationFragment.setPullDownRefreshEnabled(expanded);
    }
    /////////////////////类别筛选/////////////////
    private void showCategoryPanel()
    {
        // The outer container must be visible before the inner panel can be laid out and measured;
        // the global layout listener below runs once that layout has happened.
        llCategory.setVisibility(View.VISIBLE);
        llCategoryReal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Animation animation = new CategoryAnimation(0);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setDuration(400);
                // Read here rather than before layout, because an unmeasured view reports height 0
                // and the slide would then have no distance to cover.
                categoryPanelHeight = llCategoryReal.getHeight();
                llCategoryReal.startAnimation(animation);
                // The listener removes itself so later layout passes do not restart the slide-in
                // animation.
                llCategoryReal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Called when a tab is reselected, so it works as a toggle: if the panel is open it slides the
     * panel out and returns, and otherwise it opens the panel for the tab.
     */
    private void loadCategoryForTab(int position)
    {
        if (llCategory.getVisibility() == View.VISIBLE)
        {
            hideCategoryPanel();
            return;
        }
        // Only positions 4 and 5 have category lists; reselecting any other tab does nothing once
        // the panel is closed.
        if (!(position == 4 || position == 5)) return;
        categoryItems = null;
        switch (position)
        {
            case 4:
                categoryItems = getResources().getStringArray(R.array.home_product_category);
                break;
            case 5:
                categoryItems = getResources().getStringArray(R.array.home_promotion_category);
                break;
        }
        // Sets the items and then restores the index stored for this tab, so the panel reopens
        // with the previous choice highlighted.
        if (categoryItems.length > 0)
        {
            showCategoryPanel();
            rcCategory.setItems(Arrays.asList(categoryItems));
            rcCategory.setSelectedItem(categorySelections.get(position));
        }
    }

    /**
     * Applies a category index from the panel to the fragment on the current tab. For the
     * commodity tab, 0 selects OTHERS_FOR_SALE and any other index selects USER_SOLD. For the
     * evaluation tab the order is reversed: item 1 gives level 3 and item 3 gives level 1, while 0
     * clears the filter. Any other index leaves the evaluation filter unchanged.
     */
    private void filterCurrentFragment(int filterCode)
    {
        if (fragments.get(currentTabIndex) instanceof CommodityFragment)
        {
            CommodityFragment fragment = (CommodityFragment)fragments.get(currentTabIndex);
            if (filterCode == 0)
                fragment.setType(CommodityFragment.COMMODITY_TYPE.OTHERS_FOR_SALE);
            else
                fragment.setType(CommodityFragment.COMMODITY_TYPE.USER_SOLD);
        }
        else
            if (fragments.get(currentTabIndex) instanceof EvaluationFragment)
            {
                EvaluationFragment fragment = (EvaluationFragment)fragments.get(currentTabIndex);
                switch (filterCode)
                {
                    case 0:
                        fragment.setFilterLevel(null);
                        break;
                    case 1:
                        fragment.setFilterLevel(3);
                        break;
                    case 2:
                        fragment.setFilterLevel(2);
                        break;
                    case 3:
                        fragment.setFilterLevel(1);
                        break;
                }
            }
    }

    private void updateSexIcon(Integer gender)
    {
        if (mineFragmentUserSex == null) return;

        // A value of 1 shows the nan drawable and 2 shows the nv drawable; any other value hides
        // the icon.
        if (gender == 1)
        {
            mineFragmentUserSex.setVisibility(View.VISIBLE);
            mineFragmentUserSex.setImageResource(R.drawable.nan);
        }
        else
        {
            if (gender == 2)
            {
                mineFragmentUserSex.setImageResource(R.drawable.nv);
                mineFragmentUserSex.setVisibility(View.VISIBLE);
            }
            else
                mineFragmentUserSex.setVisibility(View.GONE);
        }
    }
    /**
     * The category label is written only when the name is non-empty; otherwise it keeps its
     * current text. At most the first two groups are shown, and the second label is hidden when
     * there is only one group. An empty or null list returns before the group labels are touched,
     * so they keep their earlier values.
     */
    private void showUserGroups(UserDetailInfo userDetailInfo)
    {
        UserGroup userCategory = userDetailInfo.getUserCategory();
        if (userCategory != null && !TextUtils.isEmpty(userCategory.getName()))
        {
            if (mCategoriesTv != null)
                mCategoriesTv.setText(userCategory.getName());
        }
        List<UserGroup> userGroups = userDetailInfo.getUserGroups();
        if (userGroups == null || userGroups.size() == 0)
        {
            return;
        }
        UserGroup userGroup1 = userGroups.get(0);
        if (mGroupTv1 != null)
            mGroupTv1.setText(userGroup1.getName());
        if (userGroups.size() > 1)
        {
            UserGroup userGroup2 = userGroups.get(1);
            if (mGroupTv2 != null)
            {
                mGroupTv2.setVisibility(View.VISIBLE);
                mGroupTv2.setText(userGroup2.getName());
            }
        }
        else
        {
            if (mGroupTv2 != null)
                mGroupTv2.setVisibility(View.GONE);
        }
    }

    /**
     * An empty nickname is replaced by the anonymity string before it is shown.
     */
    private void setUserName(String nickName)
    {
        if (TextUtils.isEmpty(nickName))
        {
            nickName = context.getString(R.string.anonymity);
        }
        if (mineFragmentUserName != null)
            mineFragmentUserName.setText(nickName);
    }

    /**
     * The early return skips everything when the view is unbound. An empty signature falls back to
     * the default signature string.
     */
    private void showSignature(String signature)
    {
        if (mineFragmentUserSignature == null) return;

        if (TextUtils.isEmpty(signature))
        {
            signature = context.getString(R.string.personal_base_signature);
        }
        if (mineFragmentUserSignature != null)
        {
            mineFragmentUserSignature.setVisibility(View.VISIBLE);
            mineFragmentUserSignature.setText(signature);
        }

    }

    /**
     * Redraws the whole header from AccountCenter's cached detail, not from a network response, so
     * callers refresh that cache first. With no cached detail it returns and leaves the header as
     * it was. Views are null-checked because this can run from an async callback after
     * onDestroyView.
     */
    private void updateUserInfo(boolean fromMainActivity)
    {

     UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();
        if (userInfo == null)
        {
            return;
        }
        setUserName(userInfo.getNickname());
        showSignature(userInfo.getSignature());
        updateSexIcon(userInfo.getGender());
        loadHeadImage(userInfo.getLookAvatar());
        showUserGroups(userInfo);
        // An empty region shows the "do not display address" string instead of leaving the old
        // text.
        if (!TextUtils.isEmpty(userInfo.getRegionFullName()))
        {
            if (mineFragmentUserAddress != null)
                mineFragmentUserAddress.setText(userInfo.getRegionFullName());
        }
        else
        {
            if (mineFragmentUserAddress != null)
                mineFragmentUserAddress.setText(getResources().getString(R.string.do_not_display_address));
        }

        UserUtils.setLevelBadge(mScoreLevel,userInfo.getScoreName(), userInfo.getScoreLevel());
        UserUtils.setHonorMedal(mMedalLevel,userInfo.getMedalLevel());
        if (mineFragmentUserAttentionNum != null)
            mineFragmentUserAttentionNum.setText(userInfo.getRelationFollowCount() + "");
        if (mineFragmentUserFenSiNum != null)
            mineFragmentUserFenSiNum.setText(userInfo.getRelationFollowerCount() + "");
        if (mineFragmentUserIdentifiesNum != null)
            mineFragmentUserIdentifiesNum.setText(userInfo.getIdentifies() + "");
        if (mineFragmentUserObservesNum != null)
            mineFragmentUserObservesNum.setText(userInfo.getObserves() + "");
        largeAvatarUrl = userInfo.getLookAvatar();

    }

    /**
     * Loads the avatar only when it differs from the last request. A non-empty URL equal to the
     * stored one is skipped, and so is an empty URL when "default" is already stored. For example,
     * a first call with "" stores "default" and loads, and a second call with "" returns early.
     */
    private void loadHeadImage(String headImageUrl)
    {
        if (!TextUtils.isEmpty(this.headImageUrl))
        {
            if (!TextUtils.isEmpty(headImageUrl) && headImageUrl.equals(this.headImageUrl) ||
                    TextUtils.isEmpty(headImageUrl) && this.headImageUrl.equals("default"))
            {
                return;
            }
        }
        // This check comes before the URL is stored, so a call made while the view is unbound
        // records nothing and a later call still loads.
        if (mineFragmentHeadImage == null)
            return;
        if (TextUtils.isEmpty(headImageUrl))
            this.headImageUrl = "default";
        else
            this.headImageUrl = headImageUrl;
        // Clears any earlier request on the view before starting the new load. The argument itself
        // is passed to load, so an empty URL reaches Glide unchanged rather than as "default".
        NbzGlide.with(context).clear(mineFragmentHeadImage);

        NbzGlide.with(context).load(headImageUrl).into(mineFragmentHeadImage);
    }
    /**
     * Slides the panel up with a linear interpolator; CategoryAnimation sets the container to GONE
     * when the animation ends.
     */
    private void hideCategoryPanel()
    {
        final Animation animation = new CategoryAnimation(1);
        animation.setDuration(400);
        llCategoryReal.startAnimation(animation);
    }
    /**
     * The child fragment manager makes the pages owned by this fragment. An offscreen limit of
     * size − 1, which is 5 here, keeps all six pages alive. setupWithViewPager creates the tabs
     * from the page titles, so setupTabs has to run after it for getTabAt to return them.
     */
    private void setupViewPager()
    {
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        setupTabs();
    }
    /**
     * Titles and fragments are added in the same order so that page i gets title i. The user id is
     * passed to the enterprise, commodity and evaluation lists; the enterprise list takes it cast
     * to int. The commodity tab starts in OTHERS_FOR_SALE mode, which matches filter index 0.
     */
    private void initFragments()
    {
        long userId = AccountCenter.getInstance().getUserId();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.recommend_flower));
        tabTitles.add(getString(R.string.recommend_identify));
        tabTitles.add(getString(R.string.recommend_article));
        tabTitles.add(getString(R.string.recommend_enterprise));
        tabTitles.add(getString(R.string.prodect));
        tabTitles.add(getString(R.string.Evaluation));
        diaryFragment = RecommendDiaryFragment.newInstanceForPage(PageType.MY_FLOWER);
        identificationFragment = RecommendIdentificationFragment
                .newInstance(RecommendIdentificationFragment.FILTER.PUBLISH);
        articleFragment = RecommendArticleFragment2.newInstance(PageType.MY_ARTICLE);
        enterpriseFragment = EnterpriseListFragment.newInstanceWithCategory((int)userId,5);
        commodityFragment = CommodityFragment.newOthersForSaleInstance(userId);
        evaluationFragment = EvaluationFragment.newInstance(userId);
        fragments.add(diaryFragment);
        fragments.add(identificationFragment);
        fragments.add(articleFragment);
        fragments.add(enterpriseFragment);
        fragments.add(commodityFragment);
        fragments.add(evaluationFragment);
        setupViewPager();

    }
    /**
     * Any app bar state other than EXPANDED, including intermediate offsets, disables pull-down
     * refresh in every child list.
     */
    private void setupListeners()
    {
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    setFragmentsVisibility(true);
                } else if (state == State.COLLAPSED) {
                    setFragmentsVisibility(false);
                }else{
                    setFragmentsVisibility(false);
                }
            }
        });
        // Category clicks in the panel go to onCategorySelected.
        rcCategory.setClickListener(this::onCategorySelected);

    }
    /**
     * Returns the prebuilt instances from fragments instead of creating new ones, and takes titles
     * from tabTitles by the same index.
     */
    private class HomePageAdapter extends FragmentStatePagerAdapter
    {

        public HomePageAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return tabTitles.get(position);
        }
    }
    /**
     * Redraws the header from the cached detail without a network request.
     */
    private void reloadUserInfo()
    {
        updateUserInfo(false);
    }

    /**
     * Replaces each tab's content with a RecommendTabView so the text can show a gradient while
     * swiping. Tab 0 starts selected, and only tabs 4 and 5 keep their icon, marking the two tabs
     * that have a category panel.
     */
    private void setupTabs()
    {
        for (int i = 0; i < tabTitles.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.getTabAt(i);
            RecommendTabView tabView = new RecommendTabView(getContext());
            tab.setCustomView(tabView);
            tabView.setTabName(tabTitles.get(i));
            tabView.setTabSelected(i == 0);
            if(i != 4 && i != 5){
                tabView.setmIvTabGone(true);
            }
            tabViews.put(i, tabView);
        }

        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabReselected(XTabLayout.Tab tab)
            {
                if (tabPosition == 0)
                {
                    llCategory.getHeight();
                }
                // Tapping the already-selected tab opens or closes its category panel.
                loadCategoryForTab(tab.getPosition());
            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab)
            {
                // Switching tabs hides the panel at once, without animation, so a panel opened for
                // one tab never stays over another.
                llCategory.setVisibility(View.GONE);
                RecommendTabView tabView = (RecommendTabView) tab.getCustomView();
                currentTabIndex = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition());
                if (tabView != null)
                {
                    tabView.setTabSelected(true);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab)
            {
                RecommendTabView tabView = (RecommendTabView) tab.getCustomView();
                if (tabView != null)
                {
                    tabView.setTabSelected(false);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // When the pager moves between neighbouring pages, the gradient is shared between
                // the page at position and the next one. For example, an offset of 0.3 gives the
                // current tab progress 0.7 and the next tab 0.3. On a jump across several tabs,
                // for example from a tab click from 0 to 4, the previous tab is set to 0 and the
                // target to 1 without animating the tabs in between.
                if (Math.abs(currentTabIndex - lastPageIndex) <= 1)
                {
                    RecommendTabView currentView = tabViews.get(position);
                    currentView.setDirection(GradientColorText.Direction.RIGHT_TO_LEFT);
                    currentView.setProgress(1 - positionOffset);
                    try
                    {
                        // At the last position there is no next view; get returns null, and the
                        // exception this causes is caught and ignored.
                        RecommendTabView nextView = tabViews.get(position + 1);
                        nextView.setDirection(GradientColorText.Direction.LEFT_TO_RIGHT);
                        nextView.setProgress(positionOffset);
                    } catch (Exception e)
                    {
                    }
                }
                else
                {
                    RecommendTabView lastView = tabViews.get(lastPageIndex);
                    lastView.setProgress(0);
                    RecommendTabView currentView = tabViews.get(currentTabIndex);
                    currentView.setProgress(1);
                }
            }

            @Override
            public void onPageSelected(int position)    {

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                // Once the pager settles on a new page, every other
                // tab's gradient is reset. The current tab becomes lastPageIndex, which the
                // distance check in onPageScrolled compares against.
                if (state == ViewPager.SCROLL_STATE_IDLE)
                {
                    if (lastPageIndex != currentTabIndex)
                    {
                        for (int i = 0; i < tabViews.size(); i++)
                        {
                            if (i != currentTabIndex)
                            {
                                tabViews.get(i).setProgress(0);
                            }
                        }
                        lastPageIndex = currentTabIndex;
                    }
                }
            }
        });
    }
    /**
     * Both real-name callbacks open RealNameActivity; they are passed as the confirm actions of
     * the alerts in the order handlers.
     */
    private void openRealNameAuth()
    {
        RealNameActivity.start(getContext());
    }

    private void openRealNameAuthForSell()
    {
        RealNameActivity.start(getContext());
    }

    /**
     * Hides the panel at once, stores the choice under the current tab, and then applies it as a
     * filter.
     */
    private void onCategorySelected(int itemIndex)
    {
        llCategory.setVisibility(View.GONE);
        categorySelections.put(currentTabIndex, itemIndex);
        filterCurrentFragment(itemIndex);

    }

    /**
     * Fetches the counters asynchronously. In onResponse, the null check on myPublishNumber covers
     * the case where the view was unbound before the reply arrived; the three labels receive the
     * product, sell and buy counts. On error the callback is empty, so the labels keep their
     * previous values.
     */
    public void loadProductCounts()
    {
        Services.productsService.getUserProductCount(AccountCenter.getInstance().getUserId())
                .enqueue(new ListenerCallback<Response<ProductCount>>()
                {
                    @Override
                    public void onResponse(final Response<ProductCount> response) {
                        ProductCount payload = response.getPayload();
                        if (myPublishNumber != null) {
                            myPublishNumber.setText(String.valueOf(payload.getProductCount()));
                            mySellNumber.setText(String.valueOf(payload.getSellCount()));
                            mProductNumber.setText(String.valueOf(payload.getBuyCount()));
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error)
                    {
                    }
                });
    }

    /**
     * RemoteModule refreshes the cached user detail, and on success updateUserInfo reads the new
     * values from AccountCenter. On error nothing happens and the header stays as it was.
     */
    public void loadUserDetail(boolean fromMainActivity)
    {
        RemoteModule.refreshUserDetail(new OnCacheUserDetailListener()
        {
            @Override
            public void onSuccess()
            {
                updateUserInfo(fromMainActivity);
            }

            @Override
            public void onError(InvocationError invocationError)
            {

            }
        });
    }

    /**
     * The follower marker is shown only when there is at least one unviewed follower. The follower
     * count label is overwritten with the total from this object, replacing the value set by
     * updateUserInfo.
     */
    public void updateFollowerInfo(FollowerViewed followerViewed) {
        if (followerViewed.getUnViewedFollowers() > 0) {
            mFenSiHd.setVisibility(View.VISIBLE);
        } else {
            mFenSiHd.setVisibility(View.GONE);
        }

        if (mineFragmentUserFenSiNum != null) {
            mineFragmentUserFenSiNum.setText(followerViewed.getAllFollowers() + "");
        }
    }

    /**
     * Opens the dialer through PhoneUtils with a fixed number.
     */
    @OnClick(R.id.cd_collection)
    void callPhoneCall() {
        PhoneUtils.dial("13800000000");
    }

    /**
     * Opens the same activity as goFenSi, with 0 as the first argument where goFenSi passes 1.
     */
    @OnClick(R.id.mine_fragment_user_attention)
    void goAttention() {
        SocialContactActivity.launch(getContext(), 0, 0L);
    }
    @OnClick(R.id.ll_collection)
    void goCollection() {
        CollectionActivity.start(getActivity());
    }
    /**
     * Opens CategoriesActivity with a hard-coded title and fixed arguments.
     */
    @OnClick(R.id.ll_enterprise)
    void goEnterprise() {
        CategoriesActivity.start(getActivity(),0,"我的企业",4);
    }

    @OnClick(R.id.mine_fragment_user_fen_si)
    void goFenSi() {
        SocialContactActivity.launch(getContext(), 1, 0L);
    }

    /**
     * Opens the same activity as goObserve, with type 1 where goObserve passes 0.
     */
    @OnClick(R.id.mine_fragment_user_identify)
    void goIdentifies() {
        MyPostedIdentificationActivity.startWithType(getContext(), 1);
    }

    @OnClick(R.id.mine_fragment_user_observe)
    void goObserve() {
        MyPostedIdentificationActivity.startWithType(getContext(), 0);
    }

    @OnClick(R.id.mine_fragment_history)
    void goToHistory() {

        HistoryActivity.start(context);
        MobclickAgent.onEvent(getActivity(), "side_item_history");
    }
    /**
     * Opens the published-products list only for real-name users; other users get an alert whose
     * confirm action opens real-name verification.
     */
    @OnClick(R.id.ll_commodity_publish)
    void goToMyPublishProduct() {
        if (AccountCenter.getInstance().isRealNamed()) {
            MyPublishProductActivity.start(getContext());
        } else {
            DialogUtils.showAlertFragment("当前未实名",
                    "未实名用户无法查看发布商品，是否前往实名",
                    this::openRealNameAuth);
        }
    }

    @OnClick(R.id.ll_purchase_orderform)
    void goToMyPurchaseOrderForm() {
        OrderFormMainActivity.start(getContext(), false);
    }

    @OnClick(R.id.mine_fragment_my_product_setting)
    void goToMyPurchaseSetting() {
        TransactionSettingActivity.start(getContext());
    }

    /**
     * Same real-name gate as goToMyPublishProduct, for the sell orders (true) rather than the
     * purchase orders (false).
     */
    @OnClick(R.id.ll_sell_orderform)
    void goToMySellOrderForm() {
        if (AccountCenter.getInstance().isRealNamed()) {
            OrderFormMainActivity.start(getContext(), true);
        } else {
            DialogUtils.showAlertFragment("当前未实名",
                    "未实名用户无法查看卖出商品，是否前往实名",
                    this::openRealNameAuthForSell);
        }
    }
    @OnClick(R.id.mine_fragment_user_clue_bar)
    void goToSearchDiary() {
        RecommendSearchActivity.startForUser(getContext(), AccountCenter.getInstance().getUserId());
    }

    @OnClick(R.id.mine_fragment_my_setting)
    void goToSetting() {
      SettingActivity.start(getContext());

    }
    @OnClick({R.id.ll_my_personalc_enter, R.id.mine_fragment_head_cd})
    void goToUserCenter() {
        UserCenterActivity.start(getContext());
    }

    @OnClick(R.id.mine_fragment_activity_my_baike)
    void gotoMyBaike() {
          Intent intent = new Intent(context, MyBaikeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.mine_fragment_my_information)
    void gotoMyInfofmation() {
        Intent intent = new Intent(context, NotificationCenterActivity.class);

        startActivity(intent);
    }
    @OnClick(R.id.mine_fragment_activity_my_pic)
    void gotoMyPic() {
        Intent intent = new Intent(context, MyPicActivity.class);
        startActivity(intent);
    }

    /**
     * An empty token starts the login flow instead of opening the personal-info page.
     */
    void gotoPersonaInfoActivity() {
        if (TextUtils.isEmpty(AccountCenter.getInstance().getToken())) {
          AccountCenter.getInstance().login();
        } else {
          PersonalInfoActivity.start14(getContext());
            MobclickAgent.onEvent(getContext(), "side_item_personal");
        }
    }
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Registration here is paired with unregistration in onDestroyView, so events are received
     * only while the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_v2,container,false);
        unbinder = ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView()  {
        super.onDestroyView();

        if (unbinder != null)
        unbinder.unbind();
        // The isRegistered check keeps unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NotificationCenterEvent event)
    {
        updateNotifyDot(event);
    }
    /**
     * A positive notification id shows the information marker; zero or a negative id hides it.
     */
    public void updateNotifyDot(NotificationCenterEvent event)
    {
        boolean hasEffectiveData = event.notificationId > 0;
        cdInformation.setVisibility(hasEffectiveData ? View.VISIBLE : View.GONE);
    }
    /**
     * A logout event finishes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(SettingLoginOut loginOut){
        getActivity().finish();
    }

    /**
     * Runs on every return to the page, so the header and counters are refreshed each time it
     * becomes visible. The cast assumes the host is MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserDetail(false);
        loadProductCounts();
        ((MainActivity) getActivity()).fetchFollowerViewed();
    }

    /**
     * Fragments and listeners are built here, after onCreateView has bound the views that they
     * use.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initFragments();
        setupListeners();
    }

    /**
     * With the "default" sentinel, tapping the avatar goes to the personal-info page or to login.
     * Otherwise the viewer opens only when a URL is stored and the view actually shows an image.
     * The picture list holds a single entry, whose source URL falls back to the header URL when
     * largeAvatarUrl is empty, and every entry is marked as selected.
     */
    @OnClick(R.id.mine_fragment_head_image)
    void showUserPhoto()
    {
        if ("default".equals(headImageUrl))
        {
            gotoPersonaInfoActivity();
        }
        else
        {
            if (!TextUtils.isEmpty(headImageUrl) && !ImageUtils.isImageEmpty(mineFragmentHeadImage))
            {
                PictureInfo pictureInfo = new PictureInfo();
                pictureInfo.setLargeUrl(headImageUrl);
                pictureInfo.setSourceUrl(TextUtils.isEmpty(largeAvatarUrl) ? headImageUrl : largeAvatarUrl);
                ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithType(
                        Collections.singletonList(pictureInfo),
                        PhotoUtil.buildViewInfo(mineFragmentHeadImage), PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
                if (pictureBeans != null)
                    for (int i = 0; i < pictureBeans.size(); i++)
                    {
                        pictureBeans.get(i).setSelected(true);
                    }
                ShowPhotoVideoActivity.startWithTarget(context, pictureBeans, -1, -1);
            }
        }
    }
    /**
     * Loads the first diary page once, and only if the diary tab is current at the time of the
     * call; the flag is cleared first, so later calls do nothing.
     */
    public void refreshDiaries()
    {
        if (currentTabIndex == 0 && diaryFragment != null && diaryRefreshPending){
            diaryRefreshPending = false;
            diaryFragment.loadPage(0);
        }
    }
    // mode 0 slides the category panel in, any other mode slides it out
    class CategoryAnimation extends Animation
    {

        /**
         * Mode 0 moves the panel from −height to 0: with a height of 200, an interpolated time of
         * 0.25 gives −150. Other modes move it from 0 to −height and set the container to GONE
         * when time reaches 1.0.
         */
        public CategoryAnimation(int mode)
        {
            this.mode = mode;
        }

        private int mode;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            if (mode == 0)
            {
                if (interpolatedTime == 0)
                {
                    llCategory.setVisibility(View.VISIBLE);
                }
                ViewCompat.setTranslationY(llCategoryReal, -categoryPanelHeight * (1 - interpolatedTime));
            }
            else
            {
                ViewCompat.setTranslationY(llCategoryReal, -categoryPanelHeight * interpolatedTime);
                if (interpolatedTime == 1.0f)
                {
                    llCategory.setVisibility(View.GONE);
                }
            }
        }
    }
}

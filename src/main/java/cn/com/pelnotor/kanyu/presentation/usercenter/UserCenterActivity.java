/*
 * Shows the user center: score, coin and identification totals, privilege previews and two
 * leaderboard tabs. onCreate() builds the tabs first and then sends two independent requests, one
 * per key. Each response fills its half of the header, disables privilege views, passes the data
 * to the matching leaderboard fragment and merges that half into the shared userCenter object. The
 * click handlers read from that object, so a tap before the responses arrive passes the values of
 * an empty UserCenter.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.ActivityUserCenterBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity2;
import cn.com.pelnotor.kanyu.presentation.user.LeaderboardFragment;
import cn.com.pelnotor.kanyu.presentation.user.UserFragment;
import cn.com.pelnotor.kanyu.presentation.user.UserHistoryActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserCenter;
import zenvavik.service.Services;

public class UserCenterActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener {

    /**
     * Keys sent to both getUserCenter and LeaderboardFragment.newInstance. loadUserCenter's
     * callback also compares against KEY_SCORE to decide which half a response fills.
     */
    private static final String KEY_SCORE = "score";
    private static final String KEY_IDENTIFY = "identify";

    private ActivityUserCenterBinding binding;

    private LeaderboardFragment scoreFragment;
    private LeaderboardFragment identifyFragment;
    private TabAdapter tabAdapter;

    /**
     * Also sets the tab count and the offscreen page limit. Its order must match leaderboards:
     * score first, identify second.
     */
    private String[] tabTitles = new String[]{"积分排行榜", "鉴定排行榜"};
    private List<LeaderboardFragment> leaderboards;

    /**
     * Starts empty and is filled piece by piece, by setScoresClass and setIdentifyClass, as each
     * response arrives.
     */
    private UserCenter userCenter = new UserCenter();

    public static void start(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    public static UserFragment newUserFragment() {
        return new UserFragment();
    }

    private void showIdentify(UserCenter userCenter) {
        binding.userCenterMedalNumber.setText(userCenter.getIdentifies() == 0 ? "0" : userCenter.getIdentifies() + "");

        // A null medal name hides the label and name with INVISIBLE rather than GONE, so they keep
        // their space and the header does not shift.
        if (userCenter.getMedalName() == null) {
            binding.userCenterMedalLabel.setVisibility(View.INVISIBLE);
            binding.userCenterMedalName.setVisibility(View.INVISIBLE);
        } else {
            binding.userCenterMedalLabel.setVisibility(View.VISIBLE);
            binding.userCenterMedalName.setVisibility(View.VISIBLE);

            UserUtils.setHonorMedal(binding.userCenterMedalLabel, userCenter.getMedalLevel());
            binding.userCenterMedalName.setText(userCenter.getMedalName());
        }

        updateIdentifyPrivileges(userCenter.getMedalLevel());
        // identifyFragment is set in initTabs before any request starts, and TabAdapter may later
        // replace it with the instance the pager actually shows.
        identifyFragment.bindUserCenter(userCenter);
    }

    /**
     * Same mapping as MedalPrivilegeActivity.updatePrivileges: a medal level of 3 or 4 disables
     * qunzu and jianding, 0 or 1 disables all four, and 7 or above changes nothing. Views are only
     * disabled here and never enabled again.
     */
    private void updateIdentifyPrivileges(int medalLevel) {
        // Cases fall through on purpose: a lower level also disables every privilege above it.
        switch (medalLevel) {
            case 0:
            case 1:
                binding.leibieIv.setEnabled(false);
                binding.leibieTv.setEnabled(false);
            case 2:
                binding.mourenIv.setEnabled(false);
                binding.mourenTv.setEnabled(false);
            case 3:
            case 4:
                binding.qunzuIv.setEnabled(false);
                binding.qunzuTv.setEnabled(false);
            case 5:
            case 6:
                binding.jiandingIv.setEnabled(false);
                binding.jiandingTv.setEnabled(false);
        }
    }

    private void showScore(UserCenter userCenter) {
        UserUtils.setLevelBadge(binding.userCenterScoreLabel, userCenter.getScoreName(), userCenter.getScoreLevel());
        // Zero is written as the literal "0", and any other value, for scores and coins alike,
        // goes through truncateOneDecimal.
        binding.userCenterScoreNumber.setText(userCenter.getScores() == 0 ? "0" : DecimalFormatUtils.truncateOneDecimal(userCenter.getScores()));
        binding.userCenterCoinNumber.setText(userCenter.getCoins() == 0 ? "0" : DecimalFormatUtils.truncateOneDecimal(userCenter.getCoins()));

        updateScorePrivileges(userCenter.getScoreLevel());
        scoreFragment.bindScoreUserCenter(userCenter);
    }

    /**
     * Same tiering as ScorePrivilegeActivity: levels 0 to 3 give tier 0, 4 to 6 give tier 1, and
     * so on. This switch has no shibie case, so a tier of 4 or above disables nothing.
     */
    private void updateScorePrivileges(int scoreLevel) {
        int scoreIndex;

        if(scoreLevel == 0 || scoreLevel == 1) {
            scoreIndex = 0;
        } else {
            scoreIndex = (scoreLevel - 1) / 3;
        }

        // Cases fall through on purpose: a lower tier also disables every privilege above it.
        switch (scoreIndex) {
            case 0:
                binding.baikeIv.setEnabled(false);
                binding.baikeTv.setEnabled(false);
            case 1:
                binding.xinzengIv.setEnabled(false);
                binding.xinzengTv.setEnabled(false);
            case 2:
                binding.yuantuIv.setEnabled(false);
                binding.yuantuTv.setEnabled(false);
            case 3:
                binding.dituIv.setEnabled(false);
                binding.dituTv.setEnabled(false);
        }
    }

    /**
     * The two requests are independent, and their responses may arrive in either order. The
     * captured key, not the order of arrival, decides which half of the header and of userCenter
     * is updated.
     */
    private void loadUserCenter(final String key) {
        Services.userService.getUserCenter(key).enqueue(
                new ListenerCallback<Response<UserCenter>>() {
                    @Override
                    public void onResponse(Response<UserCenter> result) {
                        if (KEY_SCORE.equals(key)) {
                            showScore(result.getPayload());
                            userCenter.setScoresClass(result.getPayload());
                        } else {
                            showIdentify(result.getPayload());
                            userCenter.setIdentifyClass(result.getPayload());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) { NetWorkErrorUtils.handleError(e); }
                });
    }

    /**
     * Fragment order must match tabTitles: index 0 is the score board and index 1 the identify
     * board, which TabAdapter.instantiateItem also assumes.
     */
    private void initTabs() {
        leaderboards = new ArrayList<>();
        scoreFragment = LeaderboardFragment.newInstance(KEY_SCORE);
        identifyFragment = LeaderboardFragment.newInstance(KEY_IDENTIFY);
        leaderboards.add(scoreFragment);
        leaderboards.add(identifyFragment);
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        binding.userCenterViewpage.setAdapter(tabAdapter);
        binding.userCenterViewpage.setCurrentItem(0, false);
        // A limit equal to the tab count keeps both pages alive, so swiping never destroys the
        // other leaderboard.
        binding.userCenterViewpage.setOffscreenPageLimit(tabTitles.length);
        binding.userCenterViewpage.addOnPageChangeListener(this);
        // The tab labels come from TabAdapter.getPageTitle.
        binding.userCenterTabLayout.setupWithViewPager(binding.userCenterViewpage);
    }

    private void bindClickListeners() {
        binding.scorePrivilegeMore.setOnClickListener(view -> onScorePrivilegeClick(view));
        binding.medalPrivilegeMore.setOnClickListener(view -> onMedalPrivilegeClick(view));
        binding.userCenterScoreDetails.setOnClickListener(view -> onScoreHistoryClick(view));
        binding.userCenterMedalDetails.setOnClickListener(view -> onIdentifyHistoryClick(view));
        binding.userCenterCoinDetails.setOnClickListener(view -> onCoinHistoryClick(view));
        binding.userCenterShut.setOnClickListener(view -> onCloseClick(view));
    }

    private void onScorePrivilegeClick(View view) {
        // Reads the level from userCenter, so a tap before the score response arrives passes
        // whatever a new UserCenter holds.
        ScorePrivilegeActivity.start(this, userCenter.getScoreLevel());
    }

    private void onMedalPrivilegeClick(View view) {
        MedalPrivilegeActivity.start(this, userCenter.getMedalLevel());
    }

    private void onScoreHistoryClick(View view) {
        UserHistoryActivity.startScoreHistory(this);
    }

    private void onIdentifyHistoryClick(View view) {
        UserHistoryActivity.startIdentifyHistory(this);
    }

    private void onCoinHistoryClick(View view) {
        // The coin total passed here is also only filled once the score response has been merged
        // into userCenter.
        UserHistoryActivity.startCoinHistory(this, userCenter.getCoins());
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initTabs must run before the two loads, because both callbacks dereference scoreFragment
        // and identifyFragment.
        initTabs();
        loadUserCenter(KEY_SCORE);
        loadUserCenter(KEY_IDENTIFY);
        bindClickListeners();
    }

    /**
     * Registered as the page listener in initTabs, but all three callbacks are empty.
     */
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

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initTabs. The pager calls this only when it has no
            // restored fragment for the position.
            return leaderboards.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * After recreation, the pager can return fragments restored from saved state instead of
         * the ones built in initTabs. Storing the returned instance keeps leaderboards,
         * scoreFragment and identifyFragment pointing at the attached fragments that the load
         * callbacks update. Position 0 is treated as score and any other position as identify.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LeaderboardFragment fragment = (LeaderboardFragment) super.instantiateItem(container, position);
            leaderboards.set(position, fragment);
            if (position == 0) {
                scoreFragment = fragment;
            } else {
                identifyFragment = fragment;
            }
            return fragment;
        }
    }
}

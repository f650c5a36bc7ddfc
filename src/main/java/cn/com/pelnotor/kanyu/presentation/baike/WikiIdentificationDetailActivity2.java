/*
 * Shows a swipeable pager of identification photos for one plant, with a caption panel and a
 * view/comment/vote bar. The request is keyed by plant name and creation time instead of a
 * passed-in WikiEdit2. start passes the plant name, the Latin name and the creation time; onCreate
 * reads them and requests the NeedIdentify list. On success, setupIdentifications takes the vote
 * bar data from the first item, binds the caption for imageIndex and passes the photo URLs to the
 * pager. imageIndex follows page selection and decides which item the report action targets.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityWikiIdentificationDetailBinding;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.LocalImageFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.ThumbsListActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;

import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.NeedIdentify;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class WikiIdentificationDetailActivity2 extends TitledActivityV2 implements ViewPager.OnPageChangeListener,
        ShowPhotoCallBack {
    public static final String EXTRA_PLANT_NAME = "plant_name";
    public static final String EXTRA_PLANT_NAME_LT = "plant_name_lt";
    /**
     * Private, so only start sets it; onCreate falls back to 0 when it is absent.
     */
    private static final String EXTRA_CREATE_TIME = "create_time";
    private ActivityWikiIdentificationDetailBinding binding;
    private String plantName;
    private String plantNameLt;
    /**
     * Boxed from the long extra and sent with plantName in the detail request.
     */
    private Long createTime;
    private List<NeedIdentify> identifications;
    /**
     * Never read from the intent in this class, so it starts at 0 and then tracks the pager.
     */
    private int imageIndex;
    private PagerAdapter pagerAdapter;
    /**
     * Null until a load succeeds. voteUp ignores taps while it is null and updates it after a
     * successful vote.
     */
    private Vote vote;

    /**
     * Login comes first, then a loaded vote must exist. An already-voted state opens
     * ThumbsListActivity for the plant instead of sending a second vote. The vote is sent for
     * plantName from the intent.
     */
    private void voteUp() {
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        if (null == vote) {
            return;
        }
        if (vote.isVoted()) {
            ThumbsListActivity.startByPlant(this, plantName, 4);
            return;
        }
        binding.likeButton.like();
        Services.wikiService.wikiVoteUp(plantName)
                .enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        vote.setVoted(true);
                        // The total is raised locally rather than reloaded, e.g. 7 becomes 8, and
                        // shown through NumFormatUtils.
                        vote.setTotalPoints(vote.getTotalPoints() + 1);
                        binding.baikeVoteCount.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));
                        binding.baikeVoteCount.setSelected(true);
                        binding.likeButton.setVote(true);
                        User user = new User();
                        user.setId(AccountCenter.getInstance().getUserId());
                        user.setNickname(UserUtils.getNickname());
                        user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                        // Shows any server-supplied text in the response extra as a toast.
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        NetWorkErrorUtils.handleError(e);
                    }
                });
    }

    /**
     * Also used as the reload handler of the load state view. A null or empty payload returns
     * without changing the state; a failure shows the error state and message, from which the user
     * can retry.
     */
    private void loadIdentification() {

        Services.wikiService.getIdentificationDetail(plantName, createTime)
                .enqueue(new ListenerCallback<Response<List<NeedIdentify>>>() {
                    @Override
                    public void onResponse(Response<List<NeedIdentify>> response) {
                        List<NeedIdentify> payload = response.getPayload();
                        identifications = payload;
                        if (identifications == null || identifications.isEmpty()) {
                            return;
                        }
                        setupIdentifications();
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        binding.contributingLoadStateView.setState(LoadStateView.TYPE.ERROR);
                        binding.contributingLoadStateView
                                .setErrorTip(NetWorkErrorUtils.getErrorMessage(e));
                    }
                });

    }

    private void bindClickListeners() {
        binding.titleBack.setOnClickListener(WikiIdentificationDetailActivity2.this::onBackClick);
        binding.titleDetailMenu.setOnClickListener(WikiIdentificationDetailActivity2.this::onMoreClick);
        binding.baikeCommentCountContainer.setOnClickListener(WikiIdentificationDetailActivity2.this::onCommentClick);
        // Debouncing keeps rapid taps from sending several vote requests.
        ClickUtils.applySingleDebouncing(binding.baikeVoteCountContainer,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voteUp();
                    }
                });
        binding.contributingPlantLayout.setOnClickListener(WikiIdentificationDetailActivity2.this::onDetailClick);
        // A retry from the error state repeats the request with the same name and creation time.
        binding.contributingLoadStateView.setOnReloadListener(WikiIdentificationDetailActivity2.this::loadIdentification);
    }

    private void bindUser(NeedIdentify.UserInfo userInfo) {
        UserUtils.loadAvatarAndUserId(binding.contributingUserAvatar,
                userInfo.getAvatar(), userInfo.getUserId());
        UserUtils.bindNicknameAndUserId(binding.contributingUserName,
                userInfo.getNickname(), userInfo.getUserId());
    }

    /**
     * Reached only with a non-empty list, and sets the load state view to NONE. Vote data comes
     * from the first item alone. imageIndex is not clamped here; it is 0 unless a page was
     * selected earlier. URLs are collected in list order, so pager positions match list indexes.
     */
    private void setupIdentifications() {
        binding.contributingLoadStateView.setState(LoadStateView.TYPE.NONE);

        if (identifications != null && !identifications.isEmpty()) {
            Vote voteInfo = identifications.get(0).getVoteInfo();
            bindVoteInfo(voteInfo);
        }

        bindIdentification(imageIndex);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < identifications.size(); i++) {
            urls.add(identifications.get(i).getPictureInfo().getSourceUrl());
        }
        setupViewPager(urls);

    }

    /**
     * Each page is a LocalImageFragment for its URL. The start page is set before the listener is
     * registered, so it does not trigger onPageSelected; setupIdentifications has already bound
     * that caption.
     */
    private void setupViewPager(List<String> urls) {
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return LocalImageFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }
        };
        binding.showPhotosViewpage.setAdapter(pagerAdapter);

        binding.showPhotosViewpage.setCurrentItem(imageIndex);
        binding.showPhotosViewpage.setOnPageChangeListener(this);
    }


    private void onBackClick(View v) {
        finish();
    }

    private void onMoreClick(View v) {
        showReportMenu();
    }

    private void onCommentClick(View v) {
        BaikeCommentActivity.start(this, plantName);
    }

    /**
     * Tapping the plant name area opens BaikeDetailActivity for the same plant name.
     */
    private void onDetailClick(View v) {
        BaikeDetailActivity.start(this, plantName);
    }

    /**
     * The single menu item makes position irrelevant; the reported item is the one at imageIndex.
     */
    private void onReportSelected(AdapterView<?> parent, View view, int position, long id) {
        NeedIdentify gallery = identifications.get(imageIndex);
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        //设置类型
        RemoteModule.openReport(this, 13, gallery.getId());
    }

    /**
     * plantNameLt may be null; captions then rely on each item's own Latin name.
     */
    public static void start(Context c, String plantName, String plantNameLt, long createTime) {
        Intent i = new Intent(c, WikiIdentificationDetailActivity2.class);
        i.putExtra(EXTRA_PLANT_NAME, plantName);
        i.putExtra(EXTRA_PLANT_NAME_LT, plantNameLt);
        i.putExtra(EXTRA_CREATE_TIME, createTime);
        c.startActivity(i);
    }

    /**
     * Does nothing until items have loaded, so the report handler always has an item at
     * imageIndex.
     */
    private void showReportMenu() {
        if (identifications == null || identifications.size() == 0) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.report));

        DialogUtils.showBottomSelectDialog(this, items, (parent, view, position, id) -> {
            onReportSelected(parent, view, position, id);
        });
    }

    /**
     * The plant name always comes from the intent. The Latin name uses the item's own, else the
     * intent's, else the view keeps its earlier text. The tip is one-based, e.g. index 2 of 4
     * gives "3/4".
     */
    private void bindIdentification(int index) {
        NeedIdentify item = identifications.get(index);
        String tip = String.format("%d/%d", index + 1, identifications.size());

        binding.contributingPlantName.setText(plantName);
        if (TextUtils.isEmpty(item.getNameLt())) {
            if (!TextUtils.isEmpty(plantNameLt)) {
                binding.contributingPlantLt.setText("(" + plantNameLt + ")");
            }
        } else {
            binding.contributingPlantLt.setText("(" + item.getNameLt() + ")");
        }
        binding.contributingDescription.setText(tip + (StringUtils.isEmpty(item.getDescription())
                ? "" : " " + item.getDescription()));
        binding.contributingTime.setText(String.format(getString(R.string.baike_shoot_time),
                TimeFormatUtils.formatTime(item.getCreationTime())));
        binding.imageIndex.setText(tip);

        bindUser(item.getUserInfo());

    }

    /**
     * Stores the vote so voteUp can act on it. Null shows zeros and an unselected like state;
     * otherwise the raw counts from the vote are shown.
     */
    private void bindVoteInfo(Vote vote) {
        this.vote = vote;
        if (vote == null) {
            binding.baikeSeeCount.setText(String.valueOf(0));
            binding.baikeCommentCount.setText(String.valueOf(0));
            binding.baikeVoteCount.setText(String.valueOf(0));
            binding.likeButton.setVote(false);
            binding.baikeVoteCount.setSelected(false);
        } else {
            binding.baikeSeeCount.setText(String.valueOf(vote.getViewCount()));
            binding.baikeCommentCount.setText(String.valueOf(vote.getTotalCommentsNum()));
            binding.likeButton.setVote(vote.isVoted());
            binding.baikeVoteCount.setSelected(vote.isVoted());
            binding.baikeVoteCount.setText(String.valueOf(vote.getTotalPoints()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is set before loadIdentification so its callbacks can write to the views. No
        // vote binding happens here; the bar is filled only when a load succeeds.
        binding = ActivityWikiIdentificationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("如何鉴别");
        setTitleBarVisible(false);

        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        plantNameLt = getIntent().getStringExtra(EXTRA_PLANT_NAME_LT);
        createTime = getIntent().getLongExtra(EXTRA_CREATE_TIME, 0);
        loadIdentification();
        bindClickListeners();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps imageIndex in step with the pager for the report action, and rebinds the caption only
     * for positions inside the list.
     */
    @Override
    public void onPageSelected(int position) {
        imageIndex = position;
        if (identifications != null && identifications.size() > position) {
            bindIdentification(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hides or shows the bottom panel and title bar together, keyed on the bottom panel's
     * visibility.
     */
    @Override
    public void onPhotoClick(View view) {
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowStateChanged(boolean isFullScreen, boolean isFullScreenNoStatusBar) {

    }
}

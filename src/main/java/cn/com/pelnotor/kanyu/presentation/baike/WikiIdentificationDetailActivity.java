/*
 * Shows a swipeable pager of contributed photos for one plant, with a caption panel for the
 * current photo and a view/comment/vote bar. start puts the plant name, a starting photo index and
 * a WikiEdit2 into the intent. onCreate reads them, fills the vote bar from that WikiEdit2 and
 * requests the photo list by plant name. When the list arrives, setupGalleries binds the caption
 * for the clamped start index and passes the photo URLs to the pager. The imageIndex field is
 * shared state: page selection updates it, and the report action reads it to choose which photo is
 * reported.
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

import zenvavik.bean.ContributingGallery;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.post.WikiEdit2;
import zenvavik.service.Services;

public class WikiIdentificationDetailActivity extends TitledActivityV2 implements ViewPager.OnPageChangeListener,
        ShowPhotoCallBack {

    /**
     * Intent extra keys written by start and read in onCreate; EXTRA_WIKI_EDIT carries the
     * WikiEdit2 that backs the vote bar.
     */
    public static final String EXTRA_PLANT_NAME = "plant_name";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_WIKI_EDIT = "wiki_edit";
    private String plantName;
    /**
     * Null until loadDetail gets a response, and it may stay null or empty after one, so every
     * reader checks it first or runs only after setupGalleries.
     */
    private List<ContributingGallery> galleries;
    /**
     * Starts from the intent extra (default 0), is clamped to the list size once photos load, and
     * afterwards follows the pager.
     */
    private int imageIndex;
    private PagerAdapter pagerAdapter;
    private WikiEdit2 wikiEdit;
    private ActivityWikiIdentificationDetailBinding binding;

    /**
     * Shows the login dialog when the stored login flag is off. Taps do nothing until wikiEdit has
     * a voted flag. If the flag is already true, the tap opens ThumbsListActivity for this plant
     * instead of voting again.
     */
    private void voteUp() {
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        if (null == wikiEdit || wikiEdit.getVoted() == null) {
            return;
        }
        if (wikiEdit.getVoted() != null && wikiEdit.getVoted()) {
            ThumbsListActivity.startByPlant(this, plantName, 4);
            return;
        }
        // likeButton.like() runs before the request is sent; the stored count, the selected state
        // and the vote flag change only in onResponse.
        binding.likeButton.like();
        // The vote is sent for the standard name from the WikiEdit2 base info, not for plantName.
        Services.wikiService.wikiVoteUp(wikiEdit.getBaseInfo().getNameStd())
                .enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        wikiEdit.setVoted(true);
                        // The count is raised locally rather than reloaded, e.g. 41 becomes 42. It
                        // is formatted with NumFormatUtils, while bindVoteInfo shows the raw
                        // number.
                        wikiEdit.setVoteCount(wikiEdit.getVoteCount() + 1);
                        binding.baikeVoteCount.setText(NumFormatUtils.formatLong(wikiEdit.getVoteCount()));
                        binding.baikeVoteCount.setSelected(true);
                        binding.likeButton.setVote(true);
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
     * Requests the contributed photos for plantName. A null or empty payload returns without
     * touching the load state view; only a failure switches it to the error state, with a message
     * from NetWorkErrorUtils.
     */
    private void loadDetail() {

        Services.wikiService.getWikiIdentificationDetail(plantName)
                .enqueue(new ListenerCallback<Response<List<ContributingGallery>>>() {
                    @Override
                    public void onResponse(Response<List<ContributingGallery>> response) {
                        List<ContributingGallery> payload = response.getPayload();
                        galleries = payload;
                        if (galleries == null || galleries.size() == 0) {
                            return;
                        }
                        setupGalleries();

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
        binding.titleBack.setOnClickListener(WikiIdentificationDetailActivity.this::onBackClick);
        binding.titleDetailMenu.setOnClickListener(WikiIdentificationDetailActivity.this::onMoreClick);
        binding.baikeCommentCountContainer.setOnClickListener(WikiIdentificationDetailActivity.this::onCommentClick);
        // Single-click debouncing keeps rapid taps from sending several vote requests.
        ClickUtils.applySingleDebouncing(binding.baikeVoteCountContainer,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voteUp();
                    }
                });
    }

    private void bindUser(UserDetailInfo userInfo) {
        UserUtils.loadAvatarAndUserId(binding.contributingUserAvatar,
                userInfo.getAvatar(), userInfo.getId());
        UserUtils.bindNicknameAndUserId(binding.contributingUserName,
                userInfo.getNickname(), userInfo.getId());
    }

    /**
     * Called only with a non-empty list. Clamps the start index to the last photo, e.g. index 5
     * with 3 photos becomes 2, then binds that caption. It collects the source URLs in list order,
     * so pager positions match list indexes.
     */
    private void setupGalleries() {
        binding.contributingLoadStateView.setVisibility(View.GONE);
        imageIndex = Math.min(imageIndex, galleries.size() - 1);
        bindGallery(imageIndex);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < galleries.size(); i++) {
            urls.add(galleries.get(i).getPictureInfo().getSourceUrl());
        }
        setupViewPager(urls);

    }

    /**
     * Each page is a LocalImageFragment built from its URL. The start page is set before this
     * activity registers as page listener, so that jump never reaches onPageSelected;
     * setupGalleries has already bound its caption.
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
     * There is only one menu item, so position is ignored. The reported photo is the one at
     * imageIndex.
     */
    private void onReportSelected(AdapterView<?> parent, View view, int position, long id) {
        ContributingGallery gallery = galleries.get(imageIndex);
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        //设置类型
        RemoteModule.openReport(this, 13, gallery.getId());
    }

    /**
     * wiki may be null, in which case bindVoteInfo shows zeros.
     */
    public static void start(Context c, int imageIndex, String plantName, WikiEdit2 wiki) {
        Intent i = new Intent(c, WikiIdentificationDetailActivity.class);
        i.putExtra(EXTRA_IMAGE_INDEX, imageIndex);
        i.putExtra(EXTRA_PLANT_NAME, plantName);
        i.putExtra(EXTRA_WIKI_EDIT, wiki);
        c.startActivity(i);
    }

    /**
     * Does nothing until photos have loaded, so the report handler always has a photo at
     * imageIndex.
     */
    private void showReportMenu() {
        if (galleries == null || galleries.size() == 0) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.report));

        DialogUtils.showBottomSelectDialog(this, items, (parent, view, position, id) -> {
            onReportSelected(parent, view, position, id);
        });
    }

    /**
     * The counter tip is one-based, e.g. index 1 of 5 photos gives "2/5". It is shown in the
     * imageIndex view and in front of the description.
     */
    private void bindGallery(int index) {
        ContributingGallery gallery = galleries.get(index);
        String tip = String.format("%d/%d", index + 1, galleries.size());

        binding.contributingPlantName.setText(gallery.getPlantName());
        // The Latin name falls back from the photo to the WikiEdit2 and then to its base info,
        // wrapped in parentheses. If all three are empty, the view keeps its previous text, which
        // may come from the photo shown before.
        if (!TextUtils.isEmpty(gallery.getNameLt())) {
            binding.contributingPlantLt.setText("(" + gallery.getNameLt() + ")");
        } else {
            if (wikiEdit != null && !TextUtils.isEmpty(wikiEdit.getNameLt())) {
                binding.contributingPlantLt.setText("(" + wikiEdit.getNameLt() + ")");
            } else {
                if (wikiEdit != null && wikiEdit.getBaseInfo() != null && !TextUtils.isEmpty(wikiEdit.getBaseInfo().getNameLt())) {
                    binding.contributingPlantLt.setText("(" + wikiEdit.getBaseInfo().getNameLt() + ")");
                }
            }
        }
        binding.contributingDescription.setText(tip + (StringUtils.isEmpty(gallery.getDescription())
                ? "" : " " + gallery.getDescription()));
        binding.contributingTime.setText(String.format(getString(R.string.baike_shoot_time),
                TimeFormatUtils.formatTime(gallery.getCreationTime())));
        binding.imageIndex.setText(tip);

        bindUser(gallery.getUserInfo());

    }

    /**
     * A missing WikiEdit2, or one with no voted flag, shows zeros and an unselected like state.
     * Otherwise the counts come straight from the WikiEdit2 as raw numbers.
     */
    private void bindVoteInfo() {

        if (null == wikiEdit || wikiEdit.getVoted() == null) {
            binding.baikeSeeCount.setText(String.valueOf(0));
            binding.baikeCommentCount.setText(String.valueOf(0));
            binding.baikeVoteCount.setText(String.valueOf(0));
            binding.likeButton.setVote(false);
            binding.baikeVoteCount.setSelected(false);
        } else {
            binding.baikeSeeCount.setText(String.valueOf(wikiEdit.getViewCount()));
            binding.baikeCommentCount.setText(String.valueOf(wikiEdit.getCommentCount()));
            binding.likeButton.setVote(wikiEdit.getVoted());
            binding.baikeVoteCount.setSelected(wikiEdit.getVoted());
            binding.baikeVoteCount.setText(String.valueOf(wikiEdit.getVoteCount()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before loadDetail, because its callbacks write to these views.
        // The vote bar is filled from the intent object without waiting for the network.
        binding = ActivityWikiIdentificationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("如何鉴别");
        setTitleBarVisible(false);

        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        wikiEdit = (WikiEdit2) getIntent().getSerializableExtra(EXTRA_WIKI_EDIT);
        imageIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        loadDetail();
        bindClickListeners();
        bindVoteInfo();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps imageIndex in step with the pager for the report action, and rebinds the caption only
     * when the position lies inside the list.
     */
    @Override
    public void onPageSelected(int position) {
        imageIndex = position;
        if (galleries != null && galleries.size() > position) {
            bindGallery(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hides or shows the bottom panel and title bar together, using the bottom panel's visibility
     * as the current state.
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

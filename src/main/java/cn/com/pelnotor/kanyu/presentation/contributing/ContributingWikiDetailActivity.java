package cn.com.pelnotor.kanyu.presentation.contributing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.databinding.ActivityContributingDetailBinding;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.LocalImageFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.ThumbsListActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.blankj.utilcode.util.ClickUtils;

import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.PlantPhoto;
import zenvavik.bean.WikiVote;
import zenvavik.service.Services;

/**
 * 贡献图库详情
 */
public class ContributingWikiDetailActivity extends TitledActivityV2 implements
        ViewPager.OnPageChangeListener,
        ShowPhotoCallBack {
    //植物名
    public static final String EXTRA_PLANT_NAME = "plant_name";
    //植物拉丁名
    public static final String EXTRA_PLANT_NAME_LT = "plant_name_lt";
    //时间戳
    public static final String EXTRA_CREATION_TIME = "creation_time";
    //贡献图库标识
    public static final String EXTRA_PICTURE_BATCH_ID = "picture_batch_id";
    /**
     * Stays null until getContributingVote succeeds; refreshVoteStats and onVoteClick do nothing
     * while it is null.
     */
    private WikiVote vote;
    private PlantPhoto curPhoto;
    private ActivityContributingDetailBinding binding;
    private String plantName;
    private String enWiki;
    /**
     * Both values default to 0 when the Intent lacks the extra; they are sent as-is in the detail
     * and vote requests.
     */
    private long creationTime;
    private long pictureBatchId;
    private PagerAdapter pagerAdapter;
    /**
     * Null until the detail request succeeds; index i matches pager position i.
     */
    private List<PlantPhoto> photos;

    /**
     * Requests page 0 with a page size of 10, so at most ten photos of the batch are shown; no
     * further pages are fetched. On success it binds the photos and then requests the vote stats
     * again.
     */
    private void loadPhotos() {
        Services.wikiService.getContributingWikiDetail(
                plantName,
                creationTime,
                pictureBatchId,
                0, 10).enqueue(new ListenerCallback<Response<Page<PlantPhoto>>>() {

            @Override
            public void onResponse(Response<Page<PlantPhoto>> response) {
                Page<PlantPhoto> page = response.getPayload();
                photos = page.getList();
                bindPhotoInfo();
                loadVote();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // The load state view switches to its error state with a message derived from the
                // error, and stays visible because bindPhotoInfo never ran.
                binding.contributingLoadStateView.showState(LoadStateView
                        .TYPE.ERROR);
                binding.contributingLoadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(error));
            }
        });
    }

    private void loadVote() {
        Services.wikiService.getContributingVote(pictureBatchId).enqueue(
                new ListenerCallback<Response<WikiVote>>() {
                    @Override
                    public void onResponse(Response<WikiVote> response) {
                        vote = response.getPayload();
                        refreshVoteStats();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // On failure, vote keeps its previous value, which may still be null.
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    private void bindListeners() {
        binding.titleBack.setOnClickListener(v -> {

            onBackClick(v);
        });
        binding.titleDetailMenu.setOnClickListener(v -> {
            onMoreClick(v);
        });
        // Debouncing makes rapid repeated taps on the vote area call onVoteClick only once, so the
        // upvote request is not sent several times.
        ClickUtils.applySingleDebouncing(binding.baikeVoteCountContainer,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVoteClick();
                    }
                });
        binding.baikeCommentCountContainer.setOnClickListener(v -> {

            onCommentClick(v);
        });
        // Both the plant name and the Latin name open the encyclopedia page for the same
        // plantName.
        binding.contributingPlantName.setOnClickListener(v -> {

            onPlantNameClick(v);
        });
        binding.contributingPlantNameLt.setOnClickListener(v -> {

            onBaikeLinkClick(v);
        });
        binding.contributingCopyrightIv.setOnClickListener(v -> {

            onCopyrightClick(v);
        });
    }

    private void bindUser(PlantPhoto photo) {
        UserUtils.loadAvatarAndUserId(binding.contributingUserAvatar, photo.getUserAvatar(), photo.getUserId());
        UserUtils.bindNicknameAndUserId(binding.contributingUserName, photo.getUserName(), photo.getUserId());
        binding.firstAddIv.setVisibility(photo.isFirstAdd() ? View
                .VISIBLE : View.GONE);
    }

    /**
     * With no photos the method returns early, so the load state view stays visible and no pager
     * is created.
     */
    private void bindPhotoInfo() {
        if (photos == null || photos.size() == 0)
            return;
        curPhoto = photos.get(0);
        binding.contributingLoadStateView.setVisibility(View.GONE);
        binding.contributingPlantName.setText(plantName);
        binding.contributingPlantNameLt.setText(enWiki);
        binding.contributingDescription.setText(curPhoto.getDescription());
        binding.contributingTime.setText(String.format(getString(R.string
                .baike_shoot_time), TimeFormatUtils.formatTime(curPhoto.getShootTime
                ())));
        bindUser(curPhoto);
        // Original image paths are collected in list order, so pager position i shows photos[i].
        List<String> images = new ArrayList<String>();
        for (int i = 0; i < photos.size(); i++) {
            PlantPhoto photo = photos.get(i);
            images.add(photo.getOriginal_path());
        }
        binding.imageIndex.setText(String.format("%d/%d", 1, photos.size()));
        binding.contributingLocationIv.setImageResource(R.drawable.icon_baike_locl_large);
        binding.contributingShootPosition.setText(curPhoto.getShootLocation());
        // This listener is registered only here, after photos exist, because onLocationClick reads
        // curPhoto.
        binding.contributingShootPosition.setOnClickListener(v -> {

            onLocationClick(v);
        });
        bindCopyrightInfo();
        setupViewPager(images);
    }

    /**
     * FragmentStatePagerAdapter creates a LocalImageFragment per image path on demand and may
     * discard and recreate off-screen pages.
     */
    private void setupViewPager(final List<String> images) {
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return LocalImageFragment.newInstance(images.get(position));
            }

            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }
        };
        binding.showPhotosViewPager.setAdapter(pagerAdapter);
        // The activity listens for page changes so that onPageSelected keeps curPhoto in step with
        // the visible page.
        binding.showPhotosViewPager.setOnPageChangeListener(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onMoreClick(View v) {

        showReportDialog();
    }

    private void onCommentClick(View v) {
        ContributingCommentActivity.start11(this, pictureBatchId);
    }

    private void onPlantNameClick(View v) {
        BaikeDetailActivity.start(this, plantName);
    }

    private void onBaikeLinkClick(View v) {
        BaikeDetailActivity.start(this, plantName);
    }

    private void onCopyrightClick(View v) {
        if (curPhoto != null && !TextUtils.isEmpty(curPhoto.getCopyright())) {
            DialogUtils.showPopupTipDialog(this, "版权信息说明",
                    curPhoto.getCopyright()
                    , Gravity.CENTER);
        }
    }

    private void onLocationClick(View v) {
        // The map opens only when the photo has a POI.
        if (curPhoto.getPoi() != null) {
            AddressMapActivity.start(this, curPhoto.getPoi());
        }
    }

    /**
     * The report menu holds a single entry, so any selection means report. A user who is not
     * logged in gets the login dialog instead, and the report targets the photo on the current
     * pager page.
     */
    private void onReportItemClick(AdapterView<?> parent, View view, int
            position, long id) {
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        int currentPosition = binding.showPhotosViewPager.getCurrentItem();
        // This check stops a report before photos have loaded or when the pager position lies
        // outside the list.
        if (photos != null && currentPosition < photos.size()) {
            RemoteModule.openReport(this, 5,
                    photos.get(currentPosition).getId());
        }
    }

    /**
     * The fourth argument is stored under EXTRA_CREATION_TIME, which onCreate reads into
     * creationTime for the detail request. The list screen passes the photo's creation time here.
     */
    public static void start(Context context, String plantName, String enWiki, long shootTime, long pictureBatchId) {
        Intent intent = new Intent(context, ContributingWikiDetailActivity.class);
        intent.putExtra(EXTRA_PLANT_NAME, plantName);
        intent.putExtra(EXTRA_PLANT_NAME_LT, enWiki);
        intent.putExtra(EXTRA_CREATION_TIME, shootTime);
        intent.putExtra(EXTRA_PICTURE_BATCH_ID, pictureBatchId);
        context.startActivity(intent);
    }

    private void showReportDialog() {

        List<String> menu = new ArrayList<>();
        menu.add(getString(R.string.report));
        DialogUtils.showBottomSelectDialog(this, menu, (parent, view, position, id) -> {
            onReportItemClick(parent, view, position, id);
        });
    }

    /**
     * The selected state is reset and then set from isVoted, so the counter's highlight always
     * matches the server value.
     */
    private void refreshVoteStats() {

        if (vote == null)
            return;
        binding.baikeVoteCount.setSelected(false);
        binding.baikeSeeCount.setText(NumFormatUtils
                .formatLong(vote.getViewCount()));
        binding.likeButton.setVote(vote.isVoted());
        binding.baikeVoteCount.setSelected(vote.isVoted());
        binding.baikeVoteCount.setText(NumFormatUtils
                .formatLong(vote.getVoteCount()));
        binding.baikeCommentCount.setText(NumFormatUtils
                .formatLong(vote.getCommentCount()));
    }

    private void bindCopyrightInfo() {
        if (curPhoto.getCopyrightOwner() != null) {
            UserUtils.loadAvatarAndUserId(binding.contributingAvatar, curPhoto
                    .getCopyrightOwner()
                    .getAvatar(), curPhoto.getCopyrightOwner
                    ().getUserId());
            UserUtils.bindNicknameAndUserId(binding.contributingOwner, curPhoto
                    .getCopyrightOwner().getUserName(), curPhoto
                    .getCopyrightOwner().getUserId());
        } else if (curPhoto.getOwner() != 0 && curPhoto
                .getOwnerNickName() != null) {
            binding.contributingOwner.setText("版权人：" + curPhoto
                    .getOwnerNickName());
        } else {
            binding.contributingOwner.setText("");
        }
        if (!TextUtils.isEmpty(curPhoto.getCopyright())) {
            binding.copyrightTv.setVisibility(View.VISIBLE);
            binding.copyrightTv.setText("版权信息：" + curPhoto
                    .getCopyright());
        } else {
            binding.copyrightTv.setVisibility(View.GONE);
        }
    }

    /**
     * Login is checked first, then vote must be loaded. If the user already voted, the voters list
     * opens instead of voting again. Otherwise the like animation plays at once, before the server
     * answers.
     */
    void onVoteClick() {


        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        if (vote == null)
            return;
        if (vote.isVoted()) {
            ThumbsListActivity.startById(this, pictureBatchId, 11);
            return;
        }
        binding.likeButton.like();
        Services.wikiService.contributingVoteUp(pictureBatchId)
                .enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // On success the local state is updated without refetching: a count of 7
                        // becomes 8, and the counter and button switch to the voted state.
                        vote.setVoted(true);
                        vote.setVoteCount(vote.getVoteCount() + 1);
                        binding.baikeVoteCount.setText(NumFormatUtils
                                .formatLong(vote.getVoteCount()));
                        binding.baikeVoteCount.setSelected(true);
                        binding.likeButton.setVote(true);
                        // Any non-empty text the server returns in the response extra is shown as
                        // a global toast.
                        if (response.getExtra() != null && !TextUtils.isEmpty(
                                response.getExtra().getText()))
                            BaseActivity.showGlobalToast(response.getExtra().getText
                                    ());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * The extras are read before loadPhotos because the request uses plantName, creationTime and
     * pictureBatchId. The activity's own title bar is hidden; the layout's title row, with back
     * and menu buttons, is wired in bindListeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContributingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("贡献图库");
        setTitleBarVisible(false);
        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        enWiki = getIntent().getStringExtra(EXTRA_PLANT_NAME_LT);
        creationTime = getIntent().getLongExtra(EXTRA_CREATION_TIME, 0);
        pictureBatchId = getIntent().getLongExtra(EXTRA_PICTURE_BATCH_ID, 0);
        loadPhotos();
        bindListeners();
        loadVote();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if (photos == null || photos.size() <= position)
            return;
        curPhoto = photos.get(position);
        binding.contributingDescription.setText(curPhoto.getDescription());
        bindCopyrightInfo();
        binding.imageIndex.setText(String.format("%d/%d", position + 1,
                photos.size()));
        binding.firstAddIv.setVisibility(curPhoto.isFirstAdd() ? View
                .VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tapping a photo hides or shows the bottom panel and the title row together, based on whether
     * the bottom panel is currently visible.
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
    public void onShowStateChanged(boolean isToolBarVisible, boolean
            animate) {

    }
}

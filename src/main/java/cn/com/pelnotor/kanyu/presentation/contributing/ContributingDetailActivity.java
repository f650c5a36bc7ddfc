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

import zenvavik.bean.ContributingGallery;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.WikiVote;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

public class ContributingDetailActivity extends TitledActivityV2 implements ViewPager.OnPageChangeListener, ShowPhotoCallBack {

    public static final String EXTRA_CONTRIBUTING_ID = "contributing_id";

    public static final String EXTRA_STATUS = "status";

    private ActivityContributingDetailBinding binding;


    private PagerAdapter pagerAdapter;

    /**
     * Loaded galleries in pager order; entry i is page i, which both page selection and reporting
     * rely on.
     */
    private List<ContributingGallery> galleries;

    private long contributingId;

    /**
     * The gallery of the page on screen; it is null until the detail request returns a non-empty
     * list.
     */
    private ContributingGallery currentGallery;

    /**
     * Vote summary from its own request; it is null until that request succeeds, and onVoteClick
     * does nothing while it is null.
     */
    private WikiVote vote;

    private void loadDetail() {
        // On failure, the load state view switches to its error state with the network message. On
        // success, it is hidden only once a non-empty list is bound.
        Services.wikiService.getContributingGalleryDetail(contributingId,1).enqueue(new ListenerCallback<Response<List<ContributingGallery>>>() {
            @Override
            public void onResponse(Response<List<ContributingGallery>> response) {
                galleries = response.getPayload();
                bindGalleryInfo();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                binding.contributingLoadStateView.setStatus(LoadStateView.TYPE.ERROR);
                binding.contributingLoadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(error));
            }
        });
    }

    private void loadVote(){
        Services.wikiService.getContributingVote(contributingId).enqueue(new ListenerCallback<Response<WikiVote>>() {
            @Override
            public void onResponse(Response<WikiVote> response) {
                vote = response.getPayload();
                bindVote();
            }

            // A failed vote request leaves vote null, so the counts keep their layout values and
            // voting stays inactive.
            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    private void bindListeners() {
        binding.titleBack.setOnClickListener(v -> onBackClick(v));
        binding.titleDetailMenu.setOnClickListener(v -> onMoreClick(v));
        // Debounced so that rapid taps on the vote area produce a single onVoteClick instead of
        // several requests.
        ClickUtils.applySingleDebouncing(binding.baikeVoteCountContainer,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVoteClick();
                    }
                });
        binding.baikeCommentCountContainer.setOnClickListener(v -> onCommentClick(v));
        binding.contributingCopyrightIv.setOnClickListener(v -> onCopyrightClick(v));

    }

    private void bindUser(UserDetailInfo detailInfo) {
        UserUtils.loadDefaultAvatarAndUserId(binding.contributingUserAvatar, detailInfo.getAvatar(), detailInfo.getId());
        UserUtils.bindNicknameAndUserId(binding.contributingUserName, detailInfo.getNickname(), detailInfo.getId());
    }

    private void bindGalleryInfo() {
        // An empty or null list leaves the load state view visible and binds nothing.
        if (galleries == null || galleries.size() == 0) return;
        currentGallery = galleries.get(0);
        binding.contributingLoadStateView.setVisibility(View.GONE);
        binding.contributingPlantName.setText(currentGallery.getPlantName());
        binding.contributingDescription.setText(currentGallery.getDescription());
        binding.contributingTime.setText(String.format(getString(R.string.baike_shoot_time), TimeFormatUtils.formatTime(currentGallery.getShootTime())));
        // The Latin name is wrapped in parentheses, so a name of Rosa is shown as (Rosa).
        binding.contributingPlantNameLt.setText("(" + currentGallery.getNameLt() + ")");

        // These listeners are attached only after data arrives, so taps on the names before then
        // do not reach these handlers.
        binding.contributingPlantName.setOnClickListener(v -> onPlantNameClick(v));
        binding.contributingPlantNameLt.setOnClickListener(v -> onLatinNameClick(v));

        bindUser(currentGallery.getUserInfo());

        List<String> urls = new ArrayList<>();
        // A gallery without picture info gets a null URL, so pages stay aligned with galleries.
        for (int i = 0; i < galleries.size(); i++) {
            PictureInfo pictureInfo = galleries.get(i).getPictureInfo();
            String url = pictureInfo == null ? null : pictureInfo.getSourceUrl();
            urls.add(url);
        }

        // The index label starts on the first page, for example 1/4 for four galleries;
        // onPageSelected keeps it current.
        binding.imageIndex.setText(String.format("%d/%d", 1, galleries.size()));

        binding.contributingLocationIv.setImageResource(R.drawable.icon_baike_locl_large);

        binding.contributingShootPosition.setText(currentGallery.getShootPosition());
        binding.contributingShootPosition.setOnClickListener(v -> onLocationClick(v));

        bindCopyright();
        initPhotoPager(urls);
    }

    /**
     * Each page gets a LocalImageFragment for its URL, which is null for a gallery without picture
     * info. The state pager adapter lets off-screen page fragments be destroyed and rebuilt from
     * their saved state.
     */
    private void initPhotoPager(List<String> urls) {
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
        binding.showPhotosViewPager.setAdapter(pagerAdapter);
        // This activity receives the page changes, which is how currentGallery follows the swipe.
        binding.showPhotosViewPager.setOnPageChangeListener(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMoreClick(View view) {
        showReportDialog();
    }


    private void onCommentClick(View view) {
        ContributingCommentActivity.start11(this, contributingId);
    }

    private void onCopyrightClick(View view) {
        if (TextUtils.isEmpty(currentGallery.getCopyright())) return;
        DialogUtils.showPopupTipDialog(this, "版权信息说明", currentGallery.getCopyright(), Gravity.CENTER);
    }

    private void onPlantNameClick(View view) {
        BaikeDetailActivity.start(this, currentGallery.getPlantName());
    }

    private void onLatinNameClick(View view) {
        BaikeDetailActivity.start(this, currentGallery.getPlantName());
    }

    private void onLocationClick(View view) {
        // Without a point of interest, the tap is ignored.
        if (currentGallery.getPoi() == null) return;
        AddressMapActivity.start(this, currentGallery.getPoi());
    }

    private void onReportItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reporting requires the stored login flag; without it, a login dialog is shown instead.
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        // The report targets the gallery on the current page rather than the batch id; on page
        // index 2, for example, it reports the id from galleries.get(2).
        int index = binding.showPhotosViewPager.getCurrentItem();
        if (galleries == null || index >= galleries.size()) return;
        RemoteModule.openReport(this, 5, galleries.get(index).getId());
    }


    public static void start(Context context, long id, int status) {
        Intent intent = new Intent(context, ContributingDetailActivity.class);
        intent.putExtra(EXTRA_CONTRIBUTING_ID, id);
        context.startActivity(intent);
    }

    public static void startInNewTask(Context context, long id, int status) {
        Intent intent = new Intent(context, ContributingDetailActivity.class);
        intent.putExtra(EXTRA_CONTRIBUTING_ID, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The sheet has a single report entry, so any selection leads into the login check and report
     * flow.
     */
    private void showReportDialog() {
        List<String> itemList = new ArrayList<>();
        itemList.add(getString(R.string.report));
        DialogUtils.showBottomSelectDialog(this, itemList, (parent, view, position, id) -> onReportItemClick(parent, view, position, id));
    }

    /**
     * Writes the server's view, vote and comment counts and its voted flag to the labels and the
     * like button; nothing changes while vote is null.
     */
    private void bindVote() {
        if (vote == null) return;
        binding.baikeVoteCount.setSelected(false);
        binding.baikeSeeCount.setText(NumFormatUtils.formatLong(vote.getViewCount()));
        binding.likeButton.setVote(vote.isVoted());
        binding.baikeVoteCount.setSelected(vote.isVoted());
        binding.baikeVoteCount.setText(NumFormatUtils.formatLong(vote.getVoteCount()));
        binding.baikeCommentCount.setText(NumFormatUtils.formatLong(vote.getCommentCount()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContributingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("贡献图库");
        setTitleBarVisible(false);
        // A missing extra gives id 0, which is still sent to both requests.
        contributingId = getIntent().getLongExtra(EXTRA_CONTRIBUTING_ID, 0);
        // The detail and vote requests run in parallel, but their results bind to separate views,
        // so arrival order does not matter.
        loadDetail();
        bindListeners();
        loadVote();
    }


    private void bindCopyright() {
        if (currentGallery.getCopyrightOwner() != null) {
            UserUtils.bindAvatarAndUserId(binding.contributingAvatar, currentGallery.getCopyrightOwner().getAvatar(), currentGallery.getCopyrightOwner().getUserId());
            UserUtils.bindNicknameAndUserId(binding.contributingOwner, currentGallery.getCopyrightOwner().getUserName(), currentGallery.getCopyrightOwner().getUserId());
        } else if (currentGallery.getOwner() != 0 && currentGallery.getOwnerNickName() != null) {
            binding.contributingOwner.setText("版权人：" + currentGallery.getOwnerNickName());
        } else {
            binding.contributingOwner.setText("");
        }

        if (!TextUtils.isEmpty(currentGallery.getCopyright())) {
            binding.copyrightTv.setVisibility(View.VISIBLE);
            binding.copyrightTv.setText("版权信息：" + currentGallery.getCopyright());
        } else {
            binding.copyrightTv.setVisibility(View.GONE);
            binding.copyrightTv.setText("");
        }
    }

    void onVoteClick() {

        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }

        // Without a vote summary there is no state to check, so the tap is dropped.
        if(vote == null) return;

        // Already voted: show who voted instead of voting again
        if (vote.isVoted()) {
            ThumbsListActivity.startById(this, contributingId, 11);
            return;
        }
        // The button animates right away, before the server answers.
        binding.likeButton.like();
        Services.wikiService.contributingVoteUp(contributingId).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                // Success updates the local summary instead of refetching it: a count of 41
                // becomes 42, and the label, selected state and like button follow.
                vote.setVoted(true);
                vote.setVoteCount(vote.getVoteCount()+1);
                binding.baikeVoteCount.setText(NumFormatUtils.formatLong(vote.getVoteCount()));
                binding.baikeVoteCount.setSelected(true);
                binding.likeButton.setVote(true);

                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (galleries == null || galleries.size() <= position) return;
        currentGallery = galleries.get(position);
        binding.contributingDescription.setText(currentGallery.getDescription());
        bindCopyright();
        // Positions are zero-based, so position 2 of 5 shows 3/5.
        binding.imageIndex.setText(String.format("%d/%d", position + 1, galleries.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onShowStateChanged(boolean visible, boolean byClick) {

    }

    @Override
    public void onPhotoClick(View v) {
        // Both bars share one state, read from the bottom layout, so they always hide and show
        // together.
        if(binding.bottomLayout.getVisibility() == View.VISIBLE){
            binding.bottomLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
        }else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }
}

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

    private List<ContributingGallery> galleries;

    private long contributingId;

    private ContributingGallery currentGallery;

    private WikiVote vote;

    /**
     * The payload is a list of galleries, and each entry becomes one page of the pager.
     */
    private void loadDetail() {
        Services.wikiService.getContributingGalleryDetail(contributingId,1).enqueue(new ListenerCallback<Response<List<ContributingGallery>>>() {
            @Override
            public void onResponse(Response<List<ContributingGallery>> response) {
                galleries = response.getPayload();
                bindGalleryInfo();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // On failure the load state view stays visible and shows the error text.
                binding.loadStateView.setStatus(LoadStateView.TYPE.ERROR);
                binding.loadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(error));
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

            // Failures are ignored. vote then stays null, the counters are never bound, and
            // onVoteClick returns early.
            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    private void bindListeners() {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.ivMore.setOnClickListener(v -> onMoreClick(v));
        ClickUtils.applySingleDebouncing(binding.voteLayout,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVoteClick();
                    }
                });
        binding.commentLayout.setOnClickListener(v -> onCommentClick(v));
        binding.copyrightLayout.setOnClickListener(v -> onCopyrightClick(v));

    }

    private void bindUser(UserDetailInfo detailInfo) {
        UserUtils.loadDefaultAvatarAndUserId(binding.ivAvatar, detailInfo.getAvatar(), detailInfo.getId());
        UserUtils.bindNicknameAndUserId(binding.tvNickname, detailInfo.getNickname(), detailInfo.getId());
    }

    private void bindGalleryInfo() {
        if (galleries == null || galleries.size() == 0) return;
        currentGallery = galleries.get(0);
        binding.loadStateView.setVisibility(View.GONE);
        binding.tvPlantName.setText(currentGallery.getPlantName());
        binding.tvDescription.setText(currentGallery.getDescription());
        binding.tvShootTime.setText(String.format(getString(R.string.baike_shoot_time), TimeFormatUtils.formatTime(currentGallery.getShootTime())));
        binding.tvLatinName.setText("(" + currentGallery.getNameLt() + ")");

        binding.tvPlantName.setOnClickListener(v -> onPlantNameClick(v));
        binding.tvLatinName.setOnClickListener(v -> onLatinNameClick(v));

        bindUser(currentGallery.getUserInfo());

        List<String> urls = new ArrayList<>();
        // Every gallery needs picture info here, because its source URL is read without a null
        // check.
        for (int i = 0; i < galleries.size(); i++) {
            PictureInfo pictureInfo = galleries.get(i).getPictureInfo();
            String url = pictureInfo.getSourceUrl();
            urls.add(url);
        }

        // The indicator starts at the first page, e.g. "1/3" for three galleries. onPageSelected
        // updates it later.
        binding.tvPageIndicator.setText(String.format("%d/%d", 1, galleries.size()));

        binding.ivLocation.setImageResource(R.drawable.icon_baike_locl_large);

        binding.tvShootPosition.setText(currentGallery.getShootPosition());
        binding.tvShootPosition.setOnClickListener(v -> onLocationClick(v));

        bindCopyright();
        initPhotoPager(urls);
    }

    private void initPhotoPager(List<String> urls) {
        // URLs are captured from bindGalleryInfo. The state adapter keeps fragments only for pages
        // near the current one.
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
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnPageChangeListener(this);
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
        DialogUtils.showMessageDialog(this, "版权信息说明", currentGallery.getCopyright(), Gravity.CENTER);
    }

    private void onPlantNameClick(View view) {
        BaikeDetailActivity.start(this, currentGallery.getPlantName());
    }

    /**
     * The Latin name opens the same entry as the plant name, looked up by plant name.
     */
    private void onLatinNameClick(View view) {
        BaikeDetailActivity.start(this, currentGallery.getPlantName());
    }

    private void onLocationClick(View view) {
        if (currentGallery.getPoi() == null) return;
        AddressMapActivity.start(this, currentGallery.getPoi());
    }

    /**
     * Reporting requires login. The report targets the gallery on the current page, and the bounds
     * check skips pages the list does not cover.
     */
    private void onReportItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginDialog(this);
            return;
        }
        int index = binding.viewPager.getCurrentItem();
        if (galleries == null || index >= galleries.size()) return;
        RemoteModule.openReport(this, 5, galleries.get(index).getId());
    }


    /**
     * status is accepted but not written to the intent. The screen reads only the id.
     */
    public static void start(Context context, long id, int status) {
        Intent intent = new Intent(context, ContributingDetailActivity.class);
        intent.putExtra(EXTRA_CONTRIBUTING_ID, id);
        context.startActivity(intent);
    }

    public static void startInNewTask(Context context, long id, int status) {
        Intent intent = new Intent(context, ContributingDetailActivity.class);
        intent.putExtra(EXTRA_CONTRIBUTING_ID, id);
        // NEW_TASK lets this be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showReportDialog() {
        List<String> itemList = new ArrayList<>();
        itemList.add(getString(R.string.report));
        DialogUtils.showListDialog(this, itemList, (parent, view, position, id) -> onReportItemClick(parent, view, position, id));
    }

    private void bindVote() {
        if (vote == null) return;
        binding.tvVoteCount.setSelected(false);
        binding.tvViewCount.setText(NumFormatUtils.formatLong(vote.getViewCount()));
        binding.voteView.setVote(vote.isVoted());
        binding.tvVoteCount.setSelected(vote.isVoted());
        binding.tvVoteCount.setText(NumFormatUtils.formatLong(vote.getVoteCount()));
        binding.tvCommentCount.setText(NumFormatUtils.formatLong(vote.getCommentCount()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContributingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("贡献图库");
        setTitleBarVisible(false);
        contributingId = getIntent().getLongExtra(EXTRA_CONTRIBUTING_ID, 0);
        loadDetail();
        bindListeners();
        loadVote();
    }


    private void bindCopyright() {
        if (currentGallery.getCopyrightOwner() != null) {
            UserUtils.bindAvatarAndUserId(binding.ivCopyrightAvatar, currentGallery.getCopyrightOwner().getAvatar(), currentGallery.getCopyrightOwner().getUserId());
            UserUtils.bindNicknameAndUserId(binding.tvCopyrightOwner, currentGallery.getCopyrightOwner().getUserName(), currentGallery.getCopyrightOwner().getUserId());
        } else if (currentGallery.getOwner() != 0 && currentGallery.getOwnerNickName() != null) {
            binding.tvCopyrightOwner.setText("版权人：" + currentGallery.getOwnerNickName());
        } else {
            binding.tvCopyrightOwner.setText("");
        }

        if (!TextUtils.isEmpty(currentGallery.getCopyright())) {
            binding.tvCopyright.setVisibility(View.VISIBLE);
            binding.tvCopyright.setText("版权信息：" + currentGallery.getCopyright());
        }
    }

    /**
     * Requires login and a loaded vote. Someone who has already voted is sent to the voters list
     * instead.
     */
    void onVoteClick() {

        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginDialog(this);
            return;
        }

        if(vote == null) return;

        // Already voted: show who voted instead of voting again
        if (vote.isVoted()) {
            ThumbsListActivity.startById(this, contributingId, 11);
            return;
        }
        // The animation plays before the request, so it runs even if the vote fails.
        binding.voteView.playVoteAnimation();
        Services.wikiService.contributingVoteUp(contributingId).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                vote.setVoted(true);
                // The count is bumped locally instead of being refetched, e.g. 41 shown becomes
                // 42.
                vote.setVoteCount(vote.getVoteCount()+1);
                binding.tvVoteCount.setText(NumFormatUtils.formatLong(vote.getVoteCount()));
                binding.tvVoteCount.setSelected(true);
                binding.voteView.setVote(true);

                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showToastMessage(response.getExtra().getText());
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
        // Ignores pages beyond the loaded list.
        if (galleries == null || galleries.size() <= position) return;
        currentGallery = galleries.get(position);
        binding.tvDescription.setText(currentGallery.getDescription());
        bindCopyright();
        // position is 0-based, e.g. position 2 of 5 galleries shows "3/5".
        binding.tvPageIndicator.setText(String.format("%d/%d", position + 1, galleries.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean byClick) {

    }

    @Override
    public void onPhotoClick(View v) {
        // Tapping the photo shows or hides the info and title overlays together.
        if(binding.infoLayout.getVisibility() == View.VISIBLE){
            binding.infoLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
        }else {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }
}

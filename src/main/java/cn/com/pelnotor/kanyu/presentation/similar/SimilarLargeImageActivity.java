/*
 * Shows the large pictures of a species similar to a given plant in a swipeable pager, with a
 * description, uploader and position counter for the visible picture. The names arrive as intent
 * extras, onCreate requests the picture list from the wiki service, and on success populateViews
 * fills the text and builds one pager page per picture URL. currentPosition, updated by the pager,
 * ties the visible page to the info panel and to the report action. A failed request shows an
 * error state whose reload button repeats the request, and tapping a photo toggles the title and
 * bottom bars.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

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
import cn.com.pelnotor.kanyu.databinding.ActivitySimilarLargeImageLayoutBinding;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.LocalImageFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PictureBaike;
import zenvavik.service.Services;

/**
 * 界面说明：展示相似物种大图
 */

public class SimilarLargeImageActivity extends TitledActivityV2 implements ViewPager.OnPageChangeListener, ShowPhotoCallBack {

    /**
     * 物种名称
     */
    public static final String EXTRA_PLANT_NAME = "plantName";
    /**
     * Extra key for the second plant name, shown in parentheses when not empty.
     */
    public static final String EXTRA_PLANT_NAME_LT = "plantNameLt";
    /**
     * 相似物种名称
     */
    public static final String EXTRA_SIMILAR_NAME = "similarName";

    private ActivitySimilarLargeImageLayoutBinding binding;

    /**
     * Null until the request succeeds; pager positions index straight into this list.
     */
    private List<PictureBaike> images;
    private String plantName;
    private String plantNameLt;
    private String similarName;
    private PagerAdapter pagerAdapter;

    /**
     * Page the pager last reported as selected; starts at 0, the first page.
     */
    private int currentPosition;

    /**
     * Puts the three names under the EXTRA_ keys that onCreate reads back.
     */
    public static void start(Context context, String plantName, String plantNameLt, String similarName) {
        Intent intent = new Intent(context, SimilarLargeImageActivity.class);
        intent.putExtra(EXTRA_PLANT_NAME, plantName);
        intent.putExtra(EXTRA_SIMILAR_NAME, similarName);
        intent.putExtra(EXTRA_PLANT_NAME_LT, plantNameLt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimilarLargeImageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout has its own title bar and back button, so the inherited one is hidden.
        setTitleBarVisible(false);

        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        plantNameLt = getIntent().getStringExtra(EXTRA_PLANT_NAME_LT);
        similarName = getIntent().getStringExtra(EXTRA_SIMILAR_NAME);
        binding.titleTv.setText(similarName);

        loadLargeImages();
        bindListeners();
    }

    private void loadLargeImages() {
        Services.wikiService
                .getSimilarLargeImage(plantName, similarName)
                .enqueue(new ListenerCallback<Response<List<PictureBaike>>>() {
                    @Override
                    public void onResponse(Response<List<PictureBaike>> response) {
                        images = response.getPayload();
                        populateViews();
                    }

                    @Override
                    public void onErrorResponse(InvocationError exception) {
                        // Showing ERROR exposes the reload action bound in bindListeners, which
                        // calls loadLargeImages again.
                        binding.similarLoadStateView.showState(LoadStateView.TYPE.ERROR);
                        binding.similarLoadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(exception));
                    }
                });
    }

    private void bindListeners() {
        binding.titleBack.setOnClickListener(v -> onBackClick(v));
        binding.titleDetailMenu.setOnClickListener(v -> onMoreClick(v));
        binding.similarLoadStateView.setOnReloadListener(() -> onReloadClick());
    }

    private void populateViews() {
        binding.similarLoadStateView.showState(LoadStateView.TYPE.NONE);
        binding.tvSimilarPlantName.setText(similarName);
        if (!TextUtils.isEmpty(plantNameLt)) {
            binding.tvSimilarPlantNameLt.setText("(" + plantNameLt + ")");
        }

        // An empty or missing list leaves the names shown but builds no pager and fills no info
        // panel.
        if (images == null || images.isEmpty()) {
            return;
        }

        // The pager listener only refreshes the panel on page changes, so the starting page's info
        // is set here.
        showImageInfo(currentPosition);
        List<String> urls = new ArrayList<>();
        // URLs keep the order of images, so pager position i shows images.get(i).
        for (int i = 0; i < images.size(); i++) {
            PictureBaike baike = images.get(i);
            String url = baike.getLargeUrl();
            urls.add(url);
        }

        setupPager(urls);
    }

    private void setupPager(final List<String> urls) {
        // Each page's LocalImageFragment is created on demand from its URL; the state adapter may
        // destroy off-screen page fragments and keep only their saved state.
        PagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                String url = urls.get(position);
                return LocalImageFragment.newInstance(url);
            }

            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }
        };
        this.pagerAdapter = adapter;
        binding.showPhotosViewpage.setAdapter(adapter);
        binding.showPhotosViewpage.setOnPageChangeListener(this);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onMoreClick(View view) {
        showReportDialog();
    }

    private void onReloadClick() {
        loadLargeImages();
    }

    private void onReportItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the picture on the visible page; the dialog has a single item, so position is
        // not checked.
        PictureBaike baike = images.get(currentPosition);
        // Without the stored user flag the login dialog is shown and nothing is reported.
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        RemoteModule.openReport(this, 13, baike.getId());
    }

    private void showReportDialog() {
        // No dialog before images load, which keeps onReportItemClick from reading an empty list.
        if (images == null || images.size() == 0) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.report));
        DialogUtils.showBottomSelectDialog(this, items, (parent, view, position, id) -> onReportItemClick(parent, view, position, id));
    }


    private void showImageInfo(int position) {
        // Out-of-range positions and null entries leave the panel unchanged.
        if (images == null || images.size() <= position) {
            return;
        }
        PictureBaike baike = images.get(position);
        if (baike == null) {
            return;
        }
        binding.tvSimilarDescription.setText(baike.getDescription());
        PictureBaike.User user = baike.getUploader();
        // Avatar, nickname and time are only rebound when the picture has an uploader.
        if (user != null) {
            UserUtils.bindAvatarAndUserId(binding.similarUserAvatar, user.getAvatar(), user.getUserId());
            UserUtils.bindNicknameAndUserId(binding.similarUserName, user.getUserName(), user.getUserId());
            binding.tvSimilarTime.setText(TimeFormatUtils.formatTime(user.getCreationTime()));
        }
        // One-based counter, e.g. position 2 of 5 pictures shows 3/5.
        String indexText = String.format("%d/%d", position + 1, images.size());
        binding.imageIndex.setText(indexText);
    }

    @Override
    public void onShowStateChanged(boolean up, boolean scrolledToEdge) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the page first so the report action targets it, then refreshes the panel.
        this.currentPosition = position;
        if (images != null && images.size() > position) {
            showImageInfo(currentPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPhotoClick(View view) {
        // Hides or shows the title and bottom bars together, so the two always share one
        // visibility.
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }
}

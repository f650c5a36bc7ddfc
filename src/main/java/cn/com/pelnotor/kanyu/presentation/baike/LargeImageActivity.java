/*
 * Shows a swipeable gallery of wiki images loaded from the server, with a caption, the uploader's
 * details and an "n/total" index for the page on screen. onCreate reads the intent extras and
 * calls loadWikiImages, which queries either by plant name or by attribute id. On success the
 * first result's images are stored, and showImageList fills the caption before building a pager of
 * image fragments from the large URLs. Page changes update currentPosition and the caption, and
 * tapping a photo shows or hides the title and bottom bars together. Empty and error results
 * switch the load state view, whose reload action repeats the same query.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.databinding.ActivityWikiLargeImageBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.LocalImageFragment;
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
import zenvavik.bean.WikiLargeImage;
import zenvavik.service.Services;

public class LargeImageActivity extends TitledActivityV2 implements
        ViewPager.OnPageChangeListener, ShowPhotoCallBack {

    /**
     * Intent extra keys: start sets the attribute id and startByPlantName sets the plant name, and
     * both set type, item name and title for onCreate to read.
     */
    public static final String EXTRA_PLANT_NAME = "plant_name";
    private ActivityWikiLargeImageBinding binding;
    private List<PictureBaike> images;
    private PagerAdapter pagerAdapter;
    /**
     * Index of the page on screen; it stays zero until onPageSelected changes it, and it picks
     * both the first caption and the pager's starting page.
     */
    private int currentPosition;
    private String plantName;
    private WikiLargeImage wikiLargeImage;
    public static final String EXTRA_ATTRIBUTE_ID = "attribute_id";
    /**
     * Defaults to 0 when the activity was started by plant name, in which case it is not used for
     * the query.
     */
    private long attributeId;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ITEM_NAME = "item_name";
    private String itemName;
    private int type;
    public static final String EXTRA_TITLE_NAME = "title_name";
    private String titleName;

    /**
     * Only the first WikiLargeImage in the response is used; a null or empty list, or a first
     * entry with no images, shows the empty state and leaves the images field as it was.
     */
    private void loadWikiImages() {
        // Query by plant name when one was passed, otherwise by attribute id
        (TextUtils.isEmpty(plantName)
                ? Services.wikiService.getWikiLargeImage(attributeId, type, itemName, titleName)
                : Services.wikiService.getWikiLargeImage(plantName, type, itemName, titleName))
                .enqueue(new ListenerCallback<Response<List<WikiLargeImage>>>() {
            @Override
            public void onResponse(Response<List<WikiLargeImage>> response) {
                List<WikiLargeImage> pictureBaikes = response.getPayload();

                if (pictureBaikes == null || pictureBaikes.isEmpty()) {
                    binding.contributingLoadStateView.setLoadState(LoadStateView.TYPE.EMPTY);
                    return;
                }
                WikiLargeImage largeImage = pictureBaikes.get(0);
                wikiLargeImage = largeImage;
                List<PictureBaike> images = largeImage.getImages();
                if (images == null || images.isEmpty()) {
                    binding.contributingLoadStateView.setLoadState(LoadStateView.TYPE.EMPTY);
                    return;
                }
                // Qualified with the outer instance because the local variable of the same name
                // shadows the field.
                LargeImageActivity.this.images = images;
                showImageList();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                binding.contributingLoadStateView.setLoadState(LoadStateView.TYPE.ERROR);
                binding.contributingLoadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(error));
            }
        });

    }

    private void bindListeners() {
        binding.titleBack.setOnClickListener(view -> onCloseClick(view));
        // Reload runs the query again with the same fields read in onCreate.
        binding.contributingLoadStateView.setOnReloadListener(this::loadWikiImages);
    }

    private void showUploaderInfo(PictureBaike.User user) {
        UserUtils.loadAvatarAndUserId(binding.wikiUserAvatar,user.getAvatar(),user.getUserId());
        UserUtils.bindNicknameAndUserId(binding.wikiUserName,user.getUserName(),user.getUserId());
    }



    /**
     * Expects images to be non-empty, since showPhotoInfo indexes it at currentPosition before the
     * pager is built.
     */
    private void showImageList() {
        binding.contributingLoadStateView.setLoadState(LoadStateView.TYPE.NONE);
        showPhotoInfo(currentPosition);
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            lists.add(images.get(i).getLargeUrl());
        }
        setupPager(lists);
    }

    /**
     * FragmentStatePagerAdapter creates a LocalImageFragment for each URL only when that page is
     * needed, and the null check makes a missing list an empty pager.
     */
    private void setupPager(final List<String> urls) {
        pagerAdapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager()) {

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
        binding.showPhotosViewpage.setCurrentItem(currentPosition);
        // The listener is attached after the starting page is set, so that initial positioning
        // does not go through onPageSelected; showImageList has already shown its caption.
        binding.showPhotosViewpage.setOnPageChangeListener(this);
    }


    private void onCloseClick(View view) {
       finish();
    }

    public static void start(Context context, long attributeId, int type,String itemName,String title) {
        Intent intent = new Intent(context, LargeImageActivity.class);
        intent.putExtra(EXTRA_ATTRIBUTE_ID, attributeId);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ITEM_NAME, itemName);
        intent.putExtra(EXTRA_TITLE_NAME, title);
        context.startActivity(intent);
    }

    /**
     * A non-empty plant name makes loadWikiImages query by name instead of by attribute id.
     */
    public static void startByPlantName(Context context, String plantName, int type,String itemName,String title) {
        Intent intent = new Intent(context, LargeImageActivity.class);
        intent.putExtra(EXTRA_PLANT_NAME, plantName);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ITEM_NAME, itemName);
        intent.putExtra(EXTRA_TITLE_NAME, title);
        context.startActivity(intent);
    }


    @Override
    public void onShowStateChanged(boolean isVisible,boolean isTitle) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }



    /**
     * The index is one-based: position 0 of 5 images shows "1/5". When the image has no uploader,
     * the time, avatar and name keep whatever an earlier page set.
     */
    private void showPhotoInfo(int position) {
        PictureBaike baike = images.get(position);
        String progress = String.format("%d/%d", position + 1, images.size());
        binding.imageIntroduction.setText(baike.getDescription());
        PictureBaike.User uploader = baike.getUploader();
        if (uploader!=null){
            binding.wikiTime.setText(String.format(getString(R.string.baike_shoot_time), TimeFormatUtils.formatTime(uploader.getCreationTime())));
            showUploaderInfo(uploader);
        }
        binding.imageIndex.setText(progress);
    }

    @Override
    public void onPhotoClick(View view) {
        // The bottom bar's visibility decides both bars, so the title bar always follows it.
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWikiLargeImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the inherited title bar; the layout's titleLayout with titleBack is used in its
        // place.
        setTitleBarVisible(false);
        plantName = getIntent().getStringExtra(EXTRA_PLANT_NAME);
        attributeId = getIntent().getLongExtra(EXTRA_ATTRIBUTE_ID,0L);
        type = getIntent().getIntExtra(EXTRA_TYPE,0);
        itemName = getIntent().getStringExtra(EXTRA_ITEM_NAME);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        loadWikiImages();
        bindListeners();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // The size check keeps a page index that has no matching image from reaching
        // showPhotoInfo.
        if (images != null && images.size() > position) {
            showPhotoInfo(position);
        }
    }
}

/*
 * Full-screen viewer for a plant's photos that shows details for each photo and loads more photos
 * as the user reaches the end. startViewer turns the photos into PictureBeans for
 * ShowPhotosFragment through PhotoCache, and puts the raw PlantPhoto list and paging state into
 * intent extras that onCreate reads back. The photos list and the fragment's pictures must stay
 * aligned by index: onPageSelected binds the details for that position, marks the photo as checked
 * on the server, and fetches the next page when the last position is reached. That fetch appends
 * to both lists and posts a BaikeImageMoreEvent. Tapping a photo toggles the overlay panels, and
 * the menu offers a report for the current photo.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.data.photo.MultipleTypePhotoBean;
import cn.com.pelnotor.kanyu.events.BaikeImageMoreEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotosFragment;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.PlantPhoto;
import zenvavik.service.Services;

public class BaikeImageViewerActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        ShowPhotoCallBack {

    @BindView(R.id.baike_image_viewer_container)
    FrameLayout baikeImageViewerContainer;
    @BindView(R.id.baike_image_viewer_avatar)
    ImageView baikeImageViewerAvatar;
    @BindView(R.id.baike_image_viewer_username)
    TextView baikeImageViewerUsername;
    @BindView(R.id.baike_image_viewer_time)
    TextView baikeImageViewerTime;
    @BindView(R.id.baike_image_viewer_address)
    TextView baikeImageViewerAddress;
    @BindView(R.id.rl_pan_top)
    RelativeLayout rl_pan_top;
    @BindView(R.id.ll_pan_bottom)
    LinearLayout ll_pan_bottom;

    @BindView(R.id.menuView)
    ImageView mMenuView;
    @BindView(R.id.titleView)
    TextView mTitleView;

    private ShowPhotosFragment photosFragment;
    /**
     * Indexed by pager position, in the same order as the fragment's pictures. Every loaded page
     * is appended here.
     */
    private ArrayList<PlantPhoto> photos;
    /**
     * The position the pager last selected. The report menu reads it to find the photo on screen.
     */
    private int currentIndex;
    private long plantId;
    /**
     * The paging state starts from the intent, and each page that loads replaces it with the
     * values from the server.
     */
    private long maxId;
    private int currentPage;
    private int totalPages;
    private String plantName;
    @BindView(R.id.baike_image_iv)
    AppCompatImageView mImageIv;

    /**
     * Refills the header and footer for the photo at index and replaces every click listener with
     * one that captures that photo, so taps act on the photo shown. An index outside photos
     * throws.
     */
    private void bindPhoto(final int index) {
        final PlantPhoto plantPhoto = photos.get(index);
        NbzGlide.with(this)
                .load(plantPhoto.getUserAvatar())
                .into(baikeImageViewerAvatar);
        baikeImageViewerAvatar.setOnClickListener(v -> onAvatarClick(plantPhoto, v));

        baikeImageViewerUsername.setText(plantPhoto.getUserName());
        baikeImageViewerUsername.setOnClickListener(v -> onUsernameClick(plantPhoto, v));

        // Source 1 makes the third line show the owner's nickname and link to the owner's home
        // page. Any other value shows the shoot location and opens the map.
        if (plantPhoto.getPictureSource() == 1) {
            mImageIv.setImageResource(R.mipmap.aite);
            baikeImageViewerAddress.setText(plantPhoto.getOwnerNickName());
            baikeImageViewerAddress.setOnClickListener(v -> onOwnerClick(plantPhoto, v));
        } else {
            mImageIv.setImageResource(R.mipmap.weizhi);
            baikeImageViewerAddress.setText(plantPhoto.getShootLocation());
            baikeImageViewerAddress.setOnClickListener(v -> onLocationClick(plantPhoto, v));
        }

        // The formatted shoot time is inserted into the baike_shoot_time string template.
        baikeImageViewerTime.setText(String.format(getString(R.string.baike_shoot_time), TimeFormatUtils.formatTime(plantPhoto.getShootTime())));

    }

    private void onAvatarClick(PlantPhoto plantPhoto, View v) {
        // A user id of 0 is treated as no user, so the tap does nothing.
        if (plantPhoto.getUserId() != 0) {
            HomePageActivityV2.start(this, plantPhoto.getUserId());
        }
    }

    private void onUsernameClick(PlantPhoto plantPhoto, View v) {
        if (plantPhoto.getUserId() != 0) {
            HomePageActivityV2.start(this, plantPhoto.getUserId());
        }
    }

    private void onOwnerClick(PlantPhoto plantPhoto, View v) {
        // An owner of 0 means no owner to open, so the tap does nothing.
        if (plantPhoto.getOwner() != 0) {
            HomePageActivityV2.start(this, plantPhoto.getOwner());
        }
    }

    private void onLocationClick(PlantPhoto plantPhoto, View v) {
        // A photo without a poi has nothing to show on the map, so the tap is ignored.
        if (plantPhoto.getPoi() != null) {
            AddressMapActivity.start(this, plantPhoto.getPoi());
        }
    }

    /**
     * The same imageView supplies the view info for every picture. The start index goes both into
     * the cached bean's type and into the "index" extra, and the extra keys must match the ones
     * onCreate reads.
     */
    public static void startViewer(Context context, ArrayList<PlantPhoto> photos, long plantId, long maxId,
                                   int currentPage, ImageView imageView, int index, String plantName) {
        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
        for (PlantPhoto plantPhoto : photos) {
            pictureBeans.add(PictureBeanUtil.fromPlantPhoto(plantPhoto, PhotoUtil.buildViewInfo(imageView)));
        }
        MultipleTypePhotoBean multipleTypePhotoBean = new MultipleTypePhotoBean();
        multipleTypePhotoBean.setPictures(pictureBeans);
        multipleTypePhotoBean.setType(index);
        PhotoCache.setMultipleTypePhotoBean(multipleTypePhotoBean);
        Intent intent = ActivityUtils.createActivityIntent(context, BaikeImageViewerActivity.class);
        intent.putParcelableArrayListExtra("pictureInfos", photos);
        intent.putExtra("index", index);
        intent.putExtra("plantId", plantId);
        intent.putExtra("maxId", maxId);
        intent.putExtra("currentPage", currentPage);
        intent.putExtra("plantName", plantName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baike_image_viewer);
        ButterKnife.bind(this);
        mMenuView.setImageResource(R.drawable.icon_baike_more);
        mMenuView.setVisibility(View.VISIBLE);
        // Missing number extras fall back to 0, so a bare launch starts at the first photo on page
        // 0.
        this.photos = getIntent().getParcelableArrayListExtra("pictureInfos");
        this.currentIndex = getIntent().getIntExtra("index", 0);
        this.currentPage = getIntent().getIntExtra("currentPage", 0);
        this.plantId = getIntent().getLongExtra("plantId", 0);
        this.maxId = getIntent().getLongExtra("maxId", 0);
        this.plantName = getIntent().getStringExtra("plantName");
        mTitleView.setText(plantName);
        photosFragment = new ShowPhotosFragment();
        photosFragment.setPageChangeListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.baike_image_viewer_container, photosFragment, "fragment")
                .commit();
        // The details are bound directly so they appear at once, without waiting for a page
        // change.
        bindPhoto(currentIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Kept so the report menu acts on the photo the user is looking at.
        this.currentIndex = position;
        // 绑定当前图片信息
        bindPhoto(position);
        // Each selection sends one check request for that photo's id.
        markPictureChecked(photos.get(position).getId());
        // 如果到最后一页了，则获取新图片
        if (position == photos.size() - 1) {
            // For example, with currentPage 1 this asks for page 2 of 20 photos. currentPage only
            // advances when the response arrives.
            loadMorePhotos();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPhotoClick(View clickedView) {
        // Both panels are switched together, using the top panel's visibility as the current
        // state.
        if (rl_pan_top.getVisibility() == View.VISIBLE) {
            rl_pan_top.setVisibility(View.GONE);
            ll_pan_bottom.setVisibility(View.GONE);
        } else {
            rl_pan_top.setVisibility(View.VISIBLE);
            ll_pan_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowStateChanged(boolean succeed, boolean hd) {

    }

    private void loadMorePhotos() {
        // Photos are requested by plant name, one page past the last one loaded, 20 at a time.
        Services.wikiService.getPlantPhotos(plantName, currentPage + 1, 20)
                .enqueue(new ListenerCallback<Response<Page<PlantPhoto>>>() {
                    @Override
                    public void onResponse(Response<Page<PlantPhoto>> response) {
                        Page<PlantPhoto> payload = response.getPayload();
                        // The server's values overwrite the paging state, so the next request
                        // follows on from this page.
                        maxId = payload.getMaxId().longValue();
                        currentPage = payload.getCurrentPage();
                        totalPages = payload.getTotalPages();
                        List<PlantPhoto> list = payload.getList();
                        // New photos are added to photos before the fragment gets its pictures, so
                        // both stay aligned by index for bindPhoto and the menu.
                        photos.addAll(list);
                        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                        for (PlantPhoto plantPhoto : list) {
                            // Photos that were loaded later have no view on screen to animate
                            // from, so their view info is null.
                            pictureBeans.add(PictureBeanUtil.fromPlantPhoto(plantPhoto, null));
                        }
                        photosFragment.addPictures(pictureBeans);
                        photosFragment.notifyDataChanged();
                        // Other screens receive the new photos and the updated paging state, so
                        // they can keep their own lists in step.
                        EventBus.getDefault().post(new BaikeImageMoreEvent(list, maxId, currentPage, totalPages));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                    }

                    // An error response leaves the paging state unchanged, so the next visit to
                    // the last page asks for the same page again.
                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
    }

    /**
     * Fire-and-forget: neither the payload nor the error message changes anything on screen.
     */
    private void markPictureChecked(long id) {
        Services.wikiService.updateCheckPicture(id)
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        response.getPayload();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        error.getMessage();
                    }
                });
    }

    @OnClick(R.id.menuView)
    void menu() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.report));
        DialogUtils.showBottomSelectDialog(this, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlantPhoto plantPhoto = photos.get(currentIndex);
                if (position == 0) {
                    // When the stored flag is off, a login-required dialog appears instead of the
                    // report screen.
                    if (!UserUtils.isStoredFlagEnabled()) {
                        DialogUtils.showLoginNecessaryDialog(BaikeImageViewerActivity.this);
                        return;
                    }
                    // Opens the report screen with 5 and the current photo's id.
                    RemoteModule.openReport(BaikeImageViewerActivity.this, 5, plantPhoto.getId());

                }
            }
        });
    }

    @OnClick(R.id.backView)
    public void onBackClick() {
        onBackPressed();
    }
}

/*
 * Shows scenic pictures one at a time in a swipeable ShowPhotosFragment, with previous and next
 * arrows and a favorite toggle for the picture on screen. start turns the list into PictureBeans
 * held in PhotoCache and passes the list, index and paging state as intent extras, which onCreate
 * reads back into the fields. Each page change updates the arrows and the favorite view. On the
 * last picture it also fetches the next server page, which is appended both to pictures and to the
 * photo fragment. Loaded pages and vote changes are posted on EventBus as ScenicLoadMoreEvent and
 * ScenicVoteChangedEvent.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.data.photo.MultipleTypePhotoBean;
import cn.com.pelnotor.kanyu.events.ScenicLoadMoreEvent;
import cn.com.pelnotor.kanyu.events.ScenicVoteChangedEvent;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotosFragment;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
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
import zenvavik.bean.ScenicPicture;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class ScenicViewerActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, ShowPhotoCallBack {
    private static final String TAG = "ScenicViewerActivity";

    private ShowPhotosFragment photosFragment;

    private int currentPage;
    /**
     * Position of the picture on screen, kept current by onPageSelected; the vote callbacks
     * compare against it.
     */
    private int currentIndex;
    private long scenicId;
    private long maxId;
    private ArrayList<ScenicPicture> pictures;
    private boolean voting;
    /**
     * Set before a next-page request, so repeated selections of the last picture start only one
     * request.
     */
    private boolean loadingMore;

    @BindView(R.id.scenic_viewer_container)
    FrameLayout scenicViewerContainer;
    @BindView(R.id.scenic_viewer_pre)
    ImageView scenicViewerPre;
    @BindView(R.id.scenic_viewer_next)
    ImageView scenicViewerNext;
    @BindView(R.id.scenic_viewer_favorite)
    ImageView scenicViewerFavorite;
    @BindView(R.id.scenic_viewer_favorite_text)
    TextView scenicViewerFavoriteText;

    /**
     * Toggles the vote of the picture at position, deleting the vote when voted and adding one
     * otherwise. The Vote changes only when the server succeeds, so for example 7 points becomes 8
     * after upVote. The favorite view is redrawn only if the user is still on that picture, and
     * the voting flag lets only one request run at a time.
     */
    private void toggleFavorite(int position) {
        if (voting) return;
        ScenicPicture scenicPicture = pictures.get(position);
        Vote currentVote = scenicPicture.getVote();
        if (currentVote != null && currentVote.isVoted()) {
            Services.scenicService.deleteVote(scenicPicture.getId()).enqueue(new ListenerCallback<Response<Object>>() {
                @Override
                public void onResponse(Response<Object> response) {
                    currentVote.setVoted(false);
                    currentVote.setTotalPoints(currentVote.getTotalPoints() - 1);
                    if (currentIndex == position) {
                        updateFavoriteView(position);
                    }
                    voting = false;
                }

                @Override
                public void onErrorResponse(InvocationError e) {
                    voting = false;
                }
            });
            voting = true;
        } else {
            Services.scenicService.upVote(scenicPicture.getId()).enqueue(new ListenerCallback<Response<Object>>() {
                @Override
                public void onResponse(Response<Object> response) {
                    // A picture with no vote gets a new Vote, which is attached to it.
                    Vote vote = currentVote == null ? new Vote() : currentVote;
                    vote.setVoted(true);
                    vote.setTotalPoints(vote.getTotalPoints() + 1);
                    scenicPicture.setVote(vote);
                    if (currentIndex == position) {
                        updateFavoriteView(position);
                    }
                    voting = false;
                }

                @Override
                public void onErrorResponse(InvocationError e) {
                    voting = false;
                }
            });
            voting = true;
        }
    }

    /**
     * The caller's imageView supplies the view info for every bean, and the index is stored as the
     * bean's type. The intent keys used here must match the ones onCreate reads.
     */
    public static void start(Context context, ArrayList<ScenicPicture> pictures, long scenicId, long maxId, int currentPage, ImageView imageView, int currentIndex) {
        ArrayList<PictureBean> pictureBeans = new ArrayList<>();
        for (ScenicPicture scenicPicture : pictures) {
            pictureBeans.add(PictureBeanUtil.fromPictureInfo(scenicPicture.getPictureInfo(), PhotoUtil.buildViewInfo(imageView)));
        }
        MultipleTypePhotoBean multipleTypePhotoBean = new MultipleTypePhotoBean();
        multipleTypePhotoBean.setPictures(pictureBeans);
        multipleTypePhotoBean.setType(currentIndex);
        PhotoCache.setMultipleTypePhotoBean(multipleTypePhotoBean);

        Intent intent = ActivityUtils.createActivityIntent(context, ScenicViewerActivity.class);
        intent.putParcelableArrayListExtra("pictureInfos", pictures);
        intent.putExtra("index", currentIndex);
        intent.putExtra("scenicId", scenicId);
        intent.putExtra("maxId", maxId);
        intent.putExtra("currentPage", currentPage);
        context.startActivity(intent);
    }

    /**
     * Requests the page after currentPage with the stored maxId and 20 items; on success it adopts
     * the server's cursor and page number.
     */
    private void loadMorePictures() {
        if (loadingMore) return;
        loadingMore = true;
        Services.scenicService.getPictures(scenicId, currentPage + 1,
                20, maxId).enqueue(new ListenerCallback<Response<Page<ScenicPicture>>>() {
            @Override
            public void onResponse(Response<Page<ScenicPicture>> response) {
                loadingMore = false;
                Page<ScenicPicture> payload =  response.getPayload();
                maxId = payload.getMaxId().longValue();
                currentPage = payload.getCurrentPage();
                int totalPages = payload.getTotalPages();
                List<ScenicPicture> list = payload.getList();
                pictures.addAll(list);

                ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                for (ScenicPicture scenicPicture : list) {
                    // Beans for later pages get no view info.
                    pictureBeans.add(PictureBeanUtil.fromPictureInfo(scenicPicture.getPictureInfo(),
                            null));
                }
                photosFragment.addPictures(pictureBeans);
                photosFragment.notifyDataChanged();
                // Rechecks the next arrow against the longer list. On picture 19 of 20 the arrow
                // was hidden, and after 20 more arrive, 19 is no longer the last of 40, so the
                // arrow shows again.
                updateNextButton(photosFragment.getCurrentPage());

                // Lets the grid append the same pictures and take over the paging state.
                EventBus.getDefault().post(new ScenicLoadMoreEvent(list, maxId, currentPage, totalPages));
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                loadingMore = false;

            }
        });
    }

    /**
     * Hides the next arrow only on the last picture of the list as currently loaded.
     */
    private void updateNextButton(int page) {
        if (page == pictures.size() - 1) {
            scenicViewerNext.setVisibility(View.GONE);
        } else {
            scenicViewerNext.setVisibility(View.VISIBLE);
        }
    }

    private void updatePreButton(int page) {
        if (page == 0) {
            scenicViewerPre.setVisibility(View.GONE);
        } else {
            scenicViewerPre.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the picture's vote state on every call, including plain page changes, and then draws
     * the icon and the count. A picture with no vote shows as not favorited, with no text.
     */
    private void updateFavoriteView(int position) {
        ScenicPicture scenicPicture = pictures.get(position);
        EventBus.getDefault().post(new ScenicVoteChangedEvent(position, scenicPicture));

        Vote vote = scenicPicture.getVote();
        if (vote != null) {
            scenicViewerFavorite.setImageResource(vote.isVoted() ? R.drawable.ic_scenic_favorite : R.drawable.ic_scenic_unfavorite);
            scenicViewerFavoriteText.setText(String.valueOf(scenicPicture.getVote().getTotalPoints()));
        } else {
            scenicViewerFavorite.setImageResource(R.drawable.ic_scenic_unfavorite);
            scenicViewerFavoriteText.setText(null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_viewer);
        ButterKnife.bind(this);

        // These keys and the defaults of 0 match the extras written by start.
        pictures = getIntent().getParcelableArrayListExtra("pictureInfos");
        currentIndex = getIntent().getIntExtra("index", 0);
        currentPage = getIntent().getIntExtra("currentPage", 0);
        scenicId = getIntent().getLongExtra("scenicId", 0);
        maxId = getIntent().getLongExtra("maxId", 0);

        photosFragment = new ShowPhotosFragment();
        photosFragment.setPageChangeListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.scenic_viewer_container, photosFragment, "fragment").commit();
        // The first picture's favorite view and previous arrow are set here, and onPageSelected
        // keeps them current after that.
        updateFavoriteView(currentIndex);
        updatePreButton(currentIndex);
    }

    @Override
    public void onShowStateChanged(boolean inEditMode, boolean isHiddenColl) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * currentIndex is updated before updateFavoriteView, so a later favorite click targets the
     * picture now shown. Reaching the last position starts loading the next page.
     */
    @Override
    public void onPageSelected(int position) {
        updatePreButton(position);
        updateNextButton(position);
        currentIndex = position;
        updateFavoriteView(position);
        if (position == pictures.size() - 1) {
            loadMorePictures();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A tap on the photo closes the viewer.
     */
    @Override
    public void onPhotoClick(View v) {
        onBackPressed();
    }

    /**
     * The three buttons share one handler and are told apart by view id.
     */
    @OnClick({R.id.scenic_viewer_pre, R.id.scenic_viewer_favorite_layout, R.id.scenic_viewer_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.scenic_viewer_pre) {
            photosFragment.previousPage();
        } else if (view.getId() == R.id.scenic_viewer_favorite_layout) {
            toggleFavorite(currentIndex);
        } else if (view.getId() == R.id.scenic_viewer_next) {
            photosFragment.nextPage();
        }
    }
}

/*
 * Shows a swipeable full-screen pager of photos and videos and posts comments typed into the
 * inherited input dialog. The static launchers store the picture list and start index in
 * PhotoCache and pass a target type and id as intent extras. onCreate reads the extras, fades the
 * pager in and calls initPages, which builds one fragment per cached picture. ViewPager events
 * then keep currentPosition, the index label, the caption and video playback in step, while
 * orientation decides between a portrait layout with title bar and a landscape full-screen layout.
 * fragments is null until initPages runs, and only onPageSelected checks for that.
 */
package cn.com.pelnotor.kanyu.presentation.showphoto;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.data.photo.MultipleTypePhotoBean;
import cn.com.pelnotor.kanyu.databinding.ActivityShowPhotoVideoBinding;
import cn.com.pelnotor.kanyu.events.VideoLoadDataEvent;
import cn.com.pelnotor.kanyu.presentation.BaseVideoActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoPlayProductFragment;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.OrientationLockUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import com.blankj.utilcode.util.BarUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.service.Services;

public class ShowPhotoVideoProductActivity extends BaseVideoActivity implements ViewPager.OnPageChangeListener {

    private ActivityShowPhotoVideoBinding binding;
    private TabAdapter tabAdapter;
    /**
     * Index of the shown page: taken from the cached bean's type at start, then from
     * onPageSelected, and used to index both fragments and pictures.
     */
    private int currentPosition;
    /**
     * One fragment per picture, in the same order as pictures, so a pager position indexes both
     * lists; empty when the cache held nothing.
     */
    private List<Fragment> fragments;
    private ArrayList<PictureBean> pictures;
    /**
     * Read from the "targetId" extra (-1 when absent) and handed to each photo fragment along with
     * targetType.
     */
    private long targetId;
    private int targetType;
    /**
     * True while in landscape, as set by updateFullscreenLayout; exitOrFinish uses it to choose
     * between leaving full screen and closing.
     */
    private boolean isFullscreen = false;

    /**
     * Serves the prebuilt fragments list by position; pages have no titles.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Created in onCreate; while it is null, setPagerVisible sets the alpha directly instead.
     */
    ValueAnimator pageAnimator;

    @Override
    public void onPageScrollStateChanged(int state) {
        // A video stops when the user starts dragging
        // and restarts when the pager settles, by which time onPageSelected has updated
        // currentPosition.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (fragments.get(currentPosition) instanceof VideoPlayProductFragment)
                ((VideoPlayProductFragment) fragments.get(currentPosition)).stopPlayback();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            // If the pager settles back on the same page, the same video is simply restarted.
            if (fragments.get(currentPosition) instanceof VideoPlayProductFragment)
                ((VideoPlayProductFragment) fragments.get(currentPosition)).startPlayback();
        }
    }


    /**
     * Updates currentPosition and the label, e.g. position 2 of 5 pages shows "3/5", reapplies the
     * orientation layout so the new page's video controls match, then shows that picture's caption
     * and video description.
     */
    @Override
    public void onPageSelected(int position) {
        if (this.fragments == null) return;
        currentPosition = position;
        binding.photoIndex.setText(String.format("%d/%d", position + 1, fragments.size()));
        updateFullscreenLayout();
        // The size check skips caption updates if pictures holds fewer entries than the pager.
        if (pictures != null && pictures.size() > position) {
            PictureBean pictureBean = pictures.get(position);
            if (TextUtils.isEmpty(pictureBean.getDetail())) {
                binding.photoDetail.setVisibility(View.GONE);
            } else {
                binding.photoDetail.setVisibility(View.VISIBLE);
                binding.photoDetail.setText(pictureBean.getDetail());
            }

            if ("VIDEO".equals(pictureBean.getExtraType()) && pictureBean.getVideo() != null) {
                MineVideoBottomBean video = pictureBean.getVideo();
                binding.photoTitle.setText(video.getDescription());
            } else {
                // Photo pages get a blank title so the previous video's description is not left
                // showing.
                binding.photoTitle.setText(" ");
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void setTitleBarVisibility(int visibility) {
        binding.titleLayout.setVisibility(visibility);
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    /**
     * 恢复视频播放状态
     */
    private void resumeVideo() {
        // Runs half a second after it is posted: by then the user may have swiped to a photo page
        // or closed the screen, so the current page is checked again here.
        if (isFinishing() || !(fragments.get(currentPosition) instanceof VideoPlayProductFragment)) {
            return;
        }
        VideoPlayProductFragment fragment = (VideoPlayProductFragment) fragments.get(currentPosition);
        fragment.startPlayback();

        // In landscape the layout is reapplied so the controls of the video just started are
        // hidden.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateFullscreenLayout();
        }
    }

    /**
     * Showing with animation replays pageAnimator from transparent to opaque; if the animator is
     * null or start throws, the pager becomes opaque at once. Hiding always sets alpha 0 without
     * animation.
     */
    public void setPagerVisible(boolean visible, boolean animator) {
        if (visible) {
            if (animator) {
                if (pageAnimator != null) {
                    try {
                        pageAnimator.start();
                    } catch (Exception e) {
                        ViewCompat.setAlpha(binding.photoViewPager, 1.0F);
                    }
                    return;
                }
            }
            ViewCompat.setAlpha(binding.photoViewPager, 1.0F);
        } else {
            ViewCompat.setAlpha(binding.photoViewPager, 0.0F);
        }

    }

    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    private void onBackClick(View view) {
        exitOrFinish();
    }

    private void onCloseClick(View view) {
        exitOrFinish();
    }

    /**
     * 恢复屏幕方向
     */
    private void restoreOrientation() {
        // Follows the device's auto-rotation setting: any sensor orientation when it is on, a
        // sensor-independent orientation when it is off.
        if (OrientationLockUtils.isAutoRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /**
     * 退出页面或退出全屏
     */
    private void exitOrFinish() {
        // Only a video page in full screen leaves full screen instead of closing: portrait is
        // forced, and 500 ms later the request is reset to the auto-rotation rule so the user can
        // rotate again. The bounds check covers an empty fragments list; every other case finishes
        // the activity.
        if (currentPosition < fragments.size() && fragments.get(currentPosition) instanceof VideoPlayProductFragment && isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Handler().postDelayed(() -> restoreOrientation(), 500);
        } else {
            finish();
        }
    }

    /**
     * 应用屏幕方向设置
     */
    private void applyOrientation() {
        // Same rule as restoreOrientation, applied once during creation.
        if (OrientationLockUtils.isAutoRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /**
     * Opens the viewer on a single picture at index 0, with -1 as both target type and target id.
     */
    public static void startWithPicture(Context context, PictureBean picture) {
        final ArrayList<PictureBean> pictures = new ArrayList<>();
        pictures.add(picture);
        launch(context, pictures, 0, -1, -1);
    }

    /**
     * Always starts at the first picture; currentReference becomes the "targetType" extra and
     * brochureMemberId the "targetId" extra.
     */
    public static void startWithPictures(Context context, ArrayList<PictureBean> pictures, int currentReference, int brochureMemberId) {
        launch(context, pictures, 0, currentReference, brochureMemberId);
    }

    /**
     * The picture list travels through PhotoCache rather than the intent, and type carries the
     * start index that initPages reads back as currentPosition.
     */
    public static void launch(Context context, ArrayList<PictureBean> pictures, int type, int currentReference, long brochureMemberId) {
        MultipleTypePhotoBean bean = new MultipleTypePhotoBean();
        bean.setPictures(pictures);
        bean.setType(type);
        PhotoCache.setMultipleTypePhotoBean(bean);
        Intent intent = new Intent(context, ShowPhotoVideoProductActivity.class);
        intent.putExtra("targetType", currentReference);
        intent.putExtra("targetId", brochureMemberId);
        context.startActivity(intent);
    }

    /**
     * Wraps a video id in a picture marked VIDEO so initPages builds a VideoPlayProductFragment
     * for it; the video has only its id set.
     */
    public static void startVideo(Context context, long videoId) {
        PictureBean picture = new PictureBean();
        MineVideoBottomBean video = new MineVideoBottomBean();
        video.setId(videoId);
        picture.setVideo(video);
        picture.setExtraType("VIDEO");
        startWithPicture(context, picture);
    }

    /**
     * 更新全屏布局
     */
    private void updateFullscreenLayout() {
        // Landscape counts as full screen: title bar hidden, video title shown, current video's
        // controls hidden; portrait reverses all three. Any other orientation value leaves the
        // layout and isFullscreen unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullscreen = true;
            binding.titleLayout.setVisibility(View.GONE);
            binding.photoTitle.setVisibility(View.VISIBLE);
            if (currentPosition < fragments.size() && fragments.get(currentPosition) instanceof VideoPlayProductFragment) {
                ((VideoPlayProductFragment) fragments.get(currentPosition)).setControlsVisible(false);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFullscreen = false;
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.photoTitle.setVisibility(View.GONE);
            if (currentPosition < fragments.size() && fragments.get(currentPosition) instanceof VideoPlayProductFragment) {
                ((VideoPlayProductFragment) fragments.get(currentPosition)).setControlsVisible(true);
            }
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // The back arrow and the page index label both exit through exitOrFinish, so on a
        // full-screen video they leave full screen first.
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.photoIndex.setOnClickListener(this::onCloseClick);
    }

    /**
     * 初始化页面
     * 设置适配器和监听器
     */
    private void initPages() {
        // Assigned before the cache check so later size() calls work on an empty list when nothing
        // was cached.
        this.fragments = new ArrayList<>();
        if (PhotoCache.getMultipleTypePhotoBean() == null) {
            return;
        }
        this.pictures = PhotoCache.getMultipleTypePhotoBean().getPictures();
        currentPosition = PhotoCache.getMultipleTypePhotoBean().getType();
        if (pictures != null) {
            for (PictureBean picture : this.pictures) {
                // A picture marked VIDEO but lacking a video object falls back to a photo page.
                if ("VIDEO".equals(picture.getExtraType()) && picture.getVideo() != null) {
                    this.fragments.add(new VideoPlayProductFragment(picture.getVideo()));
                } else {
                    this.fragments.add(ShowPhotosFragment2.newInstance(picture, targetType, targetId));
                }

            }
            tabAdapter = new TabAdapter(getSupportFragmentManager());
            binding.photoViewPager.setAdapter(tabAdapter);
            // setCurrentItem runs before the listener is added, so onPageSelected does not fire
            // for the start page and the label and caption are set below instead.
            binding.photoViewPager.setCurrentItem(currentPosition, false);
            // A limit equal to the page count keeps every page within the offscreen range, so the
            // instances in fragments stay those the pager shows.
            binding.photoViewPager.setOffscreenPageLimit(fragments.size());
            binding.photoViewPager.addOnPageChangeListener(this);
            binding.photoIndex.setText(String.format("%d/%d", currentPosition + 1, this.fragments.size()));
            PictureBean pictureBean = pictures.get(currentPosition);
            if (pictureBean != null && !TextUtils.isEmpty(pictureBean.getDetail())) {
                binding.photoDetail.setVisibility(View.VISIBLE);
                binding.photoDetail.setText(pictureBean.getDetail());
            } else {
                binding.photoDetail.setVisibility(View.GONE);
            }

            // A starting video page is played 500 ms later through resumeVideo, which checks the
            // page again at that time.
            if (fragments.get(currentPosition) instanceof VideoPlayProductFragment) {
                new Handler().postDelayed(() -> resumeVideo(), 500);
            }
        }
    }

    @Override
    protected void initContent() {

    }

    /**
     * Builds one comment from the input text, pictures, links and chosen index for the dialog's
     * manuscript id; on success it closes the dialog, toasts any server text and posts
     * VideoLoadDataEvent so listeners reload. Errors go to NetWorkErrorUtils.
     */
    public void publishDiaryComment() {
        Services.diariesService.publishDiaryCommentToComment(
                inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex())
        ).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                if (ShowPhotoVideoProductActivity.this.inputDialog != null) {
                    ShowPhotoVideoProductActivity.this.inputDialog.dismiss();
                }
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    ToastUtils.showToast(response.getExtra().getText());
                }
                EventBus.getDefault().post(new VideoLoadDataEvent());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Same request shape as publishDiaryComment but to the video comment endpoint; success toasts
     * any server text and posts VideoLoadDataEvent without dismissing the dialog.
     */
    public void publishVideoComment() {
        Services.diariesService.publishVideoCommentToVideo(
                inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex())
        ).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    ToastUtils.showToast(response.getExtra().getText());
                }
                EventBus.getDefault().post(new VideoLoadDataEvent());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    @Override
    protected void onInputSent() {
        // Input mode 0 sends a video comment; every other mode sends a diary comment.
        if (getInputMode() == 0) {
            publishVideoComment();
        } else {
            publishDiaryComment();
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same full-screen-first rule as the on-screen buttons.
        exitOrFinish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFullscreenLayout();
        // After each configuration change, every photo page has stopOnlineImages called.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ShowPhotosFragment2) {
                ((ShowPhotosFragment2) fragment).stopOnlineImages();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowPhotoVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.setStatusBarVisibility(this, false);
        // Immersive mode with hidden navigation keeps the navigation bar away until the user
        // swipes from the edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (getIntent() != null) {
            // Missing extras default to -1, the same values startWithPicture passes.
            targetType = getIntent().getIntExtra("targetType", -1);
            targetId = getIntent().getLongExtra("targetId", -1);
        }

        setTitleBarVisible(false);

        applyOrientation();

        // Fades the pager in from transparent to opaque. setPagerVisible reuses it.
        pageAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        pageAnimator.setDuration(50L);
        // The alpha is set to 0 and back to 1 before start; the animator's first frame sets it to
        // 0 again and raises it to 1 over 50 ms.
        ViewCompat.setAlpha(binding.photoViewPager, 0.0F);
        pageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                ViewCompat.setAlpha(binding.photoViewPager, (float) valueAnimator.getAnimatedValue());
            }
        });
        ViewCompat.setAlpha(binding.photoViewPager, 1.0F);
        pageAnimator.setTarget(binding.photoViewPager);
        pageAnimator.start();
        // Runs after the extras are read, because each photo fragment receives targetType and
        // targetId.
        initPages();
        bindClickListeners();
    }
}

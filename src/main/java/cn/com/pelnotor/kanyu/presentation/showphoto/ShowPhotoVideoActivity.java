/*
 * Shows a swipeable full-screen pager of photos and videos. The start methods put the picture list
 * and starting index into PhotoCache as a MultipleTypePhotoBean and pass only the target type and
 * id as intent extras. onCreate reads those extras, then setupPager builds one fragment per
 * picture in the same order as pictures. The page callbacks keep currentIndex, the "n/total"
 * label, the title and video playback in step. Orientation changes switch between the title bar
 * and the bare photo title, and back on a landscape video turns the screen to portrait instead of
 * finishing.
 */
package cn.com.pelnotor.kanyu.presentation.showphoto;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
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
import cn.com.pelnotor.kanyu.presentation.video.VideoPlayFragment;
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

public class ShowPhotoVideoActivity extends BaseVideoActivity implements ViewPager.OnPageChangeListener {
    private ActivityShowPhotoVideoBinding binding;
    /**
     * Read from the "targetType" extra (default -1) and passed to every photo fragment.
     */
    private int targetType2;
    private long targetId;
    /**
     * Built in setupPager in the same order as pictures, so one index addresses both; it stays
     * empty if the cache had no usable bean.
     */
    private List<Fragment> fragments;
    private TabAdapter tabAdapter;
    private ArrayList<PictureBean> pictures;
    /**
     * Starts as the bean's type field, is reset to 0 if it is out of range, and is then updated in
     * onPageSelected; many methods check it against fragments.size() before using it.
     */
    private int currentIndex;
    /**
     * Fades the pager's alpha from 0 to 1 over 50 ms; onCreate starts it and setPagerVisible
     * restarts it.
     */
    ValueAnimator animator;
    /**
     * Set only by updateOrientationLayout and read by handleBack to decide between rotating back
     * and finishing.
     */
    private boolean landscape = false;
    private void onBackClick(View view) {
        handleBack();
    }

    private void onCloseClick(View view) {
        handleBack();
    }

    /**
     * 播放当前视频
     */
    private void playCurrentVideo() {
        // Playback starts only if the index still points at a video fragment when this delayed
        // call runs.
        if (currentIndex < fragments.size()) {
            Fragment f = fragments.get(currentIndex);
            if (f instanceof VideoPlayFragment) {
                ((VideoPlayFragment) f).startPlayback();
                // If the screen is already landscape, the layout is updated after playback starts
                // so the video controls are hidden again.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    updateOrientationLayout();
                } 
            }
        }
    }

    /**
     * 应用当前方向设置
     */
    private void applyOrientation() {
        // Full sensor follows every rotation when the system auto-rotate setting is on; otherwise
        // the orientation ignores the sensor.
        if (OrientationLockUtils.isAutoRotationEnabled(this)) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {  
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    private void handleBack() {
        // Only a video shown in landscape is turned back: the screen is forced to portrait, and
        // 500 ms later applyOrientation restores the normal rotation policy so the user can rotate
        // again. Any other case closes the screen.
        if (currentIndex < fragments.size() && fragments.get(currentIndex) instanceof VideoPlayFragment && landscape) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Handler().postDelayed(() -> { 
                applyOrientation();
            }, 500);
        } else {
            finish();
        }
    }

    /**
     * 在 onCreate 中调用
     */
    private void applyInitialOrientation() {
        // Same rule as applyOrientation, used once while the activity is created.
        if (OrientationLockUtils.isAutoRotationEnabled(this)) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /**
     * Wraps one picture in a list shown at index 0, with target type -1 and target id -1.
     */
    public static void start26(Context context, PictureBean currentItem) {
        ArrayList<PictureBean> onePhoto = new ArrayList<>();
        onePhoto.add(currentItem);
        start(context, onePhoto, 0, -1, -1L);
    }

    public static void start(Context context, ArrayList<PictureBean> onePhoto, int index) {
        start(context, onePhoto, index, -1, -1L);
    }

    /**
     * The index is stored in the bean's type field, not in the intent. The bean travels through
     * the static PhotoCache, so it must be set before the new activity runs setupPager, and a
     * later start call replaces it. Only targetType and targetId go into the extras.
     */
    public static void start(Context context, ArrayList<PictureBean> pictures, int index, int targetType, long targetId) {
        MultipleTypePhotoBean multipleTypePhotoBean = new MultipleTypePhotoBean();
        multipleTypePhotoBean.setPictures(pictures);
        multipleTypePhotoBean.setType(index);
        PhotoCache.setMultipleTypePhotoBean(multipleTypePhotoBean);
        Intent intent = new Intent(context, ShowPhotoVideoActivity.class);
        intent.putExtra("targetType", targetType);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }
    
    /**
     * The int targetId is widened to long for the extra.
     */
    public static void startWithTarget(Context context, ArrayList<PictureBean> pictures, int targetType, int targetId) {
        start(context, pictures, 0, targetType, targetId);
    }

    /**
     * Builds a bare PictureBean that carries only the video id and the "VIDEO" extra type, so
     * setupPager creates a VideoPlayFragment for it.
     */
    public static void startVideo(Context context, long id) {
        PictureBean currentItem = new PictureBean();
        MineVideoBottomBean video = new MineVideoBottomBean();
        video.setId(id);
        currentItem.setVideo(video);
        currentItem.setExtraType("VIDEO");
        start26(context, currentItem);
    }

    /**
     * 按当前屏幕方向切换标题栏与视频控件的显示
     */
    private void updateOrientationLayout() {
        // Nothing to lay out before the pager has a valid current page.
        if (fragments == null || fragments.isEmpty() || currentIndex >= fragments.size()) {
            return;
        }
        // Landscape hides the title bar, shows photoTitle and hides the video controls, and
        // portrait does the reverse. Any other orientation value leaves the layout and landscape
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            binding.titleLayout.setVisibility(View.GONE);
            binding.photoTitle.setVisibility(View.VISIBLE);
            if (fragments.get(currentIndex) instanceof VideoPlayFragment) {
                ((VideoPlayFragment) fragments.get(currentIndex)).setControlsVisible(false);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.photoTitle.setVisibility(View.GONE);
            if (fragments.get(currentIndex) instanceof VideoPlayFragment) {
                ((VideoPlayFragment) fragments.get(currentIndex)).setControlsVisible(true);
            }
        }
    }

    private void setupClickListeners() {
        //返回
        binding.ivBack.setOnClickListener(view -> {
            onBackClick(view);
        });
        //关闭
        binding.photoIndex.setOnClickListener(view -> {
            onCloseClick(view);
        });
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        // Returning here leaves fragments empty and the pager without an adapter; the later
        // callbacks return early on an empty list.
        if(PhotoCache.getMultipleTypePhotoBean() == null) {
            return;
        }
        pictures = PhotoCache.getMultipleTypePhotoBean().getPictures();
        // The type field holds the starting index set by start.
        currentIndex = PhotoCache.getMultipleTypePhotoBean().getType(); 
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        for (PictureBean picture : pictures) {
            // A picture becomes a video page only if it is marked "VIDEO" and also carries a
            // video; the title code below uses the same test.
            if ("VIDEO".equals(picture.getExtraType()) && picture.getVideo() != null) {
                fragments.add(VideoPlayFragment.newInstance(picture.getVideo()));
            } else {
                fragments.add(ShowPhotosFragment2.newInstance(picture, targetType2, targetId));
            }
        }
        if (fragments.isEmpty()) {
            return;
        }
        // An index beyond the list falls back to the first page; for example, index 5 with 3 pages
        // becomes 0.
        if (currentIndex >= fragments.size()) {
            currentIndex = 0;
        }
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        binding.photoViewPager.setAdapter(tabAdapter);
        binding.photoViewPager.setCurrentItem(currentIndex, false);
        // A limit equal to the page count keeps every page in memory while the pager is shown.
        binding.photoViewPager.setOffscreenPageLimit(fragments.size());
        binding.photoViewPager.addOnPageChangeListener(this);
        // One-based label; index 0 of 3 pages shows "1/3".
        binding.photoIndex.setText(String.format("%d/%d", currentIndex + 1, fragments.size()));

        if (currentIndex < pictures.size()) {
            PictureBean currentPicture = pictures.get(currentIndex);
            if ("VIDEO".equals(currentPicture.getExtraType()) && currentPicture.getVideo() != null) {
                MineVideoBottomBean video = currentPicture.getVideo();
                binding.photoTitle.setText(video.getDescription());
            } else {
                // Non-video pages get a single space as their title.
                binding.photoTitle.setText(" ");
            }
        }
        // 如果当前项目是视频，延迟开始播放
        if (currentIndex < fragments.size() && fragments.get(currentIndex) instanceof VideoPlayFragment) {      
            // Playback starts 500 ms later through playCurrentVideo, which checks the index again
            // at that time.
            new Handler().postDelayed(this::playCurrentVideo, 500);
        }
    }

    /**
     * 执行跟评论
     */
    public void submitCommentToComment() {
        // Sends the input as a reply to the comment in inputDialog through the diary service, with
        // text, pictures, links and chosen index combined by CommentContentUtils. On success it
        // closes the dialog, shows any message text from the server and posts VideoLoadDataEvent
        // so subscribers reload. Errors go to NetWorkErrorUtils.
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(), CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
                .enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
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
     * 执行跟评论（视频）
     */
    public void submitCommentToVideo() {
        // Sends the input as a comment on the video through publishVideoCommentToVideo. The
        // success path shows any message from the server and posts VideoLoadDataEvent, but unlike
        // submitCommentToComment it leaves inputDialog as it is.
        Services.diariesService.publishVideoCommentToVideo(inputDialog.getManuscriptId(), CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()))
                .enqueue(new ListenerCallback<Response<Long>>() {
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
        // Input mode 0 posts to the video; any other mode posts a reply to a comment.
        if (getInputMode() == 0) {
            submitCommentToVideo();
        } else {
            submitCommentToComment();
        }
    }   

    @Override
    protected void initContent() {

    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The new orientation is applied to the layout first, then every photo fragment stops its
        // online images.
        super.onConfigurationChanged(newConfig);
        updateOrientationLayout();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment f : fragments) {
                if (f instanceof ShowPhotosFragment2) {
                    ((ShowPhotosFragment2) f).stopOnlineImages();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowPhotoVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the status bar and, with immersive mode, the navigation bar for a full-screen
        // view.
        BarUtils.setStatusBarVisibility(this, false);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        if (getIntent() != null) {
            // Both default to -1 when the extras are missing.
            targetType2 = getIntent().getIntExtra("targetType", -1);
            targetId = getIntent().getLongExtra("targetId", -1);
        }
        setTitleBarVisible(false);
        // 设置方向
        applyInitialOrientation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(50);
        // The alpha is set to 0 and then straight back to 1. The animator, whose update listener
        // writes the alpha on every frame, then runs it from 0 to 1 over 50 ms.
        ViewCompat.setAlpha(binding.photoViewPager, 0);
        animator.addUpdateListener((ValueAnimator animation) -> {
            ViewCompat.setAlpha(binding.photoViewPager, (float) animation.getAnimatedValue());
        });
        ViewCompat.setAlpha(binding.photoViewPager, 1);
        animator.setTarget(binding.photoViewPager);
        animator.start();
        // Must run after targetType2 and targetId are read, because the photo fragments are
        // created with those values.
        setupPager();
        setupClickListeners();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Starting a drag stops the current video. Reaching idle starts playback of whichever page
        // currentIndex names at that moment.
        if (fragments == null || fragments.isEmpty() || currentIndex >= fragments.size()) {
            return;
        }
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (fragments.get(currentIndex) instanceof VideoPlayFragment) {
                ((VideoPlayFragment) fragments.get(currentIndex)).stopPlayback();
            }
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (fragments.get(currentIndex) instanceof VideoPlayFragment) {
                ((VideoPlayFragment) fragments.get(currentIndex)).startPlayback();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside the fragment list are ignored and leave currentIndex unchanged.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        if (position >= fragments.size()) {
            return;
        }
        // Updates the shared index before the layout and title code below reads it.
        currentIndex = position;
        binding.photoIndex.setText(String.format("%d/%d", position + 1, fragments.size()));
        updateOrientationLayout();
        // The title is set only when pictures has an entry for this position, using the same video
        // test as setupPager.
        if (pictures != null && !pictures.isEmpty() && pictures.size() > position) {
            PictureBean currentPicture = pictures.get(position);
            if ("VIDEO".equals(currentPicture.getExtraType()) && currentPicture.getVideo() != null) {
                MineVideoBottomBean video = currentPicture.getVideo();
                binding.photoTitle.setText(video.getDescription());
            } else {
                binding.photoTitle.setText(" ");
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void setTitleBarVisibility(int visibility) {
        binding.titleLayout.setVisibility(visibility);
    }

    @Override
    public void hideLoading(int callerId) {

    }

    /**
     * Showing the pager with animation restarts the 50 ms fade and falls back to full alpha if
     * starting it throws. Hiding it sets the alpha to 0 at once.
     */
    public void setPagerVisible(boolean visible, boolean animation) {
        if (visible) {
            if (animation && (animator != null)) {
                try {
                    animator.start();
                } catch (Exception e) {
                    ViewCompat.setAlpha(binding.photoViewPager, 1);
                }
            } else {
                ViewCompat.setAlpha(binding.photoViewPager, 1);
            }
        } else {
            ViewCompat.setAlpha(binding.photoViewPager, 0);
        }
    }

    /**
     * Serves pages straight from the shared fragments list, so the page count and order always
     * match it; no page titles are given.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {
        public TabAdapter(FragmentManager fm) {super(fm);}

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
}

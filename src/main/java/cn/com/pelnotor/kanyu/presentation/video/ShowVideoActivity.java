/*
 * Plays a list of videos in a vertical ViewPager2, one VideoPlayFragment per page, and fetches
 * further pages of videos from the server as the user nears the end of the list. The intent extras
 * supply the starting list, position and page. onCreate reads them, and after short delays
 * initViewPager and onPagerReady build the pager and start playback. While the user swipes, the
 * page callback stops the page being left and starts the page that settles, and it keeps
 * currentPosition and the title in step. Orientation changes toggle a fullscreen layout and
 * re-seat the pager. Back first leaves fullscreen and only closes the screen from portrait. Sent
 * comment input is posted to the server, and a VideoLoadDataEvent is then broadcast so that open
 * comment lists reload.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.pelnotor.kanyu.databinding.ActivityShowVideoBinding;
import cn.com.pelnotor.kanyu.events.VideoLoadDataEvent;
import cn.com.pelnotor.kanyu.presentation.BaseVideoActivity;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.OrientationLockUtils;

import com.blankj.utilcode.util.BarUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import retrofit.Call;

public class ShowVideoActivity extends BaseVideoActivity {
    private ActivityShowVideoBinding binding;
    public static final String EXTRA_VIDEO_LIST = "extra_video_list";
    public static final String EXTRA_PLAY_POSITION = "extra_play_position";
    public static final String EXTRA_VIDEO_PAGE = "extra_video_page";
    /**
     * Runs parallel to videoList: index i in both refers to the same bean, because initViewPager
     * builds one from the other and loadMoreVideos appends to both together.
     */
    private List<VideoPlayFragment> fragments;
    /**
     * Index of the selected page. It is read from the intent, changed only in onPageSelected, and
     * used to find which fragment to stop, start or restyle.
     */
    private int currentPosition;
    private TabAdapter tabAdapter;
    private boolean isFullscreen = false;
    private List<MineVideoBottomBean> videoList;
    /**
     * Last page number requested from the server. loadMoreVideos increments it before each
     * request, so starting from the default 0 asks first for page 1.
     */
    private int currentPage;

    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // currentPosition is not updated until onPageSelected, so when a drag begins it still
            // points at the page being left, and that page's playback is stopped.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {//停止上一个fragment的播放
                VideoPlayFragment fragment = fragments.get(currentPosition);
                fragment.stopPlayback();
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                //当前item开始播放
                VideoPlayFragment currentFragment = fragments.get(currentPosition);
                // Once the scroll settles, currentPosition has already been moved to the new page,
                // so this starts the newly shown video.
                currentFragment.startPlayback();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            //防止异常
            if (fragments == null) {
                return;
            }

            currentPosition = position; // 更新当前位置
            updateFullscreenLayout();   // 应用全屏设置

            // Prefetches when the selected page is one of the last two, e.g. with 10 videos,
            // positions 8 and 9 each trigger a load.
            if (position > videoList.size() - 3) {
                loadMoreVideos();
            }
            if (videoList != null && videoList.size() > position) {
                MineVideoBottomBean data = videoList.get(position);
                if (data != null) {
                    binding.titleText.setText(data.getDescription());
                } else {
                    binding.titleText.setText(" ");
                }

            }
        }
    };

    /**
     * Requests the next page of 10 videos and appends each result to both fragments and videoList,
     * then refreshes the adapter so ViewPager2 sees the new item count. Failures go to the shared
     * network error handler and add nothing.
     */
    private void loadMoreVideos() {
        currentPage++;
        Call<Response<Page<MineVideoBottomBean>>> videos = Services.diariesService.getVideos(currentPage, 10, null);
        videos.enqueue(new ListenerCallback<Response<Page<MineVideoBottomBean>>>() {
            @Override
            public void onResponse(Response<Page<MineVideoBottomBean>> response) {
                Page<MineVideoBottomBean> pageData = response.getPayload();

                if (pageData != null) {
                    List<MineVideoBottomBean> newList = pageData.getList();
                    for (MineVideoBottomBean bean : newList) {
                        // Both lists must exist, or adding to only one of them would break the
                        // index pairing that createFragment and onPageSelected rely on.
                        if (fragments != null && videoList != null) {
                            fragments.add(VideoPlayFragment.newInstance(bean));
                            videoList.add(bean);
                        }
                    }
                    //强制刷新
                    if (tabAdapter != null) {
                        tabAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void initListeners() {
        binding.backButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Runs 100 ms after onCreate. With a null or empty list it leaves fragments empty, sets no
     * adapter and never schedules onPagerReady. Otherwise the pager shows the starting page first,
     * and only after that is the change callback registered.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        if (videoList == null || videoList.size() == 0) return;
        for (MineVideoBottomBean bean : videoList) {
            fragments.add(VideoPlayFragment.newInstance(bean));
        }

        //初始化adapter类
        tabAdapter = new TabAdapter(this);
        binding.photoPager.setAdapter(tabAdapter);
        // 设置当前页
        binding.photoPager.setCurrentItem(currentPosition, false);
        // Keeps as many pages off screen as there are initially, so built players are not torn
        // down while swiping. The early return guarantees this is at least 1.
        binding.photoPager.setOffscreenPageLimit(fragments.size());
        binding.photoPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.photoPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);


        //延迟等待
        new Handler().postDelayed(this::onPagerReady, 500);
    }

    private void onCloseClick(View view) {
        handleBackNavigation();
    }

    /**
     * Runs 500 ms after the pager is set up and starts the first video. It repeats the landscape
     * layout and near-end prefetch checks that onPageSelected would otherwise do for the starting
     * page.
     */
    private void onPagerReady() {
        fragments.get(currentPosition).startPlayback();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时立即隐藏UI
            updateFullscreenLayout(); // 确保状态正确
        }
        if (currentPosition > videoList.size() - 3) {
            loadMoreVideos();
        }
    }

    private void restoreSavedPosition() {
        binding.photoPager.setCurrentItem(savedPosition, false);
    }

    private void applyAutoOrientation() {
        if (OrientationLockUtils.isAutoRotationEnabled(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /**
     * Page to return to after rewindPageAfterRotate steps back one page.
     */
    private int savedPosition;

    /**
     * Jumps to the previous page without animation, then back to the saved page 100 ms later. The
     * round trip makes the pager lay out the current page again after a rotation.
     */
    private void rewindPageAfterRotate() {
        // 先回退到前一页
        savedPosition = currentPosition;
        binding.photoPager.setCurrentItem(savedPosition - 1, false);

        // 短暂延迟后恢复位置
        new Handler().postDelayed(() -> {
            restoreSavedPosition();
        }, 100);
    }

    /**
     * The list is cast to Serializable, so the runtime List passed in must be serializable for
     * putExtra to accept it. No page extra is set, so later loads start from page 1.
     */
    public static void start28(Context context, List<MineVideoBottomBean> videoList, int position) {
        Intent intent = new Intent(context, ShowVideoActivity.class);
        intent.putExtra(ShowVideoActivity.EXTRA_VIDEO_LIST, (Serializable) videoList);
        intent.putExtra(ShowVideoActivity.EXTRA_PLAY_POSITION, position);
        context.startActivity(intent);
    }

    public static void startWithPage(Context context, List<MineVideoBottomBean> videoList, int position, int page) {
        Intent intent = new Intent(context, ShowVideoActivity.class);
        intent.putExtra(ShowVideoActivity.EXTRA_VIDEO_LIST, (Serializable) videoList);
        intent.putExtra(ShowVideoActivity.EXTRA_PLAY_POSITION, position);
        intent.putExtra(ShowVideoActivity.EXTRA_VIDEO_PAGE, page);
        context.startActivity(intent);
    }

    /**
     * Back button and system back both come here. In fullscreen it forces portrait, which triggers
     * onConfigurationChanged and the portrait layout, then after 500 ms it hands orientation back
     * to the sensor or no-sensor rule. Only a press made outside fullscreen closes the screen.
     */
    private void handleBackNavigation() {
        if (isFullscreen) {
            // 第一步：退出全屏，回到竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 第二步：延迟恢复方向设置
            new Handler().postDelayed(() -> {
                applyAutoOrientation();
            }, 500);
        } else {
            // 竖屏时正常退出
            finish();
        }
    }

    /**
     * Serves the prebuilt fragment instances by position, so getItemCount grows as loadMoreVideos
     * appends to fragments.
     */
    private class TabAdapter extends FragmentStateAdapter {
        public TabAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {

            return fragments.size();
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
    public void setTitleBarVisibility(int visibility) {
        binding.titleLayout.setVisibility(visibility);
    }


    @Override
    public void hideLoading(int callerId) {
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    /**
     * 初始化屏幕方向 - 在Activity创建时调用
     */
    private void applyInitialOrientation() {
        // Follows the device sensor when auto rotation is on. Otherwise rotation is locked to the
        // orientation given by SCREEN_ORIENTATION_NOSENSOR.
        if (OrientationLockUtils.isAutoRotationEnabled(this)) {
            // 跟随传感器旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            // 不跟随传感器旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /**
     * 根据当前横竖屏更新全屏布局设置
     */
    private void updateFullscreenLayout() {
        // Only landscape and portrait are handled; any other orientation leaves isFullscreen and
        // the views as they were. Player controls are only toggled when fragments holds
        // currentPosition.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏模式：隐藏标题栏
            isFullscreen = true;
            binding.titleLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            if (fragments != null && currentPosition < fragments.size()) fragments.get(currentPosition).setControlsVisible(false);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 非全屏模式：显示标题栏
            isFullscreen = false;
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            if (fragments != null && currentPosition < fragments.size()) fragments.get(currentPosition).setControlsVisible(true);
        }
    }

    /**
     * Sends a reply to a comment, built from the current input text, pictures, links and chosen
     * index. On success it notifies sendListener, shows any server message from the response
     * extra, and posts VideoLoadDataEvent so a subscribed comment list reloads from page 0.
     */
    public void publishCommentToComment() {
        Call<Response<Long>> call = Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()));

        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                if (sendListener != null) {
                    sendListener.onSend();
                }
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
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
     * Same as publishCommentToComment but targets the video itself and does not notify
     * sendListener.
     */
    public void publishCommentToVideo() {
        Call<Response<Long>> call = Services.diariesService.publishVideoCommentToVideo(inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(getInputText(), getPictures(), getLinks(), getChosenIndex()));
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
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
        // Input mode 0 posts a comment on the video. Any other mode posts a reply to a comment.
        if (getInputMode() == 0) {
            publishCommentToVideo();
        } else {
            publishCommentToComment();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    /**
     * 横竖屏切换时更新布局
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is switched at once, but re-seating the pager waits 100 ms, so in total the
        // page settles about 200 ms after the change.
        updateFullscreenLayout();

        // 重新定位当前页
        new Handler().postDelayed(() -> {
            rewindPageAfterRotate();
        }, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar and navigation bar are hidden before the content is set, so the video
        // page is laid out immersive from the start.
        BarUtils.setStatusBarVisibility(this, false);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // binding must exist before initListeners and the delayed initViewPager, both of which use
        // its views.
        binding = ActivityShowVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Unchecked cast. A list without this extra stays null, and initViewPager then builds no
        // pages.
        videoList = (List<MineVideoBottomBean>) getIntent().getSerializableExtra(EXTRA_VIDEO_LIST);
        currentPosition = getIntent().getIntExtra(EXTRA_PLAY_POSITION, 0);
        currentPage = getIntent().getIntExtra(EXTRA_VIDEO_PAGE, 0);
        setTitleBarVisible(false);

        // 初始化屏幕方向
        applyInitialOrientation();

        //初始化事件
        initListeners();
        //延迟渲染viewpager
        new Handler().postDelayed(this::initViewPager, 100);

    }
}

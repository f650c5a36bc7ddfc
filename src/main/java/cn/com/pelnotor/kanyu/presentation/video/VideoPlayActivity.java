/*
 * Runs a full-screen vertical feed of videos passed in through the intent, playing one at a time
 * in the holder of whichever page VideoLayoutManager reports as settled. Each page start plays the
 * URL already in the bean and also fetches the video's detail from the diaries service; the fresh
 * bean is then swapped into the list and marked playable. A GestureDetector sees every touch first
 * and turns a leftward fling into a jump to the uploader's home page. EventBus handlers keep
 * counts and follow and vote flags in the list in step with events posted elsewhere, and open the
 * comment dialog or input.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.AttentionVideoUserEvent;
import cn.com.pelnotor.kanyu.events.LoveVideoEvent;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.events.VideoCollectionEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentEmojiClickEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentPanelClickEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentPublishSuccessEvent;
import cn.com.pelnotor.kanyu.events.VideoDeleteCommentEvent;
import cn.com.pelnotor.kanyu.events.VideoPlayEvent;
import cn.com.pelnotor.kanyu.events.VideoRequestPauseResumeEvent;
import cn.com.pelnotor.kanyu.events.VideoRequestResumeEvent;
import cn.com.pelnotor.kanyu.events.VideoShareSuccessEvent;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.presentation.DialogInputFragment;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.robu.videoplayer.assist.RelationAssist;
import com.robu.videoplayer.entity.DataSource;
import com.robu.videoplayer.event.OnPlayerEventListener;
import com.robu.videoplayer.render.AspectRatio;

import common.ui.widget.StateNPSImageView;
import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.CommentContent;
import zenvavik.service.Services;

public class VideoPlayActivity extends BaseFragmentActivity {

    public static final String EXTRA_VIDEO_LIST = "extra_video_list";
    public static final String EXTRA_PLAY_POSITION = "extra_play_position";

    /**
     * Swipe thresholds for onFling. Distances are in pixels and the velocity in pixels per second,
     * as GestureDetector reports them.
     */
    private static final int MIN_SWIPE_DISTANCE_Y = 100;
    private static final int MIN_SWIPE_DISTANCE_X = 100;
    private static final int MIN_SWIPE_VELOCITY = 1000;

    @BindView(R.id.video_recycler_view)
    RecyclerView videoRecyclerView;

    @BindView(R.id.title_bar_container)
    LinearLayout titleBarContainer;
    @BindView(R.id.title_left_iv)
    StateNPSImageView backIcon;
    @BindView(R.id.title_detailMenu)
    StateNPSImageView titleDetailMenu;

    private RelationAssist player;

    /**
     * Stays -1 until a page has been played. onResume skips resuming while it is -1, and
     * onPageAttached always starts the first reported page because no real position equals -1.
     */
    private int currentPosition = -1;
    private List<MineVideoBottomBean> videoList;
    private ListVideoAdapter videoAdapter;
    private VideoLayoutManager layoutManager;
    /**
     * Read from the intent, defaulting to 0, and scrolled to once the list is set up.
     */
    private int initialPosition = -1;
    private DialogInputFragment inputDialog;
    private List<String> titles;

    //每次播放视频时，当前ViewHolder
    private ListVideoAdapter.VideoViewHolder currentHolder;
    private GestureDetector gestureDetector;
    private static final float DEFAULT_STATUS_BAR_HEIGHT_DP = 25;

    /**
     * Set by the seek bar listener and cleared by the next fling, so the fling that ends a
     * seek-bar drag is not treated as a swipe.
     */
    private boolean seeking = false;

    private void replaceVideoBean(MineVideoBottomBean mineVideoBottomBean) {
        // Matching uses the bean's equals. indexOf gives -1 when the bean is absent, and then
        // nothing changes.
        int index = videoList.indexOf(mineVideoBottomBean);
        if (index >= 0 && index <= videoList.size() - 1) {
            videoList.remove(index);
            videoList.add(index, mineVideoBottomBean);
            videoAdapter.notifyDataSetChanged();
        }
    }

    private void publishComment(String content) {
        // The id is captured now, so the success event names the commented video even if the user
        // pages away before the reply. currentPosition must already be a valid index here.
        final long videoId = videoList.get(currentPosition).getId();
        Services.diariesService.publishVideoCommentToVideo(videoId, new CommentContent(content))
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        ToastUtils.show(R.string.publish_comment_success);

                        VideoCommentPublishSuccessEvent successEvent = new VideoCommentPublishSuccessEvent(videoId);
                        // This event also reaches updateVideoCommentNum in this activity, which
                        // adds one to the comment count.
                        EventBus.getDefault().post(successEvent);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        ToastUtils.show(R.string.publish_comment_fail);
                    }
                });
    }

    private void showCommentDialog(VideoCommentEvent event) {
        VideoCommentDialog dialog = new VideoCommentDialog();
        // Uses the same key string as VideoCommentListFragment2.EXTRA_VIDEO.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_video", event.video);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "videoCommentDialog");
    }

    private void showPlayError() {
        DialogUtils.showPopupTipDialog(this, "",
                getString(R.string.video_play_error), Gravity.CENTER);
    }

    /**
     * 每次播放下一个视频时，调接口，获取视频地址。
     */
    private void loadVideoDetail(final long videoId) {
        Services.diariesService.getVideoDetail(videoId).enqueue(new ListenerCallback<Response<MineVideoBottomBean>>() {
            @Override
            public void onResponse(Response<MineVideoBottomBean> response) {
                MineVideoBottomBean mineVideoBottomBean = response.getPayload();
                if (mineVideoBottomBean != null) {
                    // Playback restarts only when the reply is for the page still shown and that
                    // page was not yet marked playable. The flag is set before startPlayback, so
                    // its own nested loadVideoDetail reply finds the flag set and does not restart
                    // playback again.
                    if (videoList.get(currentPosition).getId() == videoId
                            && !videoList.get(currentPosition).isVideoOK()) {
                        videoList.get(currentPosition).setVideoOK(true);
                        startPlayback(currentHolder, mineVideoBottomBean);
                    }
                    // The list entry is replaced whether or not playback restarted. The
                    // VideoPlayEvent then lets playVideo copy the view count.
                    replaceVideoBean(mineVideoBottomBean);

                    VideoPlayEvent playEvent = new VideoPlayEvent(videoId,
                            mineVideoBottomBean);
                    EventBus.getDefault().post(playEvent);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Marking the current video not OK makes the next requestPause retry this fetch
                // instead of toggling playback.
                videoList.get(currentPosition).setVideoOK(false);
                player.stop();
                if (currentHolder != null) {
                    // The player event handler starts the loading view whenever the player is not
                    // in playback state. Hiding the loading view is therefore deferred by 100 ms
                    // instead of done straight after stop().
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentHolder.loadingView.stopLoading();
                        }
                    },100);
                }
                showPlayError();
            }
        });
    }

    private void initGestureDetector() {
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.i("video", "开始滑动, velocityX = " + velocityX);
                // A fling that follows a seek-bar drag is passed on untouched and clears the flag.
                if (seeking) {
                    seeking = false;
                    return false;
                }
                float diffX = e1.getX() - e2.getX();
                float diffX2 = e2.getX() - e1.getX();
                float diffY = e1.getY() - e2.getY();
                // A leftward swipe opens the uploader's home page. For example, a start x of 500
                // and an end x of 300 give diffX 200, which is over 100; with velocityX -1500 and
                // a vertical drift of 40, the page opens.
                if (diffX > MIN_SWIPE_DISTANCE_X && Math.abs(velocityX) > MIN_SWIPE_VELOCITY && Math.abs(diffY) <= MIN_SWIPE_DISTANCE_Y) {
                    HomePageActivityV2.startFromActivity(VideoPlayActivity.this, videoList.get(currentPosition).getUserId());
                    seeking = false;
                    return true;
                } else if (Math.abs(diffY) <= MIN_SWIPE_DISTANCE_Y && !seeking) {
                    seeking = false;
                    return true;
                }
                seeking = false;
                return false;
            }
        };
        gestureDetector = new GestureDetector(this, gestureListener);
    }

    private void initInputDialog() {
        inputDialog = new DialogInputFragment();
        inputDialog.setSendClickListener(new DialogInputFragment.OnSendClickListener() {
            @Override
            public void onSendClick(String content) {

                // Empty input only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(VideoPlayActivity.this, getResources().getString(R.string.comment_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                publishComment(content);
                // Publishing is asynchronous, so the dialog closes and clears before the server
                // replies.
                inputDialog.dismiss();
                inputDialog.clearInput();
            }
        });
        inputDialog.setDismissListener(new DialogInputFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initPlayer() {
        player = new RelationAssist(this);
        player.setAspectRatio(AspectRatio.AspectRatio_FILL_WIDTH);
        player.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int event, Bundle bundle) {
                // Every player event first sets the loading view and seek bar from player.isInPlaybackState(). The
                // cases below may then adjust them further.
                if (currentHolder != null) {
                    if (player.isInPlaybackState()) {
                        currentHolder.loadingView.stopLoading();
                        currentHolder.seekBar.setVisibility(View.VISIBLE);
                    } else {
                        currentHolder.loadingView.startLoading();
                        currentHolder.seekBar.setVisibility(View.GONE);
                    }
                }

                // Each case below keys off a player event code and adjusts the current holder
                // further: a progress update, a seek bar reset to 0, a replay from 0, the loading
                // display, the play time shown, or the seek maximum set from the duration.
                switch (event) {
                    case -99019:
                        if (currentHolder != null) {
                            currentHolder.setPlayProgress(player.getCurrentPosition());
                        }
                        break;
                    case -99018:
                        if (currentHolder != null) {
                            currentHolder.loadingView.stopLoading();
                            currentHolder.seekBar.setVisibility(View.VISIBLE);
                            currentHolder.seekBar.setProgress(0);
                        }
                        break;
                    case -99016:
                        player.rePlay(0);
                        break;
                    case -99010:
                        if (currentHolder != null) {
                            currentHolder.loadingView.startLoading();
                            currentHolder.seekBar.setVisibility(View.GONE);
                        }
                        break;
                    case -99005:
                        currentHolder.playTimeText.setVisibility(View.VISIBLE);
                        break;
                    case -99004:
                        if (currentHolder != null) {
                            currentHolder.loadingView.stopLoading();
                            currentHolder.seekBar.setVisibility(View.VISIBLE);
                            currentHolder.setPlayMax(player.getDuration());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initVideoList() {
        videoRecyclerView.setHasFixedSize(true);
        layoutManager = new VideoLayoutManager(this,
                RecyclerView.VERTICAL, false);
        videoAdapter = new ListVideoAdapter(videoList, new ListVideoAdapter.SeekListener() {
            @Override
            public void onSeekTo(int targetPercent) {
                // Marks the seek so that the fling ending the drag is ignored. The value is passed
                // to player.seekTo unchanged.
                seeking = true;
                player.seekTo(targetPercent);
            }
        });

        videoRecyclerView.setLayoutManager(layoutManager);
        videoRecyclerView.setAdapter(videoAdapter);

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageFinished() {
            }

            @Override
            public void onPageAttached(int position, View view, boolean isLastPage) {
                // Re-settling on the page already playing does nothing. currentPosition is updated
                // in every case.
                if (currentPosition != position) {
                    RecyclerView.ViewHolder selectedHolder = videoRecyclerView.getChildViewHolder(view);
                    // currentHolder is assigned before startPlayback, which reads it.
                    if (selectedHolder != null && selectedHolder instanceof ListVideoAdapter.VideoViewHolder) {
                        ListVideoAdapter.VideoViewHolder viewHolder = (ListVideoAdapter.VideoViewHolder) selectedHolder;
                        currentHolder = viewHolder;
                        startPlayback(viewHolder, videoList.get(position));
                    }
                }
                currentPosition = position;
            }

            @Override
            public void onPageChanged(boolean gotoNext, int position) {
            }
        });
        // Layout happens after onCreate returns, and with it the first attach that starts
        // playback. initPlayer has therefore run by the time the player is first used.
        videoRecyclerView.scrollToPosition(initialPosition);
    }

    private void applyStatusBarPadding() {
        int statusBarHeight = SystemBarUtils.getStatusBarHeight(getResources(), true);
        LogUtil.info("Video", "statusBarHeight = " + statusBarHeight);

        // Falls back to 25dp when no height is reported. For example, at density 3 this is 75 px,
        // which gives an 85 px top margin.
        if (statusBarHeight == 0) {
            statusBarHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STATUS_BAR_HEIGHT_DP, getResources().getDisplayMetrics());
        }
        if (statusBarHeight != 0 && titleBarContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleBarContainer.getLayoutParams();
            lp.topMargin = statusBarHeight + 10;
        }
    }

    private void initViews() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initVideoList();
    }

    public static void start(Context context, List<MineVideoBottomBean> videoList, int playVideoPosition) {
        Intent starter = new Intent(context, VideoPlayActivity.class);
        // The cast throws ClassCastException if the list's class is not Serializable.
        starter.putExtra(EXTRA_VIDEO_LIST, (Serializable) videoList);
        starter.putExtra(EXTRA_PLAY_POSITION, playVideoPosition);
        context.startActivity(starter);
    }

    public void showCommentInput() {
        // Differs from showEmojiCommentInput only in the emoji flag passed after show.
        inputDialog.show(getSupportFragmentManager(), "");
        inputDialog.setHintText(getResources().getString(R.string.input_comment_hint));
        inputDialog.setOpenEmojiOnResume(false);
    }

    public void showEmojiCommentInput() {
        inputDialog.show(getSupportFragmentManager(), "");
        inputDialog.setHintText(getResources().getString(R.string.input_comment_hint));
        inputDialog.setOpenEmojiOnResume(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void attentionChanged(SocialContactBean event) {
        // Every video by the user in the event gets the new follow state, not just the first one.
        // Each bean must have a user.
        for (int i = 0; i < videoList.size(); i++) {
            MineVideoBottomBean videoBean = videoList.get(i);
            User user = videoBean.getUser();
            if (user.getId() == event.getUserId()) {
                user.setRelationFollow(event.getFollowing());
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void attentionUser(AttentionVideoUserEvent event) {
        // Every video by that user is changed, without an adapter refresh.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getUserId() == event.userId) {
                videoList.get(i).getVoteInfo().setFollowed(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void collectionChanged(VideoCollectionEvent event) {
        // Stops at the first video with the event's id.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == event.videoId) {
                videoList.get(i).getVoteInfo().setFollowed(true);
                videoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector first. Only the events it consumes are kept
        // from the views.
        boolean result = gestureDetector.onTouchEvent(ev);
        if (result) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loveVideo(LoveVideoEvent event) {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == event.videoId) {
                videoList.get(i).getVoteInfo().setVoted(true);
                // A like adds one point to the total, so 12 becomes 13. Only the first matching
                // video changes.
                videoList.get(i).getVoteInfo().setTotalPoints(videoList.get(i).getVoteInfo().getTotalPoints() + 1);
                videoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);

        // The extras are read before initViews, which hands this list to the adapter and scrolls
        // to initialPosition.
        videoList = (List<MineVideoBottomBean>) getIntent().getSerializableExtra(EXTRA_VIDEO_LIST);
        initialPosition = getIntent().getIntExtra(EXTRA_PLAY_POSITION, 0);

        applyStatusBarPadding();
        initViews();
        initPlayer();
        initInputDialog();
        initGestureDetector();
        // Registered last, after the views, player and dialog that the handlers use have been set
        // up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is guarded by isRegistered, so onDestroy can run even when the activity is
        // not registered.
        player.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing leaves the bean's playing flag as it was, so onResume can resume whatever was
        // playing.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only after a page has been started and its bean is flagged as playing, as last
        // set by requestPause.
        if (currentPosition >= 0) {
            MineVideoBottomBean mineVideoBottomBean = videoList.get(currentPosition);
            if (mineVideoBottomBean.isPlaying()) {
                player.resume();
                mineVideoBottomBean.setPlaying(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowVideoComment(VideoCommentEvent event) {
        showCommentDialog(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void playVideo(VideoPlayEvent event) {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == event.videoId) {
                videoList.get(i).setViewCount(event.video.getViewCount());
                videoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void requestPause(VideoRequestPauseResumeEvent event) {
        //判断视频地址是否获取成功
        if (!videoList.get(currentPosition).isVideoOK()) {
            // A failed or unfinished detail fetch leaves the flag false, so this event retries the
            // fetch instead of toggling. A successful reply restarts playback.
            loadVideoDetail(videoList.get(currentPosition).getId());
            return;
        }

        // Resuming needs both player.isInPlaybackState() and state 4. Every other combination pauses and shows the
        // play icon.
        if (player.isInPlaybackState() && player.getState() == 4) {
            if (currentHolder != null) {
                currentHolder.playIcon.setVisibility(View.GONE);
            }
            player.resume();
            videoList.get(currentPosition).setPlaying(true);
        } else {
            if (currentHolder != null) {
                currentHolder.playIcon.setVisibility(View.VISIBLE);
            }
            player.pause();
            videoList.get(currentPosition).setPlaying(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void requestResume(VideoRequestResumeEvent event) {
        // Resumes without checking isVideoOK or changing the bean's playing flag.
        if (currentHolder != null) {
            currentHolder.playIcon.setVisibility(View.GONE);
        }
        player.resume();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void shareSuccess(VideoShareSuccessEvent event) {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == event.videoId) {
                // The share count goes up by one, only for the first matching id.
                videoList.get(i).setShareCount(videoList.get(i).getShareCount() + 1);
                videoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVideoCommentNum(VideoCommentPublishSuccessEvent event) {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == event.videoId) {
                // The comment count goes up by one when a publish succeeds, as posted by
                // publishComment.
                videoList.get(i).getVoteInfo().setTotalCommentsNum(videoList.get(i).getVoteInfo().getTotalCommentsNum() + 1);
                videoAdapter.notifyDataSetChanged();
                break;
            }

        }
    }

    public void startPlayback(final ListVideoAdapter.VideoViewHolder holder, MineVideoBottomBean videoBean) {
        // The detail is fetched on every start, while playback begins at once from the URL already
        // in the bean. The reply may then restart playback with the fresh bean.
        loadVideoDetail(videoBean.getId());
        currentHolder.playIcon.setVisibility(View.GONE);
        // The player's view moves into this holder's container before the new source is set and
        // played.
        player.attachContainer(holder.layoutContainer, true);
        player.setDataSource(new DataSource(videoBean.getUrl()));
        player.play();
    }

    @Override
    public boolean shouldSkipStatusBar() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVideoCommentNum(VideoDeleteCommentEvent event) {
        for (int i = 0; i < videoList.size(); i++) {
            // A deleted comment is matched to its video by the comment's target id, and that
            // video's count drops by one.
            if (videoList.get(i).getId() == event.comment.getTargetId().longValue()) {
                videoList.get(i).getVoteInfo().setTotalCommentsNum(videoList.get(i).getVoteInfo().getTotalCommentsNum() - 1);
                videoAdapter.notifyDataSetChanged();
                break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVideoCommentNum(VideoCommentPanelClickEvent event) {
        // Panel and emoji clicks open the same input dialog, with or without the emoji panel.
        showCommentInput();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVideoCommentNum(VideoCommentEmojiClickEvent event) {
        showEmojiCommentInput();
    }
}

/*
 * Shows one video in a fragment. The bean comes in through the arguments bundle, and onViewCreated
 * then builds the player, fills the info views from the bean and wires the click handlers. The
 * host drives playback through startPlayback and stopPlayback, and startPlayback also fetches the
 * video detail while the URL plays. A fetched bean replaces the held one, is marked OK and rebinds
 * the views; a failed fetch marks it not OK, so the next tap on the info area reloads instead of
 * toggling. The player event listener keeps the seek bar, time label and loading indicator in step
 * and records the container's shape in the landscape field, which setControlsVisible reads. The
 * destroyed flag keeps late callbacks and startPlayback away from the views and player after
 * onDestroy.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentVideoPlayBinding;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.BaseVideoActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.OrientationLockUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.utils.update.AppManager;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.robu.videoplayer.assist.RelationAssist;
import com.robu.videoplayer.entity.DataSource;
import com.robu.videoplayer.event.OnPlayerEventListener;
import com.robu.videoplayer.render.AspectRatio;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import retrofit.Call;

public class VideoPlayFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the bean and onCreate reads it back.
     */
    private static final String VIDEO_BEAN_KEY = "VIDEO_BEAN";

    /**
     * Current bean. loadVideoDetail replaces the whole object when a detail response arrives, so
     * handlers must read this field when they run rather than keep an earlier reference.
     */
    private MineVideoBottomBean video;
    private FragmentVideoPlayBinding binding;
    /**
     * Created in setupPlayer from onViewCreated. onPause, stopPlayback and the handlers call it
     * without a null check, so they need the view to have been created first.
     */
    private RelationAssist player;
    /**
     * Written only by the delayed layout check after the player reports its duration: true when
     * the player container is wider than it is tall.
     */
    private boolean landscape = false;
    /**
     * Tracks detail calls so onDestroy can cancel them; created in onViewCreated.
     */
    private NetWorkCallManager callManager;
    /**
     * Raised in onDestroy and checked by startPlayback and both detail callbacks, so nothing
     * touches the binding or player after destruction.
     */
    private boolean destroyed = false;

    /**
     * The bean travels as a Parcelable argument so it is restored with the fragment; onCreate
     * unpacks it.
     */
    public static VideoPlayFragment newInstance(MineVideoBottomBean video) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putParcelable(VIDEO_BEAN_KEY, video);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows or hides the side panels and the input bar together. The full-screen button and
     * videoView change only in landscape, because updateLayout keeps them hidden in portrait.
     * Visible controls use the fill-width aspect ratio and hidden ones use fill-height.
     */
    public void setControlsVisible(boolean visible) {
        binding.videoLLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.videoRLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.rlInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (landscape) {
            binding.videoFullScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        player.setAspectRatio(visible ?
                AspectRatio.AspectRatio_FILL_WIDTH : AspectRatio.AspectRatio_FILL_HEIGHT);
        // Showing controls always brings back the status row and host title bar. Hiding them hides
        // the status row only when the bean is marked playing, so a paused video keeps its status
        // row.
        if (visible) {
            binding.videoStatusLl.setVisibility(View.VISIBLE);
            // The title bar belongs to the host, so only a BaseVideoActivity host can toggle it.
            if (getActivity() instanceof BaseVideoActivity) {
                ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.VISIBLE);
            }
        } else {
            if (video.isPlaying()) {
                binding.videoStatusLl.setVisibility(video.isPlaying() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the bean stays null, and the view setup and handlers that read it need
        // it set, so the fragment should be built through newInstance.
        if (getArguments() != null) {
            video = getArguments().getParcelable(VIDEO_BEAN_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the root is returned for the framework to attach.
        binding = FragmentVideoPlayBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is raised before pending calls are cancelled and the player is released, so any
        // detail callback that still runs returns early.
        destroyed = true;
        if (callManager != null) {
            callManager.cancelAll();
        }
        if (player != null) {
            player.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without touching the bean's playing flag, so onResume can tell whether the video
        // was playing before the pause.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a video marked playing is resumed; one the user paused stays paused.
        if (video.isPlaying()) {
            player.resume();
            video.setPlaying(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The call manager and player are created before the views are bound and the listeners
        // set, because the handlers and loadVideoDetail use both.
        callManager = new NetWorkCallManager();
        setupPlayer();
        bindVideoInfo();
        bindListeners();
    }

    private void bindListeners() {
        // Vote taps are debounced so a quick double tap doesn't send two votes; the other buttons
        // use plain listeners.
        ClickUtils.applySingleDebouncing(binding.loveIcon, this::onVoteClick);
        binding.commentIcon.setOnClickListener(this::onCommentClick);
        binding.shareIcon.setOnClickListener(this::onMoreClick);
        // The play icon starts hidden. togglePlayback shows it on pause, and onResumeClick or
        // startPlayback hide it again.
        binding.playIcon.setVisibility(View.GONE);
        binding.playIcon.setOnClickListener(this::onResumeClick);
        binding.infoContainer.setOnClickListener(this::onPlayClick);
        binding.rlInput.setOnClickListener(this::onInputClick);
        binding.playSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows position over duration, each formatted by DateUtils, whenever progress
                // moves from player updates or from a drag.
                binding.playTime.setText(
                        DateUtils.formatMinuteSecond(progress) + "/" + DateUtils.formatMinuteSecond(seekBar.getMax())
                );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once when the drag ends rather than at every step of it.
                player.seekTo(seekBar.getProgress());
            }
        });
        binding.videoFullScreen.setOnClickListener(this::onFullscreenClick);
        binding.videoShowAll.setOnClickListener(this::onExpandDescription);
        binding.videoPutAway.setOnClickListener(this::onCollapseDescription);
    }

    //收起
    private void onCollapseDescription(View view) {
        // Puts back the truncated form that bindVideoInfo sets: a 40-character description shows
        // characters 0 to 33 followed by "...", and the show-all button comes back.
        final String videoDescription = video.getDescription();
        if (videoDescription.length() > 35) {
            String desc = videoDescription.substring(0, 34) + "...";
            binding.videoDesc.setText(desc);
            binding.videoShowAll.setVisibility(View.VISIBLE);
            binding.videoPutAway.setVisibility(View.GONE);
        }
    }


    private void onExpandDescription(View view) {
        // Shows the full text and swaps the show-all button for the put-away button.
        binding.videoDesc.setText(video.getDescription());
        binding.videoShowAll.setVisibility(View.GONE);
        binding.videoPutAway.setVisibility(View.VISIBLE);

    }

    private void onFullscreenClick(View view) {
        // Forces landscape first, then after 500 ms hands the orientation to switchOrientation.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Handler handler = new Handler();
        handler.postDelayed(this::switchOrientation, 500L);
    }

    private void switchOrientation() {
        // With auto-rotation on, the full sensor orientation lets the device rotate freely
        // afterwards; otherwise landscape stays locked.
        boolean autoRotation = OrientationLockUtils.isAutoRotationEnabled(requireContext());
        if (autoRotation) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void onInputClick(View view) {
        // Comment input is owned by the host activity, so the tap does nothing in hosts that are
        // not a BottomInputActivity.
        if (getActivity() instanceof BottomInputActivity) {
            ((BottomInputActivity) getActivity()).showCommentInputFor(video.getId());
        }
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    private void onResumeClick(View view) {
        // When the side panel is hidden, resuming also hides the status row and the host title bar
        // so the video stays uncluttered.
        binding.playIcon.setVisibility(View.GONE);
        player.resume();
        if (binding.videoLLayout.getVisibility() == View.GONE) {
            binding.videoStatusLl.setVisibility(View.GONE);
            if (getActivity() instanceof BaseVideoActivity) {
                ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.GONE);
            }
        }
    }

    private void onVoteClick(View view) {
        submitVote();
    }

    private void bindVideoInfo() {
        // Hides the burst view, which playVoteAnimation shows while it runs.
        binding.sheXian.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(video.getDescription())) {
            final String videoDescription = video.getDescription();
            // Descriptions longer than 35 characters are cut to 34 characters plus "..." and get a
            // show-all button. For example, a 50-character text shows characters 0 to 33 followed
            // by the ellipsis.
            if (videoDescription.length() > 35) {
                String desc = videoDescription.substring(0, 34) + "...";
                binding.videoDesc.setText(desc);
                binding.videoShowAll.setVisibility(View.VISIBLE);
                binding.videoPutAway.setVisibility(View.GONE);
            } else {
                binding.videoDesc.setText(videoDescription);
            }
        } else {
            // A null or empty description clears the text.
            binding.videoDesc.setText("");
        }

        User user = video.getUser();
        // If the bean has no user, the avatar, name, level and medal views keep whatever they
        // showed before.
        if (user != null) {
            UserUtils.bindAvatarAndUserId(binding.userAvatar, user.getAvatar(), user.getId());
            UserUtils.bindNicknameAndUserId(binding.userName, user.getNickname(), user.getId());
            UserUtils.setLevelBadge(binding.userLevel, user.getScoreName(), user.getScoreLevel());
            UserUtils.setHonorMedal(binding.userMedal, user.getMedalLevel());

        }
        // A creation time of zero leaves the time view unchanged; other values are shown relative
        // to now.
        if (video.getCreationTime() != 0) {
            String time = TimeFormatUtils.formatRelativeTime(video.getCreationTime(), System.currentTimeMillis());
            binding.videoTime.setText(time);
        }
        // The view count is followed by the literal suffix "观看".
        binding.videoViewCount.setText(video.getViewCount() + "观看");

        refreshVoteView();
        binding.shareCount.setText(String.valueOf(video.getShareCount()));

    }

    private void setupPlayer() {
        // One player per view, released in onDestroy. The starting ratio matches
        // setControlsVisible(true).
        player = new RelationAssist(requireContext());
        player.setAspectRatio(AspectRatio.AspectRatio_FILL_WIDTH);
        player.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                // Every event first syncs the loading indicator and seek bar with whether the
                // player is in a playback state; the cases below then adjust the views for
                // particular codes.
                if (player.isInPlaybackState()) {
                    binding.videoLoadingView.stopLoading();
                    binding.playSeekbar.setVisibility(View.VISIBLE);
                } else {
                    binding.videoLoadingView.startLoading();
                    binding.playSeekbar.setVisibility(View.GONE);
                }
                // Raw player event codes
                switch (eventCode) {
                    case -99019:
                        // Moves the bar to the current position, which also refreshes the time
                        // label through onProgressChanged.
                        binding.playSeekbar.setProgress(player.getCurrentPosition());
                        break;
                    case -99018:
                        // Stops loading and shows the bar reset to zero.
                        binding.videoLoadingView.stopLoading();
                        binding.playSeekbar.setVisibility(View.VISIBLE);
                        binding.playSeekbar.setProgress(0);
                        break;
                    case -99016:
                        // Restarts from position 0, so the video plays again from the beginning.
                        player.rePlay(0);
                        break;
                    case -99010:
                        // Starts loading and hides the bar.
                        binding.videoLoadingView.startLoading();
                        binding.playSeekbar.setVisibility(View.GONE);
                        break;
                    case -99005:
                        // Reveals the time label.
                        binding.playTime.setVisibility(View.VISIBLE);
                        break;
                    case -99004: {
                        // Sets the bar's max to the player's duration so progress and max share
                        // the same units. The layout check waits 200 ms so the container's
                        // measured size is read after layout.
                        binding.videoLoadingView.stopLoading();
                        binding.playSeekbar.setVisibility(View.VISIBLE);
                        binding.playSeekbar.setMax(player.getDuration());
                        Handler handler = new Handler();
                        handler.postDelayed(this::updateLayout, 200L);
                    }
                    break;
                    default:
                        break;
                }
            }

            private void updateLayout() {
                // A container wider than it is tall counts as landscape. For example, a 1080 by
                // 607 container gets the full-screen button placed with a top margin of 617 px,
                // ten pixels below the container's height.
                int width = binding.layoutContainer.getWidth();
                int height = binding.layoutContainer.getHeight();
                if (width > height) {
                    // In landscape the video view and full-screen button appear only while the
                    // side panel is visible, matching setControlsVisible.
                    if (binding.videoLLayout.getVisibility() == View.VISIBLE) {
                        binding.videoView.setVisibility(View.VISIBLE);
                        binding.videoFullScreen.setVisibility(View.VISIBLE);
                    }
                    landscape = true;
                    // 横
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.videoFullScreen.getLayoutParams();
                    lp.setMargins(0, height + 10, 0, 0);
                    binding.videoFullScreen.setLayoutParams(lp);
                } else {
                    landscape = false;
                    // 竖
                    binding.videoView.setVisibility(View.GONE);
                    binding.videoFullScreen.setVisibility(View.GONE);
                }
            }
        });
    }

    public void startPlayback() {
        // Returns once the fragment is destroyed. Otherwise it plays the held bean's URL right
        // away while the detail loads; if the bean was not yet marked OK, the response restarts
        // playback with the fresh URL.
        if (destroyed) {
            return;
        }
        loadVideoDetail(video.getId());
        binding.playIcon.setVisibility(View.GONE);
        // The player's view is attached to the container before the source is set and playback
        // starts.
        player.attachContainer(binding.layoutContainer, true);
        player.setDataSource(new DataSource(video.getUrl()));
        player.play();

    }

    public void stopPlayback() {
        // Only stops; the player stays alive, so startPlayback can run again later.
        player.stop();
    }


    private void loadVideoDetail(long id) {
        // Each call is registered with callManager under the name videoDetail so that onDestroy
        // can cancel it.
        Call<Response<MineVideoBottomBean>> videoDetail = Services.diariesService.getVideoDetail(id);
        videoDetail.enqueue(new ListenerCallback<Response<MineVideoBottomBean>>() {
            @Override
            public void onResponse(Response<MineVideoBottomBean> response) {
                if (destroyed) {
                    return;
                }
                // A null payload leaves the bean and views unchanged.
                final MineVideoBottomBean payload = response.getPayload();
                if (payload != null) {
                    // Read before the swap, because the new bean is marked OK straight after.
                    boolean wasOK = video.isVideoOK();
                    video = payload;
                    video.setVideoOK(true);
                    bindVideoInfo();
                    // A video not yet marked OK restarts playback with the fresh bean's URL,
                    // without fetching the detail again.
                    if (!wasOK) {
                        player.setDataSource(new DataSource(video.getUrl()));
                        player.play();
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (destroyed) {
                    return;
                }
                // Marks the bean not OK so the next tap on the info container reloads the detail
                // instead of toggling playback. Playback is then stopped and an error popup is
                // shown.
                video.setVideoOK(false);
                player.stop();
                // Loading is stopped after a 100 ms delay so that it runs after any player event
                // caused by stop, whose handler starts loading again while the player is out of
                // its playback state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.videoLoadingView.stopLoading();
                    }
                }, 100L);
                // The popup has an empty title, uses the error text from resources and is centred.
                DialogUtils.showPopupTipDialog(requireContext(), "", getString(R.string.video_play_error), Gravity.CENTER);
            }
        });
        callManager.addCall("videoDetail", videoDetail);
    }

    /**
     * A video not marked OK triggers a detail reload instead of a toggle. Playback resumes only
     * when player.isInPlaybackState() is true and the state equals 4. Every other case pauses and shows the play
     * icon.
     */
    public void togglePlayback() {
        if (!video.isVideoOK()) {
            loadVideoDetail(video.getId());
            return;
        }
        if (player.isInPlaybackState() && player.getState() == 4) {
            binding.playIcon.setVisibility(View.GONE);
            player.resume();
            // The bean's playing flag is what onResume and setControlsVisible read later.
            video.setPlaying(true);
            // The status row and host title bar follow playback only while the side panel is
            // hidden; when the panel is shown they are left alone.
            if (binding.videoLLayout.getVisibility() == View.GONE) {
                binding.videoStatusLl.setVisibility(View.GONE);
                if (getActivity() instanceof BaseVideoActivity) {
                    ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.GONE);
                }
            }
        } else {
            binding.playIcon.setVisibility(View.VISIBLE);
            player.pause();
            // Cleared so that onResume doesn't restart a video the user paused.
            video.setPlaying(false);
            if (binding.videoLLayout.getVisibility() == View.GONE) {
                binding.videoStatusLl.setVisibility(View.VISIBLE);
                if (getActivity() instanceof BaseVideoActivity) {
                    ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void refreshVoteView() {
        // Icon and counts come from the vote info. Without vote info, the unlove icon and two zero
        // counts are shown.
        Vote voteInfo = video.getVoteInfo();
        if (voteInfo != null) {
            if (voteInfo.isVoted()) {
                binding.loveIcon.setImageResource(R.drawable.ic_video_voted);
            } else {
                binding.loveIcon.setImageResource(R.drawable.ic_video_vote);
            }
            binding.loveCount.setText(String.valueOf(voteInfo.getTotalPoints()));
            binding.commentCount.setText(String.valueOf(voteInfo.getTotalCommentsNum()));
        } else {
            binding.loveIcon.setImageResource(R.drawable.unlove);
            binding.loveCount.setText(String.valueOf(0));
            binding.commentCount.setText(String.valueOf(0));
        }
    }

    private void playVoteAnimation() {
        // The animation runs in chained stages. The icon shrinks to 0 over 100 ms, switches to the
        // voted image and grows to 1.2 over 100 ms, then settles back to 1 over 10 ms, after which
        // the burst view is hidden.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnim =
                ObjectAnimator.ofFloat(binding.loveIcon, "scaleX", 1f, 0f);
        ObjectAnimator scaleYAnim =
                ObjectAnimator.ofFloat(binding.loveIcon, "scaleY", 1f, 0f);
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAnim).with(scaleYAnim);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The voted image is set here as part of the animation; refreshVoteView sets it
                // again once the server confirms the vote.
                binding.loveIcon.setImageResource(R.drawable.ic_video_voted);
                binding.sheXian.setVisibility(View.VISIBLE);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleXAnim =
                        ObjectAnimator.ofFloat(binding.loveIcon, "scaleX", 0f, 1.2f);
                ObjectAnimator scaleYAnim =
                        ObjectAnimator.ofFloat(binding.loveIcon, "scaleY", 0f, 1.2f);

                ObjectAnimator scaleCircleXAnim =
                        ObjectAnimator.ofFloat(binding.sheXian, "scaleX", 0f, 1.2f);
                ObjectAnimator scaleCircleYAnim =
                        ObjectAnimator.ofFloat(binding.sheXian, "scaleY", 0f, 1.2f);
                animatorSet.setDuration(100);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.play(scaleXAnim).with(scaleYAnim);
                animatorSet.start();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator scaleXAnim =
                                ObjectAnimator.ofFloat(binding.loveIcon, "scaleX", 1.2f, 1f);
                        ObjectAnimator scaleYAnim =
                                ObjectAnimator.ofFloat(binding.loveIcon, "scaleY", 1.2f, 1f);

                        animatorSet.setDuration(10);
                        animatorSet.setInterpolator(new DecelerateInterpolator());
                        animatorSet.play(scaleXAnim).with(scaleYAnim);
                        animatorSet.start();
                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Hides the burst view shown at the start of the second stage and
                                // makes sure the icon is visible.
                                binding.sheXian.setVisibility(View.GONE);
                                binding.loveIcon.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 上传点赞数据
     */
    private void submitVote() {
        // Nothing happens if there is no bean or no vote info. An already-voted video only gets a
        // toast.
        if (video != null && video.getVoteInfo() != null) {
            if (video.getVoteInfo().isVoted()) {
                ToastUtils.showShort(R.string.already_voted);
            } else {
                // The animation starts at once instead of waiting for the server's response.
                playVoteAnimation();
                Services.diariesService.publishVoteToVideo(video.getId()).enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // On success the local counts are bumped rather than refetched; for
                        // example, 12 points become 13, and refreshVoteView shows the new number.
                        video.getVoteInfo().setVoted(true);
                        video.getVoteInfo().setTotalPoints(video.getVoteInfo().getTotalPoints() + 1);
                        refreshVoteView();
                        // Any text the server sends in the extra field is shown as a global toast.
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {

                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Failures go to NetWorkErrorUtils; the local vote state is not changed.
                        NetWorkErrorUtils.handleError(error);
                    }
                });
            }
        }
    }

    private void onCommentClick(View view) {
        showCommentDialog();
    }


    private void onMoreClick(View view) {
        showMoreMenu();
    }


    private List<BottomMenu.BOTTOM_MENU_ITEM> buildMenuItems(MineVideoBottomBean video) {
        // Returns null for a null bean. Otherwise the list starts with collect or cancel-collect,
        // depending on the followed flag, followed by report, copy link and repost in that order.
        if (video == null) {
            return null;
        }
        List<BottomMenu.BOTTOM_MENU_ITEM> items = new ArrayList<>();
        Vote voteInfo = video.getVoteInfo();
        if (voteInfo != null && voteInfo.isFollowed()) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }
        items.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        items.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        items.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        return items;
    }

    private void showMoreMenu() {
        // The menu needs a bean with a non-empty URL.
        if (video == null || TextUtils.isEmpty(video.getUrl())) {
            return;
        }
        // The menu and its actions are tied to the top activity from AppManager, not to this
        // fragment's host.
        Activity activity = AppManager.getInstance().getTopActivity();
        // Static fields in SaveShareUtil are set before the menu is built; the numbers are passed
        // on unchanged.
        SaveShareUtil.shareType = 6;
        SaveShareUtil.shareId = video.getId();
        BottomMenu menu = DialogUtils.createBottomMenu(activity, buildMenuItems(video));
        if (video != null) {
            menu.setShareInfo(new ShareInfo(video));
        }
        menu.setOnSettingItemClickListener(new BottomMenu.OnSettingItemClickListener() {
            @Override
            public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM itemType) {
                if (itemType == BottomMenu.BOTTOM_MENU_ITEM.REPORT) {
                    // Reporting needs UserUtils.isStoredFlagEnabled to be true; otherwise a
                    // login-needed dialog is shown.
                    if (UserUtils.isStoredFlagEnabled()) {
                        RemoteModule.openReport(activity, 7, video.getId());
                    } else {
                        DialogUtils.showLoginNecessaryDialog(activity);
                    }
                } else if (itemType == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
                    // Collection changes only update the local followed flag, which buildMenuItems
                    // reads the next time the menu opens.
                    RemoteModule.deleteCollectionByType(activity, 5, video.getId(), new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            video.getVoteInfo().setFollowed(false);
                        }
                    });
                } else if (itemType == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) {
                    RemoteModule.collectWithCallback(activity,
                            5,
                            video.getId(), new RemoteModule.OnRequestResultListener() {
                                @Override
                                public void onResult(boolean success) {
                                    if (video.getVoteInfo() != null) {
                                        video.getVoteInfo().setFollowed(true);
                                    }

                                }
                            });
                } else if (itemType == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {

                    // Copy link and repost both rely on copyVideoLink, which returns false when
                    // the description is empty or the user is missing.
                    if (copyVideoLink()) {
                        ToastUtils.showText("已复制");
                    } else {
                        ToastUtils.showText("引贴失败");
                    }
                } else if (itemType == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
                    if (copyVideoLink()) {
                        // Repost opens the publish screen only after the link has been copied and
                        // stored on the application.
                        PublishActivityV2.launchDiaryFromLink(requireContext());
                    } else {
                        ToastUtils.showText("转帖失败");
                    }
                }
            }
        });
        menu.show();
    }

    private void showCommentDialog() {
        // The whole bean is handed to the comment dialog as a Serializable under the key
        // extra_video.
        VideoCommentDialog videoCommentDialog = new VideoCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_video", video);
        videoCommentDialog.setArguments(bundle);
        videoCommentDialog.show(getChildFragmentManager(), "videoCommentDialog");
    }

    private boolean copyVideoLink() {
        // Returns false for an empty description. Otherwise it builds a Link of type 15 titled
        // "视频||nickname||snippet", copies its text to the clipboard and stores the Link object on
        // the application.
        if (TextUtils.isEmpty(video.getDescription())) {
            return false;
        }
        // Newlines are removed before cutting, so the snippet stays on one line. A 20-character
        // description keeps its first 11 characters plus "...", while one of 11 or fewer
        // characters is kept whole.
        String description = video.getDescription().replace("\n", "");
        String d = description;
        if (description.length() > 11) {
            d = description.substring(0, 11) + "...";
        }
        // The user check comes after the description check; both failures return false without
        // touching the clipboard.
        if (video.getUser() == null) {
            return false;
        }
        String sb = "视频" + "||" +
                video.getUser().getNickname() +
                "||" +
                d;
        Link link = new Link(video.getId(), 15, sb);
        link.setTargetAuthor(video.getUser().getNickname());
        MineVideoBottomBean.CoverPictureInfoBean coverPictureInfo = video.getCoverPictureInfo();
        // The cover picture is optional; without it the link carries no picture.
        if (coverPictureInfo != null) {
            link.setTargetPicture(coverPictureInfo.getMediumUrl());
        }
        // The clipboard gets the link's text form, and the application keeps the Link object
        // itself.
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
        return true;
    }

    private boolean isDescriptionOverflow() {
        TextPaint paint = binding.videoDesc.getPaint();
        CharSequence text = binding.videoDesc.getText();
        int width = binding.videoDesc.getWidth() - binding.videoDesc.getPaddingLeft() - binding.videoDesc.getPaddingRight();
        float textWidth = paint.measureText(text.toString());
        int lineCount = binding.videoDesc.getLineCount();
        if (lineCount > 2 || textWidth > width * 2) {
            return true;
        }
        return false;
    }
}

/*
 * Plays one video from a MineVideoBottomBean inside a fragment, with a seek bar, time label, pause
 * overlay icon and fullscreen button laid over a RelationAssist player. onCreateView inflates the
 * binding and onViewCreated creates the player and wires the controls, so the public
 * startPlayback, stopPlayback, togglePlayback and setControlsVisible need both to have run first.
 * Player events drive the loading spinner and the seek bar, and one event schedules a layout check
 * that decides from the container's shape whether the landscape-only views show. The bean's
 * playing flag is shared state: the overlay and toggle paths write it, and onResume and
 * setControlsVisible read it.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.databinding.FragmentVideoProductPlayBinding;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.BaseVideoActivity;
import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.OrientationLockUtils;

import com.robu.videoplayer.assist.RelationAssist;
import com.robu.videoplayer.entity.DataSource;
import com.robu.videoplayer.event.OnPlayerEventListener;
import com.robu.videoplayer.render.AspectRatio;

import zenvavik.bean.MineVideoBottomBean;

public class VideoPlayProductFragment extends BaseFragment {
    /**
     * Shared item whose playing flag records the user's last play or pause choice; onPause leaves
     * it untouched, so it survives a trip to the background.
     */
    private MineVideoBottomBean video;
    private FragmentVideoProductPlayBinding binding;
    private RelationAssist player;
    /**
     * Set only by updateLayoutForOrientation; setControlsVisible touches the fullscreen button and
     * videoView only while it is true.
     */
    private boolean isLandscape = false;

    public VideoPlayProductFragment(MineVideoBottomBean video) {
        this.video = video;
    }

    private void initControls() {
        // The overlay starts hidden; togglePlayback shows it on pause, and tapping it resumes.
        binding.playIcon.setVisibility(View.GONE);
        binding.playIcon.setOnClickListener(this::onOverlayClick);
        binding.infoContainer.setOnClickListener(this::onPlayClick);
        binding.playSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for programmatic setProgress calls, so the label follows each
                // position event as well as user drags; progress and max are in whatever units the
                // player reports for position and duration.
                binding.playTime.setText(DateUtils.formatMinuteSecond(progress) + "/" + DateUtils.formatMinuteSecond(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once on release rather than on each drag step, so dragging only updates
                // the label.
                player.seekTo(seekBar.getProgress());
            }
        });
        binding.videoFullScreen.setOnClickListener(this::onFullscreenClick);
    }

    private void initPlayer() {
        player = new RelationAssist(requireContext());
        // The initial ratio matches the controls-visible state; setControlsVisible switches
        // between fill width and fill height.
        player.setAspectRatio(AspectRatio.AspectRatio_FILL_WIDTH);
        player.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                // Every event first resets the spinner and seek bar from the playback state; the
                // cases below may then override that for the specific event.
                if (player.isInPlaybackState()) {
                    binding.videoLoadingView.stopLoading();
                    binding.playSeekbar.setVisibility(View.VISIBLE);
                } else {
                    binding.videoLoadingView.startLoading();
                    binding.playSeekbar.setVisibility(View.GONE);
                }
                // Raw event codes of the player library
                switch (eventCode) {
                    case -99019:
                        // Keeps the bar in step with the player's position; its range was set from
                        // getDuration in the -99004 case.
                        binding.playSeekbar.setProgress(player.getCurrentPosition());
                        break;
                    case -99018:
                        binding.videoLoadingView.stopLoading();
                        binding.playSeekbar.setVisibility(View.VISIBLE);
                        binding.playSeekbar.setProgress(0);
                        break;
                    case -99016:
                        // Restarts playback from position 0.
                        player.rePlay(0);
                        break;
                    case -99010:
                        binding.videoLoadingView.startLoading();
                        binding.playSeekbar.setVisibility(View.GONE);
                        break;
                    case -99005:
                        binding.playTime.setVisibility(View.VISIBLE);
                        break;
                    case -99004:
                        binding.videoLoadingView.stopLoading();
                        binding.playSeekbar.setVisibility(View.VISIBLE);
                        // The bar range equals the duration, so progress and max share the
                        // player's units.
                        binding.playSeekbar.setMax(player.getDuration());
                        // The orientation check runs 200 ms later, once the container has been
                        // laid out with its current size.
                        new Handler().postDelayed(this::refreshLayout, 200);
                        break;
                    default:
                        break;
                }
            }

            /**
             * 刷新全屏大小位置
             */
            private void refreshLayout() {
                updateLayoutForOrientation();
            }

        });
    }

    /**
     * Resumes without checking player state and marks the item playing; the status row and the
     * host's title bar are hidden only while the control bar is hidden.
     */
    private void onOverlayClick(View v) {
        binding.playIcon.setVisibility(View.GONE);
        player.resume();
        video.setPlaying(true);
        if (binding.videoLLayout.getVisibility() == View.GONE) {
            binding.videoStatusLl.setVisibility(View.GONE);
            if (getActivity() instanceof BaseVideoActivity)
                ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.GONE);
        }
    }

    private void onPlayClick(View v) {
        togglePlayback();
    }

    private void onFullscreenClick(View v) {
        // 切换到横屏
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // After 500 ms, sensor rotation is allowed again if the system auto-rotate setting is on,
        // so the user can turn back to portrait; otherwise the screen stays locked to landscape.
        new Handler().postDelayed(this::restoreOrientation, 500);
    }

    private void restoreOrientation() {
        if (OrientationLockUtils.isAutoRotationEnabled(requireContext()))
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        else
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The container counts as landscape when it is wider than tall. For example, 1920x1080 gives
     * the fullscreen button a top margin of 1090, placing it 10 px below the container's height.
     * The cast requires the button's parent to be a RelativeLayout.
     */
    private void updateLayoutForOrientation() {
        int w = binding.layoutContainer.getWidth();
        int h = binding.layoutContainer.getHeight();
        if (w > h) {
            // The views are shown again only while the control bar is visible, matching
            // setControlsVisible.
            if (binding.videoLLayout.getVisibility() == View.VISIBLE) {
                binding.videoView.setVisibility(View.VISIBLE);
                binding.videoFullScreen.setVisibility(View.VISIBLE);
            }
            isLandscape = true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.videoFullScreen.getLayoutParams();
            layoutParams.setMargins(0, h + 10, 0, 0);
            binding.videoFullScreen.setLayoutParams(layoutParams);
        } else {
            isLandscape = false;
            // In portrait both views are hidden, whatever the control bar state.
            binding.videoView.setVisibility(View.GONE);
            binding.videoFullScreen.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every other method uses binding, so none may run before this.
        binding = FragmentVideoProductPlayBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the bean's playing flag, so onResume can tell whether to restart.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the user had not paused the item before leaving.
        if (video.isPlaying()) {
            player.resume();
            video.setPlaying(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPlayer();
        initControls();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player together with the view; onViewCreated creates a new one if the view
        // is rebuilt.
        player.destroy();
    }

    public void stopPlayback() {
        player.stop();
    }

    public void startPlayback() {
        binding.playIcon.setVisibility(View.GONE);
        // Attaches the render view to the container and loads the bean's URL. Nothing in this
        // class calls this, so the host must do so after onViewCreated.
        player.attachContainer(binding.layoutContainer, true);
        player.setDataSource(new DataSource(video.getUrl()));
        player.play();
    }

    public void togglePlayback() {
        // Resumes only when the player is in playback state and reports state value 4. Any other
        // case, including before playback has started, takes the pause branch and shows the
        // overlay.
        if (player.isInPlaybackState() && player.getState() == 4) {
            binding.playIcon.setVisibility(View.GONE);
            player.resume();
            video.setPlaying(true);
            // The status row and the host's title bar follow play state only while the control bar
            // is hidden.
            if (binding.videoLLayout.getVisibility() == View.GONE) {
                binding.videoStatusLl.setVisibility(View.GONE);
                if (getActivity() instanceof BaseVideoActivity)
                    ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.GONE);
            }
        } else {
            binding.playIcon.setVisibility(View.VISIBLE);
            player.pause();
            video.setPlaying(false);
            if (binding.videoLLayout.getVisibility() == View.GONE) {
                binding.videoStatusLl.setVisibility(View.VISIBLE);
                if (getActivity() instanceof BaseVideoActivity)
                    ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.VISIBLE);
            }
        }
    }

    public void setControlsVisible(boolean visible) {
        // The aspect ratio below follows the same flag: fill width while the controls show, fill
        // height while they are hidden.
        binding.videoLLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (isLandscape) {
            binding.videoFullScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        player.setAspectRatio(visible ? AspectRatio.AspectRatio_FILL_WIDTH : AspectRatio.AspectRatio_FILL_HEIGHT);
        if (visible) {
            binding.videoStatusLl.setVisibility(View.VISIBLE);
            if (getActivity() instanceof BaseVideoActivity)
                ((BaseVideoActivity) getActivity()).setTitleBarVisibility(View.VISIBLE);
        } else if (video.isPlaying()) {
            binding.videoStatusLl.setVisibility(video.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }
}

/*
 * Plays one video from a URL full screen, with a seek bar, time label, pause overlay and back
 * button. start puts the URL in the launch Intent. onCreate hides the status, navigation and title
 * bars, reads the URL, and then calls initPlayer, which builds the player, attaches its event
 * listener and starts playback at once; initControls wires the touch controls afterwards. Player
 * events drive the loading spinner and the seek bar, pause and resume follow the activity
 * lifecycle, and the player is released in onDestroy.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import cn.com.pelnotor.kanyu.databinding.ActivityVideoUrlPlayBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DateUtils;

import com.blankj.utilcode.util.BarUtils;
import com.robu.videoplayer.assist.RelationAssist;
import com.robu.videoplayer.entity.DataSource;
import com.robu.videoplayer.event.OnPlayerEventListener;
import com.robu.videoplayer.render.AspectRatio;

public class VideoUrlPlayActivity extends TitledActivityV2 {
    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String URL_KEY = "video_url";

    private ActivityVideoUrlPlayBinding binding;
    private String url;
    private RelationAssist player;

    private void initControls() {
        binding.playIcon.setVisibility(View.GONE);
        binding.playIcon.setOnClickListener(this::onOverlayClick);
        binding.infoContainer.setOnClickListener(this::onPlayClick);
        // Dragging updates the label on each step but seeks only once, when the touch is released.
        binding.playSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.playTime.setText(DateUtils.formatMinuteSecond(progress) + "/" + DateUtils.formatMinuteSecond(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(seekBar.getProgress());
            }
        });
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    private void initPlayer() {
        player = new RelationAssist(this);
        // A fixed ratio; nothing here changes it later.
        player.setAspectRatio(AspectRatio.AspectRatio_FILL_HEIGHT);
        player.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                // Every event first sets the spinner and bar from the playback state; the cases
                // below then refine that for the specific event.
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
                        // The seek range equals the duration, so progress values are positions in
                        // the player's units.
                        binding.playSeekbar.setMax(player.getDuration());
                        break;
                    default:
                        break;
                }
            }

        });
        // Playback begins as soon as the player exists, so url must already be set.
        startPlayback();
    }

    private void onOverlayClick(View v) {
        binding.playIcon.setVisibility(View.GONE);
        // Resumes without the state check that togglePlayback makes.
        player.resume();
    }

    private void onPlayClick(View v) {
        togglePlayback();
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoUrlPlayActivity.class);
        // The extra carries the URL that onCreate reads back under the same key.
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    public void startPlayback() {
        binding.playIcon.setVisibility(View.GONE);
        player.attachContainer(binding.layoutContainer, true);
        player.setDataSource(new DataSource(url));
        player.play();
    }

    public void togglePlayback() {
        // Resumes only when the player is in playback state and reports state value 4; every other
        // case pauses and shows the overlay.
        if (player.isInPlaybackState() && player.getState() == 4) {
            binding.playIcon.setVisibility(View.GONE);
            player.resume();
        } else {
            binding.playIcon.setVisibility(View.VISIBLE);
            player.pause();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoUrlPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.setStatusBarVisibility(this, false);
        // Hides the navigation bar in immersive mode as well, so the player uses the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        setTitleBarVisible(false);
        // Read before initPlayer, which starts playback with it.
        url = getIntent().getStringExtra(URL_KEY);
        initPlayer();
        // The seek and click listeners are attached after playback has already started.
        initControls();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player; nothing here uses it after this.
        player.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes on every return to the foreground, including right after onCreate and after a
        // user pause; the overlay icon is not changed here.
        player.resume();
    }
}

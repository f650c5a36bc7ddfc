/*
 * Plays one video in a VideoView, from the path or address passed as the "url" extra. The
 * listeners are attached before setVideoPath, so the prepared and error events reach them. Being
 * prepared hides the progress bar and starts playback, and an error hides it and shows a toast.
 * onPause pauses playback and onDestroy stops it.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.pelnotor.kanyu.databinding.ActivityAliVcMediaPlayerBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;

/**
 * Plays one video full screen, from the "url" extra: a local path or a remote address (the
 * publish screen's preview and an uploaded video in the image grid). The progress bar shows
 * until the video is ready; the back icon closes the screen.
 */
public class AliVcMediaPlayerActivity extends BaseActivity {
    /**
     * Key of the extra that holds the video path or address.
     */
    private static final String EXTRA_URL = "url";

    private ActivityAliVcMediaPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAliVcMediaPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.aliBack.setOnClickListener(v -> finish());

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.videoView.setOnPreparedListener(mp -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.videoView.start();
        });
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "视频播放失败", Toast.LENGTH_SHORT).show();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not call a completion listener.
            return true;
        });
        binding.videoView.setVideoPath(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoView.stopPlayback();
    }
}

/*
 * Records a video with the back camera into a file under the DCIM storage directory. The camera is
 * opened on every resume and released on every pause. The preview starts once both the camera and
 * the surface are ready; openCamera and surfaceCreated each call startPreview, so whichever comes
 * last starts it. To record, the camera is unlocked and handed to a MediaRecorder, and
 * releaseRecorder locks it again. stopRecording keeps or deletes the file, and a kept file goes to
 * onRecorded, which forwards or returns it and closes the screen.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.com.pelnotor.kanyu.databinding.ActivityCameraBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishVideoActivity;
import cn.com.pelnotor.kanyu.presentation.videocut.VideoEditActivity;

import common.tool.StorageTools;

import java.io.File;
import java.io.IOException;

/**
 * Records a video with the back camera: a tap on the preview starts, a second tap (or the
 * maximum length) ends it. Callers check the camera and microphone permissions first. Opened with
 * "isOutJump" (from the publish menu or the video list) the video goes on to the publish screen;
 * otherwise it comes back as the result's data Uri (the file path).
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final String EXTRA_IS_OUT_JUMP = "isOutJump";
    /** A recording is no longer than a cut. */
    private static final long MAX_RECORD_DURATION = VideoEditActivity.MAX_CUT_DURATION;

    private ActivityCameraBinding binding;
    private SurfaceView preview;
    /**
     * Set by the surface callbacks; startPreview needs it together with an open camera.
     */
    private boolean surfaceReady;
    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;
    /**
     * Chooses what a tap does. It is set only once start succeeds, so after a failed start the
     * next tap tries again.
     */
    private boolean recording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        binding.cameraView.addView(preview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        binding.cameraView.setOnClickListener(v -> {
            if (recording) {
                stopRecording(true);
            } else {
                startRecording();
            }
        });
        Toast.makeText(this, "轻触开始录制，再次轻触结束", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened again on each resume because onPause releases the camera.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen drops an unfinished recording.
        if (recording) {
            stopRecording(false);
        }
        releaseCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. It throws when the camera can't be opened, for example while another app holds
            // it.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            // Nothing can be recorded without a camera, so the screen closes.
            finish();
            return;
        }
        // The display rotation of 90 matches the orientation hint of 90 given to the recorder.
        camera.setDisplayOrientation(90);
        // Returns early if the surface isn't created yet; surfaceCreated then starts the preview.
        startPreview();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startRecording() {
        if (camera == null) {
            return;
        }
        // Named from the current time in milliseconds, for example video_<millis>.mp4.
        File dir = StorageTools.getStorageDirectory(this, Environment.DIRECTORY_DCIM, false);
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        // unlock lets the MediaRecorder use this camera and has to come before setCamera.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // MediaRecorder needs its sources set before the output format, and the encoders after it,
        // with prepare last.
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOrientationHint(90);
        // setMaxDuration takes milliseconds as an int.
        recorder.setMaxDuration((int) MAX_RECORD_DURATION);
        // Reaching the limit ends the recording as a second tap would, and the file is kept.
        recorder.setOnInfoListener((mr, what, extra) -> {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                stopRecording(true);
            }
        });
        recorder.setOutputFile(videoFile.getPath());
        recorder.setPreviewDisplay(preview.getHolder().getSurface());
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            // Frees the recorder and locks the camera again, so the preview goes on and another
            // tap can retry.
            releaseRecorder();
            Toast.makeText(this, "无法录制视频", Toast.LENGTH_SHORT).show();
        }
    }

    /** keep false throws the file away. */
    private void stopRecording(boolean keep) {
        // Cleared first so that onPause, which checks it, never stops the same recording twice.
        recording = false;
        boolean recorded;
        try {
            recorder.stop();
            recorded = true;
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet
            recorded = false;
        }
        releaseRecorder();
        // keep true with a successful stop goes to onRecorded. keep false deletes the file without
        // a message. keep true with a failed stop deletes the file and shows a toast.
        if (!keep || !recorded) {
            videoFile.delete();
            if (keep) {
                Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The Uri is parsed from a plain file path with no scheme, so receivers get the path back
        // from getData.
        onRecorded(Uri.parse(videoFile.getPath()));
    }

    private void releaseRecorder() {
        if (recorder != null) {
            // reset comes before release, and the field is cleared so a second call does nothing.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // lock takes the camera back from the recorder so this activity can use and release
            // it.
            camera.lock();
        }
    }

    private void onRecorded(Uri video) {
        // With the extra the publish screen is started; without it the Uri becomes this activity's
        // result. Either way the screen then finishes.
        if (getIntent().getBooleanExtra(EXTRA_IS_OUT_JUMP, false)) {
            Intent intent = new Intent(this, PublishVideoActivity.class);
            intent.setData(video);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setData(video);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, startPreview does nothing until the surface is created again.
        surfaceReady = false;
    }
}

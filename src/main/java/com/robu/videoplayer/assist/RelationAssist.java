/*
 * Drives one MediaPlayer through a state machine of the STATE_ constants and shows its picture in
 * a TextureView held in a FrameLayout that attachContainer moves between parents. Calls go
 * setDataSource, then play, which prepares asynchronously; the prepared callback starts playback
 * and a timer that sends a timer event each second while playing. Every state change and player
 * callback becomes an event passed first to the event listener and then to the cover. The surface
 * made from the texture is shared with the player: it is handed over whichever of the two appears
 * last, and taken back when the texture is destroyed.
 */
package com.robu.videoplayer.assist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.robu.videoplayer.entity.DataSource;
import com.robu.videoplayer.event.OnPlayerEventListener;
import com.robu.videoplayer.receiver.BaseCover;
import com.robu.videoplayer.render.AspectRatio;

import java.io.IOException;

/**
 * One video player, on android.media.MediaPlayer, whose picture can move between containers
 * (e.g. from one list item to the next) without a new player. Events go to the
 * OnPlayerEventListener and to the cover, if one is set.
 */
public class RelationAssist {

    /**
     * Player states; isInPlaybackState groups 2, 3, 4 and 6 as those where position, duration and
     * seeking are allowed.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;
    public static final int STATE_END = 7;

    /**
     * Interval of timer events in milliseconds.
     */
    private static final long TIMER_INTERVAL = 1000;

    private final Context context;
    /**
     * Bound to the main looper, so timer events run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    /**
     * Changed only through setState, so every change is announced as an event.
     */
    private int state = STATE_IDLE;
    private DataSource dataSource;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FILL_WIDTH;
    private OnPlayerEventListener eventListener;
    private BaseCover cover;

    /**
     * Parent of the render view and the cover; this one layout is what moves between containers.
     */
    private FrameLayout renderContainer;
    private TextureView renderView;
    private Surface surface;
    /**
     * Video size from the player, 0 until reported; layoutRenderView waits until both are
     * positive.
     */
    private int videoWidth;
    private int videoHeight;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // The timer stops itself once playback leaves STARTED, since it reposts only while
            // playing.
            if (state == STATE_STARTED) {
                dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, null);
                handler.postDelayed(this, TIMER_INTERVAL);
            }
        }
    };

    public RelationAssist(Context context) {
        this.context = context;
    }

    // ------------------------------------------
    // Listeners and views
    // ------------------------------------------

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Lays the cover over the video and sends it the player's events from now on.
     */
    public void setCover(BaseCover cover) {
        this.cover = cover;
        ensureRenderContainer();
        // The cover goes on top of any render view already present; a later render view is
        // inserted at index 0, beneath it.
        renderContainer.addView(cover.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        cover.bindPlayer(this);
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Takes effect at once when the video and container sizes are known, otherwise on the next
        // layout.
        layoutRenderView();
    }

    private void ensureRenderContainer() {
        if (renderContainer == null) {
            renderContainer = new FrameLayout(context);
        }
    }

    /**
     * Moves the video picture into container. With updateRender, a new render view replaces the
     * old one, since the old one's surface goes with the container it leaves.
     */
    public void attachContainer(ViewGroup container, boolean updateRender) {
        ensureRenderContainer();
        // A render view is made on the first attach even without updateRender.
        if (updateRender || renderView == null) {
            createRenderView();
        }
        ViewGroup parent = (ViewGroup) renderContainer.getParent();
        // A view can have only one parent, so the container leaves its old parent before addView.
        if (parent != null) {
            parent.removeView(renderContainer);
        }
        container.addView(renderContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void createRenderView() {
        // The old render view and its surface go first; the player has no new surface until the
        // new texture becomes available.
        if (renderView != null) {
            renderContainer.removeView(renderView);
        }
        releaseSurface();
        renderView = new TextureView(context);
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                releaseSurface();
                // A fresh surface for the new texture goes to the player if one exists; a player
                // made later gets it in createMediaPlayer.
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    // The player lets go of the surface before it is released; returning true lets
                    // the TextureView release the texture itself.
                    mediaPlayer.setSurface(null);
                }
                releaseSurface();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Index 0 keeps the render view beneath a cover already in the container.
        renderContainer.addView(renderView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        layoutRenderView();
    }

    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Sizes the render view to the container's width or height, keeping the video's proportions.
     */
    private void layoutRenderView() {
        if (renderView == null || renderContainer == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        final int containerWidth = renderContainer.getWidth();
        final int containerHeight = renderContainer.getHeight();
        // Before the container is laid out its size is 0; the layout is retried once after the
        // next pass, and only if a size exists by then.
        if (containerWidth <= 0 || containerHeight <= 0) {
            renderContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (renderContainer.getWidth() > 0 && renderContainer.getHeight() > 0) {
                        layoutRenderView();
                    }
                }
            });
            return;
        }
        int width;
        int height;
        // Example with a 1080x600 container and 1920x1080 video: FILL_HEIGHT gives 600 high and
        // 600 * 1920 / 1080 = 1066 wide; any other ratio gives 1080 wide and 1080 * 1080 / 1920 =
        // 607 high, integer division rounding down.
        if (aspectRatio == AspectRatio.AspectRatio_FILL_HEIGHT) {
            height = containerHeight;
            width = containerHeight * videoWidth / videoHeight;
        } else {
            width = containerWidth;
            height = containerWidth * videoHeight / videoWidth;
        }
        // Centred, so any size beyond the container is split equally on both sides.
        renderView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    // ------------------------------------------
    // Playback
    // ------------------------------------------

    private MediaPlayer createMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation always ends in playback: prepared, then started, each with its
                // events, then the timer.
                setState(STATE_PREPARED);
                dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
                mp.start();
                setState(STATE_STARTED);
                dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
                startTimer();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETE);
                dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Only the start of buffering is reported; returning false marks the info as not
                // handled.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                }
                return false;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                // A new video size resizes the render view at once.
                layoutRenderView();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Errors reach the cover only, with the error code; returning true keeps
                // MediaPlayer from calling the completion listener after the error.
                setState(STATE_ERROR);
                if (cover != null) {
                    cover.onErrorEvent(what, null);
                }
                return true;
            }
        });
        // A player made after the texture appeared gets the existing surface here.
        if (surface != null) {
            player.setSurface(surface);
        }
        return player;
    }

    /**
     * Sets the video to play next; play starts it.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        // The timer stops and the player is created or reset, so a current video ends without a
        // stop event.
        stopTimer();
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        // Sizes are cleared so the render view is not laid out for the old video before the new
        // size arrives.
        videoWidth = 0;
        videoHeight = 0;
        try {
            mediaPlayer.setDataSource(dataSource.getData());
            setState(STATE_INITIALIZED);
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
            if (cover != null) {
                cover.onErrorEvent(0, null);
            }
        }
    }

    /**
     * Prepares the data source and starts playing once it is ready.
     */
    public void play() {
        // Returns when there is no player or the state is neither INITIALIZED nor STOPPED; from
        // STOPPED the player may prepare again.
        if (mediaPlayer == null || state != STATE_INITIALIZED && state != STATE_STOPPED) {
            return;
        }
        // Buffering start is sent before preparing, so a cover can show loading until the prepared
        // and start events arrive.
        dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
        mediaPlayer.prepareAsync();
    }

    public void pause() {
        // Only a playing video pauses; other states ignore the call.
        if (state == STATE_STARTED) {
            mediaPlayer.pause();
            stopTimer();
            setState(STATE_PAUSED);
            dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            // Resuming sends the status change only, not a start event.
            setState(STATE_STARTED);
            startTimer();
        }
    }

    public void stop() {
        // Allowed from prepared, started, paused and completed; afterwards play prepares again.
        if (isInPlaybackState()) {
            mediaPlayer.stop();
            stopTimer();
            setState(STATE_STOPPED);
        }
    }

    /**
     * Releases the player; the assist cannot play again.
     */
    public void destroy() {
        stopTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The render container leaves its parent, and the surface is released after that.
        if (renderContainer != null && renderContainer.getParent() != null) {
            ((ViewGroup) renderContainer.getParent()).removeView(renderContainer);
        }
        releaseSurface();
        setState(STATE_END);
    }

    /**
     * Jumps to msc milliseconds.
     */
    public void seekTo(int msc) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msc);
        }
    }

    /**
     * Plays the same video again from msc milliseconds, e.g. after it completed.
     */
    public void rePlay(int msc) {
        // From a playback state, including completion, the player seeks and starts again; from
        // STOPPED, ERROR or INITIALIZED the source is set again and prepared, which plays from the
        // start and does not use msc.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msc);
            mediaPlayer.start();
            setState(STATE_STARTED);
            startTimer();
        } else if (dataSource != null) {
            setDataSource(dataSource);
            play();
        }
    }

    public int getState() {
        return state;
    }

    /**
     * True once the video is prepared and until it is stopped, fails or is destroyed.
     */
    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE;
    }

    /**
     * Position in milliseconds; 0 when nothing is prepared.
     */
    public int getCurrentPosition() {
        // Guarded so the player is asked for its position only once prepared and not after an
        // error or stop.
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Length of the video in milliseconds; 0 when nothing is prepared.
     */
    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    // ------------------------------------------
    // Events
    // ------------------------------------------

    private void setState(int newState) {
        // Repeated states are ignored, so the status event fires once per real change, carrying
        // the new state in KEY_INT_DATA.
        if (state == newState) {
            return;
        }
        state = newState;
        Bundle bundle = new Bundle();
        bundle.putInt(OnPlayerEventListener.KEY_INT_DATA, newState);
        dispatchEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    private void dispatchEvent(int eventCode, Bundle bundle) {
        if (eventListener != null) {
            // The listener hears each event before the cover.
            eventListener.onPlayerEvent(eventCode, bundle);
        }
        if (cover != null) {
            cover.onPlayerEvent(eventCode, bundle);
        }
    }

    private void startTimer() {
        // Removing first keeps a single timer chain even when startTimer is called twice.
        handler.removeCallbacks(timer);
        handler.postDelayed(timer, TIMER_INTERVAL);
    }

    private void stopTimer() {
        handler.removeCallbacks(timer);
    }
}

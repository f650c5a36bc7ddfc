/*
 * A player cover that shows or hides a play icon when the player reports a state change, and turns
 * touches into play control. A single tap asks the player to pause, and a click on the icon asks
 * it to resume. The icon itself changes only when a later player event arrives, not at the moment
 * of the request.
 */
package cn.com.pelnotor.kanyu.presentation.video.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelnotor.kanyu.R;

import com.robu.videoplayer.receiver.BaseCover;
import com.robu.videoplayer.touch.OnTouchGestureListener;

/**
 * 视频播放事件处理
 */
public class VideoPlayCover extends BaseCover implements OnTouchGestureListener {
    /**
     * Assigned in onReceiverBind(), so it must run before onPlayerEvent() receives events.
     */
    private ImageView playIcon;

    /**
     * 构造方法。
     *
     * @param context The context.
     */
    public VideoPlayCover(Context context) {
        super(context);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Only this event code is handled. An int_data of 4 shows the icon, 3 hides it, and any
        // other value leaves it as it is.
        if (eventCode == -99031) {
            int extra = bundle.getInt("int_data");
            if (extra == 4) {
                playIcon.setVisibility(View.VISIBLE);
            } else if (extra == 3) {
                playIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.video_play_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        playIcon = getView().findViewById(R.id.play_icon);
        // Tapping the icon resumes, a single tap pauses, and the other gestures and
        // events are ignored.
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestResume(null);
            }
        });
    }

    @Override
    public void onDown(MotionEvent e) {

    }

    @Override
    public void onSingleTapUp(final MotionEvent e) {
        // The pause request does not touch the icon; its visibility follows onPlayerEvent alone.
        requestPause(null);
    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onErrorEvent(int errorCode, Bundle bundle) {

    }

    @Override
    public void onEndGesture() {

    }
}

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
     * Assigned in m(), so m() must run before b() receives events.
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
    public void b(int eventCode, Bundle bundle) {
        // Only this event code is handled. int_data 4 shows the play icon, 3 hides it, and any
        // other value leaves visibility unchanged.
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
    protected View M(Context context) {
        return View.inflate(context, R.layout.video_play_cover, null);
    }

    @Override
    public int o() {
        return H(1);
    }

    @Override
    public void m() {
        super.m();
        playIcon = getView().findViewById(R.id.play_icon);
        // Tapping the icon calls t(null), a single tap calls n(null), and the other gestures and
        // events are ignored.
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t(null);
            }
        });
    }

    @Override
    public void onDown(MotionEvent e) {

    }

    @Override
    public void onSingleTapUp(final MotionEvent e) {
        n(null);
    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void a(int eventCode, Bundle bundle) {

    }

    @Override
    public void c(int errorCode, Bundle bundle) {

    }

    @Override
    public void e() {

    }
}

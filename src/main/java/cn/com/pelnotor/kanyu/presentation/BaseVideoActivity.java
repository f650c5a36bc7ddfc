package cn.com.pelnotor.kanyu.presentation;

public abstract class BaseVideoActivity extends BottomInputActivity {

    /**
     * Implementations make the video at position the current one.
     */
    public abstract void setCurrentVideo(int position);

}

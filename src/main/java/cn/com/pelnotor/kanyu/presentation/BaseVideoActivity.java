package cn.com.pelnotor.kanyu.presentation;

public abstract class BaseVideoActivity extends BottomInputActivity {

    /**
     * Implementations set the screen's title bar to this visibility (View.VISIBLE or View.GONE).
     */
    public abstract void setTitleBarVisibility(int visibility);

}

package cn.com.pelnotor.kanyu.callback;

import android.view.View;

/**
 * 大图浏览页由宿主 Activity 实现，接收图片页的点击和进出场动画状态
 */
public interface ShowPhotoCallBack {
    /**
     * 图片被点击
     */
    void onPhotoClick(View view);

    /**
     * 进场或退场动画的状态变化
     *
     * @param isEnter   true 为进场，false 为退场
     * @param isAnimEnd true 为动画已结束，false 为动画开始
     */
    void onShowStateChanged(boolean isEnter, boolean isAnimEnd);
}

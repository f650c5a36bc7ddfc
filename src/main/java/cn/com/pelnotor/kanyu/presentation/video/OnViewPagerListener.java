package cn.com.pelnotor.kanyu.presentation.video;

import android.view.View;

/**
 * Callbacks from a paging list, reporting when a page attaches, changes or finishes loading.
 */
public interface OnViewPagerListener {
    /**
     * 当选中的页面attach window的时候回调这个方法
     *
     * @param position 位置
     * @param firstIn  第一次初始化
     */
    void onPageAttached(int position, View itemView, boolean firstIn);

    /**
     * 页面切换的时候回调
     *
     * @param reverse true 往回切换notifyDataSetChange false往前切换
     * @param itemPos 当前的位置，刷新一个界面时，使用
     */
    void onPageChanged(boolean reverse, int itemPos);

    /**
     * 页面都加载完毕时回调这个方法
     */
    void onPageFinished();
}

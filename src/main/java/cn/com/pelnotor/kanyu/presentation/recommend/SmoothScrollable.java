/*
 * Contract for views that can smoothly scroll to an item position.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

/**
 * 可以平滑滑动接口
 */
public interface SmoothScrollable {
    void smoothScrollTo(int position);
}

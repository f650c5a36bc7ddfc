/*
 * Takes no arguments; the implementing page reacts to becoming current.
 */
package cn.com.pelnotor.kanyu.presentation.listener;

/**
 * 页面（如大图页）在 ViewPager 中被选中时调用
 */
public interface OnSelectedListener {
    void onSelected();
}

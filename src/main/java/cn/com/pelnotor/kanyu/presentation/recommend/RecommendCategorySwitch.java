/*
 * Callback that is handed an integer category to switch to.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

public interface RecommendCategorySwitch {
    void switchCategory(int category);
}

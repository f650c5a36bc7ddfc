/*
 * Lets the recommend host pass a search keyword to a page before it loads.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

/**
 * A list of the recommend tab that can be searched: the host hands the keyword over before the
 * list loads, and the list sends it with its requests. A null keyword means no search.
 */
public interface RecommendSearch {
    void setKeyword(String keyword);
}

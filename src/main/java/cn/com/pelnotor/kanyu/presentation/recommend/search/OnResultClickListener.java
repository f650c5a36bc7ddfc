/*
 * Callback for search result rows: a tap on the row itself, or a tap on its "more" link.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import zenvavik.bean.SearchResultBean;

public  interface OnResultClickListener{
    void onResultClick(SearchResultBean result, int position);
    void onMoreClick(SearchResultBean result, int position);
}

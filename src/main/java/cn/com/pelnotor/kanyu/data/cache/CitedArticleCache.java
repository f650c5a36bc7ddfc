/*
 * Keeps one static list of cited search results that all callers share; the getter hands out that
 * same list object.
 */
package cn.com.pelnotor.kanyu.data.cache;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.SearchInfo;

public class CitedArticleCache {
    private static List<SearchInfo> citedArticles = new ArrayList<>();

    public static List<SearchInfo> getCitedArticles() {
        return citedArticles;
    }

    public static void setCitedArticles(List<SearchInfo> list) {
        // The list is refilled in place so references from getCitedArticles stay current; passing
        // the shared list itself is skipped, because clearing it would first empty the source.
        if (list != null && list != citedArticles) {
            citedArticles.clear();
            citedArticles.addAll(list);
        }
    }
}

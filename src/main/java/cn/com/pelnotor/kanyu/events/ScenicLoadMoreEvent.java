/*
 * Carries one newly loaded page of scenic pictures together with maxId and the page counters. The
 * fields are public and mutable, so a subscriber can append the pictures and take over the paging
 * state.
 */
package cn.com.pelnotor.kanyu.events;

import java.util.List;

import zenvavik.bean.ScenicPicture;

/**
 * 景点大图页加载了下一页图片，带上新图片和分页状态，供图片列表同步
 */
public class ScenicLoadMoreEvent {
    public List<ScenicPicture> pictures;
    public long maxId;
    public int currentPage;
    public int totalPages;

    public ScenicLoadMoreEvent(List<ScenicPicture> pictures, long maxId, int currentPage, int totalPages) {
        this.pictures = pictures;
        this.maxId = maxId;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }
}

/*
 * Carries one newly loaded page of plant photos together with maxId and the page counters. The
 * fields are public and mutable, so a subscriber can append the photos and take over the paging
 * state.
 */
package cn.com.pelnotor.kanyu.events;

import java.util.List;

import zenvavik.bean.PlantPhoto;

/**
 * 百科大图页加载了下一页图片，带上新图片和分页状态，供图片列表同步
 */
public class BaikeImageMoreEvent {
    public List<PlantPhoto> photos;
    public long maxId;
    public int currentPage;
    public int totalPages;

    public BaikeImageMoreEvent(List<PlantPhoto> photos, long maxId, int currentPage, int totalPages) {
        this.photos = photos;
        this.maxId = maxId;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }
}

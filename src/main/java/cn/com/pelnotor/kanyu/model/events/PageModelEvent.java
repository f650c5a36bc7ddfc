/*
 * Carries the outcome of one page load. The success constructor fills the items and paging fields
 * and leaves error null, while the error constructor sets only error.
 */
package cn.com.pelnotor.kanyu.model.events;

import compat.http.InvocationError;

import java.util.ArrayList;
import java.util.List;

public class PageModelEvent<T> extends ModelEvent {
    /**
     * Starts as an empty list, so error events return an empty list rather than null. The success
     * constructor stores the passed list itself.
     */
    private List<T> items = new ArrayList<>();
    private int currentPage;
    private int totalPages;
    private boolean hasMore;


    private InvocationError error;

    public int getCurrentPage() {
        return currentPage;
    }

    public InvocationError getError() {
        return error;
    }

    public List<T> getItems() {
        return items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public PageModelEvent(int modelId) {
        super(modelId);
    }

    public PageModelEvent(int modelId, List<T> items, int currentPage, int totalPages, boolean hasMore) {
        super(modelId);
        this.items = items;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.hasMore = hasMore;
    }

    public PageModelEvent(int modelId, InvocationError error) {
        super(modelId);
        this.error = error;
    }
}

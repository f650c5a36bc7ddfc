/*
 * Loads a list page by page through a Retrofit call that the subclass builds, gathers the results
 * in items, and announces each outcome on the default EventBus. refresh and loadMore both go
 * through load, which starts at most one call at a time. The shared listener then updates the
 * paging state, clears the loading flag, and posts a success or error event built by the subclass
 * with this model's id. Destroying the model cancels any call still in flight.
 */
package cn.com.pelnotor.kanyu.model;

import cn.com.pelnotor.kanyu.utils.CallUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;

import retrofit.Call;

public abstract class PageableModel<T> extends Model {
    private int currentPage;
    private int totalPages;
    /**
     * Cursor from the last response, sent back with the next page request; a refresh sends 0
     * instead.
     */
    private long maxId;

    private boolean hasMore;
    private List<T> items = new ArrayList<T>();

    private Call<Response<Page<T>>> call;
    private int pageSize = 15;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null) {
            CallUtils.cancelAsync(call);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }


    public List<T> getItems() {
        return this.items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void refresh() {
        load(0, pageSize, 0L, listener);
    }

    /**
     * Does nothing before the first response, because hasMore starts false.
     */
    public void loadMore() {
        if (hasMore) {
            load(currentPage + 1, pageSize, maxId, listener);
        }
    }

    /**
     * A request made while another is running is dropped, not queued, so a refresh during a
     * loadMore is lost.
     */
    protected void load(int currentPage, int pageSize, long maxId, ListenerCallback<Response<Page<T>>> listener) {
        if (loading) {
            return;
        }
        call = createCall(currentPage, pageSize, maxId);
        call.enqueue(listener);
        loading = true;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    protected abstract Call<Response<Page<T>>> createCall(int currentPage, int pageSize, long maxId);

    protected abstract Object createSuccessEvent(int modelId, List items, int currentPage, int totalPages, boolean hasMore);

    protected abstract Object createErrorEvent(int modelId, InvocationError error);


    private boolean loading;
    private ListenerCallback<Response<Page<T>>> listener = new ListenerCallback<Response<Page<T>>>() {

        @Override
        public void onResponse(Response<Page<T>> response) {
            Page<T> page = response.getPayload();
            PageableModel.this.totalPages = page.getTotalPages();
            PageableModel.this.currentPage = page.getCurrentPage();
            PageableModel.this.maxId = page.getMaxId().longValue();
            // For example, currentPage 1 with totalPages 3 gives true, while currentPage 3 with
            // totalPages 3 gives false.
            PageableModel.this.hasMore = PageableModel.this.currentPage < PageableModel.this.totalPages;
            boolean isRefresh = false;
            // Page number 0 marks a refresh, so the old items are dropped before the new ones are
            // added.
            if (PageableModel.this.currentPage == 0) {
                PageableModel.this.items.clear();
                isRefresh = true;
            }
            PageableModel.this.items.addAll(page.getList());
            // The event carries only this page's list, while items keeps everything loaded since
            // the last refresh.
            Object event = createSuccessEvent(getModelId(), page.getList(), PageableModel.this.currentPage, PageableModel.this.totalPages, PageableModel.this.hasMore);
            EventBus.getDefault().post(event);
            call = null;
            loading = false;
        }

        @Override
        public void onErrorResponse(InvocationError error) {
            EventBus.getDefault().post(createErrorEvent(getModelId(), error));
            call = null;
            loading = false;
        }
    };
}

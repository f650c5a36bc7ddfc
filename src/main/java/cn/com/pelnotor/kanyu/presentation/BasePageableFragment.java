/*
 * Shows a paged list in a pull-to-refresh RecyclerView, with a LoadStateView overlay for the
 * loading, empty, error and tip states while nothing is loaded. Subclasses supply the adapter and
 * implement loadData. loadData must finish by calling handleLoadResult or onLoadError, because
 * only these clear the isLoading gate that loadPage sets; without them no further page is
 * requested. Page 0 is requested by the reload button, by pull-down and by refreshOrLoad, and each
 * later page by load-more as currentPage + 1. onCreateView must run before onActivityCreated
 * builds the views, and calls registered through trackCall are cancelled in onDestroyView.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.http.InvocationError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ptr.header.OnRefreshListener;
import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.TipHFRecyclerViewFl;
import ptr.ptrview.recyclerview.RecyclerViewPositionUtil;
import ptr.ptrview.recyclerview.loadmore.OnLoadMoreListener;

import retrofit.Call;

public abstract class BasePageableFragment<T> extends BaseFragment {
    private static final String TAG = "BasePageableFragment";

    private static final String SAVE_STATE_ENABLE_KEY = "BasePageableFragment.SAVE_STATE_ENABLE";
    private static final String SAVE_STATE_KEY = "BasePageableFragment.SAVE_STATE";

    /**
     * The same list instance is handed to createAdapter and is later cleared and filled by
     * clearData, addItems and addItem.
     */
    private List<T> items;
    /**
     * Index of the last page that delivered items, or -1 when none has; together with an empty
     * items list, -1 makes isListEmpty true. An empty page does not advance it, so the next
     * load-more asks for the same index again.
     */
    private int currentPage;
    /**
     * Set by loadPage and cleared only in handleLoadResult and onLoadError. While it is set,
     * further loadPage calls are dropped, not queued.
     */
    private AtomicBoolean isLoading;
    private OnRecyclerViewListener recyclerViewListener;//产生回调的监听
    private FrameLayout pageLayout;

    private View rootView = null;
    private boolean pullDownRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean loadingStateEnabled = true;
    /**
     * When true, the first load waits for onResume instead of running in onActivityCreated.
     */
    private boolean lazyLoad = false;
    /**
     * Read from the saved bundle. Because onSaveInstanceState always writes true, a recreated
     * fragment loads even when it is not visible to the user.
     */
    private boolean savedStateRestored = false;
    private boolean emptyViewEnabled = true;
    private boolean pageSizeFixed = false;
    protected LoadStateView loadStateView = null;
    private TipHFRecyclerViewFl tipRecyclerContainer = null;
    protected HFRecyclerView recyclerView = null;
    private RecyclerView.Adapter adapter = null;
    protected RecyclerView.LayoutManager layoutManager = null;
    private RecyclerView.ItemDecoration itemDecoration = null;
    /**
     * Flag value from UserUtils at view creation, compared in onResume to detect a change. It is
     * updated only when that comparison starts a refresh.
     */
    private boolean lastUserState = false;
    private boolean refreshOnUserChange = false;
    private NetWorkCallManager callManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Only a recreated fragment has a bundle, and the list's enabled state is copied back from
        // it.
        if (savedInstanceState != null) {
            boolean isEnabled = savedInstanceState.getBoolean(SAVE_STATE_ENABLE_KEY);
            recyclerView.setEnabled(isEnabled);
            savedStateRestored = savedInstanceState.getBoolean(SAVE_STATE_KEY);
        }
        // In eager mode this loads now if the fragment was restored or is visible; lazy mode runs
        // the same check in onResume.
        if (!lazyLoad && (savedStateRestored || getUserVisibleHint())) {
            refreshOrLoad();
        }
        lastUserState = UserUtils.isStoredFlagEnabled();
        // The listener reads scrollListener on every event, so setScrollListener may be called
        // before or after this point.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (BasePageableFragment.this.scrollListener != null) {
                    BasePageableFragment.this.scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (BasePageableFragment.this.scrollListener != null) {
                    BasePageableFragment.this.scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    /**
     * Needs rootView from onCreateView, and the order of steps matters. The list must exist before
     * createAdapter receives it, and the adapter must exist before load-more is wired. The
     * RecyclerView listener is told only after the layout manager, adapter and decoration are
     * attached.
     */
    private void initViews() {
        items = new ArrayList<>();
        loadStateView = (LoadStateView) rootView.findViewById(R.id.fragment_base_loadStateView);
        tipRecyclerContainer = (TipHFRecyclerViewFl) rootView.findViewById(R.id.base_list_tipHFRecyclerViewFl);
        pageLayout = (FrameLayout) rootView.findViewById(R.id.fl_page);
        recyclerView = tipRecyclerContainer.getHFRecyclerView();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.app_panel_background));
        setPullDownRefreshEnabled(pullDownRefreshEnabled);
        layoutManager = createLayoutManager();
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        adapter = createAdapter(getActivity(), items);
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            // Load-more is wired only when an adapter exists; with a null adapter the stored flag
            // waits for a later setLoadMoreEnabled call.
            setLoadMoreEnabled(this.loadMoreEnabled);
        }
        itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        loadStateView.setOnReloadListener(new OnReloadListener() {
            @Override
            public void onReload() {
                // Reload always starts again from the first page.
                loadPage(0);
            }
        });
        if (recyclerViewListener != null) {
            recyclerViewListener.onRecyclerViewCreated(recyclerView);
        }
        showState(LoadStateView.TYPE.LOADING, null);
        // No page has loaded yet, so from here isListEmpty reports true until a non-empty page
        // arrives.
        currentPage = -1;
        // Before this point isNoPendingCall returns true and trackCall ignores calls.
        callManager = new NetWorkCallManager();
        isLoading = new AtomicBoolean(false);
    }

// ------------------------------------------
// 加载数据
// ------------------------------------------

    protected abstract void loadData(int pageIndex);

    /**
     * With currentPage at -1 this requests page 0.
     */
    private void loadNextPage() {
        loadPage(currentPage + 1);
    }

    /**
     * Nothing happens while a load is in flight, so a pull-down during a load-more is ignored
     * until that result or error arrives. The null check covers calls made before initViews.
     */
    public void loadPage(int pageIndex) {
        if (isLoading == null) {
            isLoading = new AtomicBoolean(false);
        }
        if (!isLoading.get()) {
            isLoading.set(true);
            loadData(pageIndex);
        }
    }

    /**
     * 处理加载结果
     *
     * @param pageIndex 加载的页码
     * @param pageCount 总页数
     * @param list      一页数据
     */
    public void handleLoadResult(int pageIndex, int pageCount, List<T> list, boolean success) {
        // A first-page result replaces the list; clearData also resets currentPage to -1 before
        // the new items are added.
        if (pageIndex == 0) {
            clearData();
        }
        // When callManager reports cancelled, or does not exist yet, the overlay and the pull and
        // load-more indicators are left unchanged, but the items below are still applied.
        if (!isNoPendingCall()) {
            showState(LoadStateView.TYPE.NONE, null);
            // Load-more stays on only while pages remain. With pageCount 3, page 1 gives 1 < 2 and
            // keeps it on; page 2 gives 2 < 2 and turns it off.
            finishRefreshAndLoad(true, loadMoreEnabled && pageIndex < pageCount - 1);
        }
        if (list != null && list.size() > 0) {
            // currentPage moves only after the items are added, so a page that returns nothing
            // leaves it unchanged.
            addItems(list, pageIndex == 0);
            this.currentPage = pageIndex;
        } else {
            // A successful empty reply shows the empty view when nothing is loaded; an
            // unsuccessful one only hides the overlay.
            if (success) {
                showEmptyState();
            } else {
                showNoContent();
            }
        }
        if (this.isLoading == null) {
            this.isLoading = new AtomicBoolean(false);
        }
        // Cleared last, so any loadPage call made while this result is being applied is still
        // dropped.
        this.isLoading.set(false);
    }

    /**
     * Treats the reply as successful, so an empty list leads to showEmptyState.
     */
    public void handleLoadResultReset(int pageIndex, int pageCount, List<T> list) {
        handleLoadResult(pageIndex, pageCount, list, true);
    }

    /**
     * NetWorkErrorUtils decides the overlay: business errors get the tip view and all other errors
     * the error view, both with its message. showState shows either one only while the list is
     * empty.
     */
    public void onLoadError(InvocationError error) {
        if (!isNoPendingCall()) {
            if (NetWorkErrorUtils.isBusinessError(error)) {
                showState(LoadStateView.TYPE.TIP, NetWorkErrorUtils.getErrorMessage(error));
            } else {
                showState(LoadStateView.TYPE.ERROR, NetWorkErrorUtils.getErrorMessage(error));
            }

            // With nothing loaded, the refresh ends as a success and load-more is turned off,
            // leaving the overlay's reload as the way back. With items shown, the error goes to
            // NetWorkErrorUtils.handleError and load-more stays enabled.
            if (isListEmpty()) {
                finishRefreshAndLoad(true, false);
            } else {
                NetWorkErrorUtils.handleError(error);
                finishRefreshAndLoad(false, true);
            }
        }
        if (this.isLoading == null) {
            this.isLoading = new AtomicBoolean(false);
        }
        this.isLoading.set(false);
    }

// ------------------------------------------
// 数据的各种操作
// ------------------------------------------

    public void clearData() {
        // Unlike clearList, this clears items even when there is no adapter.
        currentPage = -1;
        if (items != null) {
            items.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Items pass through addItem, so nulls and items equal to one already present are skipped. The
     * adapter is notified once at the end, even when newItems is null.
     */
    public void addItems(List<T> newItems, boolean clearOld) {
        if (newItems != null) {
            if (clearOld) {
                if (this.items != null) {
                    this.items.clear();
                }
            }
            for (T item : newItems) {
                addItem(item, false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void addItem(T item, boolean updateView) {
        if (item != null && items != null) {
            // List.contains compares with equals and scans the whole list for each item added.
            if (items.contains(item)) {
                return;
            }
            items.add(item);
            if (updateView && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    protected void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    protected void notifyItemInserted(int position) {
        if (adapter != null) {
            adapter.notifyItemInserted(position);
        }
    }

    /**
     * Only notifies the adapter and refreshes the decorations. The caller must already have
     * removed the element from getItems().
     */
    protected void removeItemAt(int position) {
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
            recyclerView.invalidateItemDecorations();
        }
    }

    /**
     * Resets currentPage even when nothing is cleared because items or adapter is null.
     */
    protected void clearList() {
        currentPage = -1;
        if (items != null && adapter != null) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }

// ------------------------------------------
// Refresh Load
// ------------------------------------------

    public void finishRefreshAndLoad(boolean success, boolean enableLoadMore) {
        // Has no null check, so it is valid only after initViews has created recyclerView.
        recyclerView.onRefreshComplete(success, enableLoadMore);
    }

    /**
     * Same as finishRefreshAndLoad(true, true), but skipped before the views exist.
     */
    public void finishLoadMore() {
        if (recyclerView != null) {
            recyclerView.onRefreshComplete(true, true);
        }
    }

    public void startRefreshing() {
        // Does nothing when pull-down refresh is disabled.
        if (this.pullDownRefreshEnabled) {
            if (recyclerView != null) {
                recyclerView.setRefreshing(true);
            }
        }
    }

    protected void onAfterRefresh() {
        // 刷新完成
    }

// ------------------------------------------
// Accessors 一些方法
// ------------------------------------------

    public boolean isNoPendingCall() {
        // True when there is no callManager yet; otherwise the manager's cancelled state decides.
        // A true value makes the result and error handlers skip their UI updates.
        return callManager != null ? callManager.isCancelled() : true;
    }

    public boolean isListEmpty() {
        // Both conditions are needed. An item added directly through addItem, without a page
        // result, already makes this false, and so does a loaded page whose items were later
        // removed.
        return currentPage == -1 && (items == null || items.isEmpty());
    }

    protected void refreshOrLoad() {
        if (loadStateView == null) {
            return;
        }
        // With nothing loaded, a first-page load starts only from the NONE or ERROR overlay, so a
        // load already showing LOADING, or an EMPTY or TIP result, is not repeated. With items
        // present, the pull-down indicator is started instead.
        if (isListEmpty()) {
            if (loadStateView.getType() == LoadStateView.TYPE.NONE ||
                    loadStateView.getType() == LoadStateView.TYPE.ERROR) {
                showState(LoadStateView.TYPE.LOADING, null);
                loadPage(0);
            }
        } else {
            startRefreshing();
        }
    }

    public void showState(LoadStateView.TYPE type, String msg) {
        if (!loadingStateEnabled) {
            return;
        }
        // Once any items are loaded, every requested type collapses to NONE, so the overlay never
        // covers the list.
        if (isListEmpty()) {
            if (type == LoadStateView.TYPE.ERROR) {
                showErrorView(msg);
            } else if (type == LoadStateView.TYPE.TIP) {
                showTipView(msg);
            } else if (type == LoadStateView.TYPE.LOADING) {
                showLoadingView();
            } else if (type == LoadStateView.TYPE.NONE) {
                showNoContent();
            } else if (type == LoadStateView.TYPE.EMPTY) {
                showEmptyView();
            }
        } else {
            showNoContent();
        }
    }

    public void showRecyclerView() {
        if (loadStateView != null && recyclerView != null) {
            loadStateView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    protected void showLoadingView() {
        if (loadStateView == null) {
            return;
        }
        loadStateView.setType(LoadStateView.TYPE.LOADING);

    }

    protected void showEmptyView() {
        if (loadStateView == null) return;
        loadStateView.setType(LoadStateView.TYPE.EMPTY);
        // The empty view offers no reload.
        loadStateView.setReloadEnabled(false);
    }

    /**
     * With emptyViewEnabled false this changes nothing, and whatever overlay was shown before
     * stays.
     */
    public void showEmptyState() {
        if (!loadingStateEnabled) {
            return;
        }
        if (emptyViewEnabled) {
            if (isListEmpty()) {
                showEmptyView();
            } else {
                showNoContent();
            }
        }
    }

    protected void showNoContent() {
        if (loadStateView == null) {
            return;
        }
        loadStateView.setType(LoadStateView.TYPE.NONE);
    }

    protected void showErrorView(String error) {
        if (loadStateView == null) {
            return;
        }
        loadStateView.setType(LoadStateView.TYPE.ERROR);
        loadStateView.setErrorTip(error);
    }

    protected void showTipView(String tip) {
        if (loadStateView == null) {
            return;
        }
        loadStateView.setType(LoadStateView.TYPE.TIP);
        loadStateView.setTip(R.drawable.ic_error, tip);
    }

    public boolean isRefreshing() {
        // Returns HFRecyclerView.isAtTop, not HFRecyclerView.isRefreshing.
        return recyclerView != null && recyclerView.isAtTop();
    }

    // 减去头部占用的位置
    protected int getFirstVisibleIndex() {
        // Adapter position 0 is the header, so position 3 gives item index 2, and a view showing
        // only the header gives -1.
        return recyclerView == null ? -1 : RecyclerViewPositionUtil.getFirstVisiblePosition(recyclerView.getLayoutManager()) - 1;
    }

    protected int getLastVisibleIndex() {
        return recyclerView == null ? -1 : RecyclerViewPositionUtil.getLastVisiblePosition(recyclerView.getLayoutManager()) - 1;
    }

    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract RecyclerView.Adapter createAdapter(Context context, List<T> items);

    public List<T> getItems() {
        // Before initViews this returns a fresh empty list, so anything added to it is lost.
        return items == null ? new ArrayList<T>() : items;
    }

    // 有时候会将一些UI元素放到该布局中
    public FrameLayout getPageLayout() {
        return pageLayout;
    }

    /**
     * Registered calls are cancelled together in onDestroyView. Before initViews the call is not
     * tracked.
     */
    public void trackCall(String key, Call call) {
        if (callManager != null) {
            callManager.addCall(key, call);
        }
    }

// ------------------------------------------
// Decoration
// ------------------------------------------

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

// ------------------------------------------
// Config
// ------------------------------------------

    public void setPullDownRefreshEnabled(boolean enable) {
        // When called before the views exist, the flag is only stored and applied later in
        // initViews. A pull always reloads from page 0.
        this.pullDownRefreshEnabled = enable;
        if (recyclerView != null) {
            recyclerView.setPullDownRefreshEnable(enable);
            if (enable) {
                recyclerView.setOnPullDownRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadPage(0);
                    }
                });
            } else {
                recyclerView.setOnPullDownRefreshListener(null);
            }
        }
    }

    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    public void setRecyclerViewListener(OnRecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    /**
     * Before recyclerView exists, only the value is stored. Turning load-more off also ends any
     * refresh as a success.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (recyclerView == null) {
            return;
        }
        if (loadMoreEnabled) {
            // Each load-more asks for currentPage + 1.
            recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadNextPage();
                }
            });
        } else {
            recyclerView.setLoadMoreEnable(false);
            finishRefreshAndLoad(true, false);
        }
    }

    public void setLoadingStateEnabled(boolean loadingStateEnabled) {
        // Turning states off hides the overlay at once, and later showState and showEmptyState
        // calls do nothing.
        this.loadingStateEnabled = loadingStateEnabled;
        if (!loadingStateEnabled) {
            showNoContent();
        }
    }

    public void setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
    }

    public void setHeaderBackground(int color) {
        if (recyclerView != null) {
            recyclerView.setHeaderBackgroundColor(color);
        }
    }

    protected void setListBackgroundColor(@ColorInt int color) {
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(color);
        }
    }

    protected void setStateBackgroundColor(@ColorInt int color) {
        if (loadStateView != null) {
            loadStateView.setBackgroudColor(color);
        }
    }

    public void setPageSizeFixed(boolean pageSizeFixed) {
        this.pageSizeFixed = pageSizeFixed;
    }

    protected void refreshAfterScroll() {
        try {
            if (recyclerView != null) {
                // Position 1 is the first item after the header; scrollToFirst uses 0, the header
                // itself.
                recyclerView.scrollToPosition(1);
                recyclerView.setPullDownRefreshEnable(true);
                onAfterRefresh();
            }
        } catch (Exception e) {

        }

    }

    protected void scrollToFirst() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            recyclerView.setPullDownRefreshEnable(true);
        }
    }

    protected void scrollRecyclerBy(int dx, int dy) {
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(dx, dy);
        }
    }

    /**
     * 根据用户的状态改变刷新
     */
    protected void setRefreshOnUserChange(boolean refreshOnUserChange) {
        this.refreshOnUserChange = refreshOnUserChange;
    }

// ------------------------------------------
// Lifecycle
// ------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_page, container, false);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // SAVE_STATE_KEY is always true, so any restored bundle marks the fragment as restored.
        // recyclerView must already exist here.
        outState.putBoolean(SAVE_STATE_ENABLE_KEY, recyclerView.isEnabled());
        outState.putBoolean(SAVE_STATE_KEY, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once the fragment is resumed; before that, onActivityCreated or onResume
        // handle the first load.
        if (isVisibleToUser && isResumed()) {
            // Lazy fragments call refreshOrLoad on every show, which starts a pull refresh when
            // items exist. Eager ones call it only while the list is empty, and never before
            // initViews, because items is null until then.
            if (lazyLoad || (items != null && items.isEmpty())) {
                refreshOrLoad();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lazy counterpart of the check in onActivityCreated.
        if (lazyLoad && (savedStateRestored || getUserVisibleHint())) {
            refreshOrLoad();
        }
        //页面重新显示时判断段时对象是否变化
        boolean currentState = UserUtils.isStoredFlagEnabled();
        // Uses HFRecyclerView.isRefreshing, not this class's isRefreshing. lastUserState is
        // updated only here, so a change seen while a refresh is running is picked up on a later
        // resume.
        if (refreshOnUserChange && lastUserState != currentState && recyclerView.isRefreshing() == false) {
            startRefreshing();
            lastUserState = currentState;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callManager != null) {
            // Cancels every call registered through trackCall.
            callManager.cancelAll();
        }
    }

// ------------------------------------------
// Inner
// ------------------------------------------

    public interface OnRecyclerViewListener {
        /**
         * Called once from initViews, so the listener must be set before onActivityCreated.
         */
        void onRecyclerViewCreated(RecyclerView recyclerView);
    }

    /**
     * Receives every scroll event of the list, forwarded by the listener added in
     * onActivityCreated.
     */
    public interface OnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    }

    protected OnScrollListener scrollListener;

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}

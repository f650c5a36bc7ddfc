/*
 * Shows one user's diaries in a RecyclerView, fetching 20 per request from the diaries service and
 * appending the next page when the last item scrolls into view. A page 0 request comes from view
 * creation, pull-to-refresh or reload; it resets the maxId cursor and replaces the list once its
 * response arrives. Each response stores the server's maxId, which is sent with the following
 * request. Once the view exists, the fragment listens on EventBus on the main thread to delete,
 * replace or update diaries by id. It stops listening when the view is destroyed. Each change to
 * the list is followed by the matching adapter notify call.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.DiaryHandlerEvent;
import cn.com.pelnotor.kanyu.events.DiaryItemUpdateEvent;
import cn.com.pelnotor.kanyu.events.FindDiaryBadgeEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.events.UpdateTargetDiaryEvent;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.adapter.DiaryAdapter;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableHelper;

import common.ui.inter.OnReloadListener;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zenvavik.bean.Diary;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import retrofit.Call;

public class DiaryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ScrollableHelper.ScrollableContainer, OnReloadListener {

    private DiaryAdapter adapter;
    private RecyclerView recyclerView;
    private List<Diary> diaries;
    /**
     * Index of the last page requested; loadNextPage pre-increments it.
     */
    private int page = 0;
    /**
     * Read from the host activity in onCreateView, before onViewCreated issues the first request.
     */
    private long userId;
    /**
     * Paging cursor from the server; it is 0 for a first-page request and is passed with every
     * later one.
     */
    private long maxId;
    /**
     * Set just before a request is enqueued and cleared by finishLoading on success or error; the
     * scroll listener checks it before loading more.
     */
    private boolean loading;

    public DiaryFragment() {
        diaries = new ArrayList<>();
    }

    public void requestDiaries(int page) {
        loadDiaries(page);
    }

    private void finishLoading() {
        loading = false;
        // getActivity can return null once the fragment is detached, so the host's refresh
        // indicator is stopped only when an activity is present.
        HomePageActivity homePageActivity = (HomePageActivity) getActivity();
        if (homePageActivity != null) {
            homePageActivity.finishRefreshing();
        }
    }

    private void loadDiaries(final int pageNumber) {
        // A first-page request starts a fresh cursor. The list itself is cleared only when the
        // response arrives, so old items stay visible during a refresh.
        if (pageNumber == 0) {
            maxId = 0;
            page = 0;
        }
        Call<Response<Page<Diary>>> call = Services.diariesService.getDiariesByUserId(userId, null, pageNumber, 20, maxId);
        // When the service yields no call, loading is never set and nothing is requested.
        if (call == null) return;
        loading = true;
        call.enqueue(new ListenerCallback<Response<Page<Diary>>>() {
            @Override
            public void onResponse(Response<Page<Diary>> response) {
                // Stamps the time of this successful response into
                // ServiceTimerManager.lastCheckTime.
                ServiceTimerManager.lastCheckTime = System.currentTimeMillis();
                Page<Diary> pageData = response.getPayload();
                if (pageNumber == 0) {
                    diaries.clear();
                    // On a first page the server's maxId is also saved to DataCenter and may
                    // trigger the badge event.
                    onMaxIdReceived(pageData.getMaxId().intValue());
                }
                List<Diary> list = response.getPayload().getList();
                for (Diary diary : list) {
                    // Every fetched diary gets item type 1 before it is appended.
                    diary.setItemType(1);
                }
                diaries.addAll(list);
                // Every page updates the cursor, so the next page request carries the latest
                // maxId.
                maxId = pageData.getMaxId().longValue();
                adapter.notifyDataSetChanged();
                finishLoading();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                finishLoading();
            }
        });
    }

    private void loadNextPage() {
        // Pre-increment: after the initial page 0, the first scroll to the end requests page 1.
        requestDiaries(++page);
    }

    /**
     * Linear search for the first diary with the given id; returns -1 when the list is empty or
     * has no match.
     */
    private int indexOfDiary(long diaryId) {
        int index = -1;
        if (diaries != null && diaries.size() > 0) {
            for (int i = 0; i < diaries.size(); i++) {
                Diary moment = diaries.get(i);
                if (diaryId == moment.getId()) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private void onMaxIdReceived(long maxId) {
        DataCenter center = DataCenter.getInstance();
        center.setListDiaryId(maxId);
        // The badge event is posted only for a non-negative maxId and only while this fragment is
        // visible to the user and resumed.
        if (maxId > -1 && getUserVisibleHint() && isResumed()) {
            EventBus.getDefault().post(new FindDiaryBadgeEvent(null));
        }
    }

    @Override
    public void onReload() {
        requestDiaries(0);
    }

    @Override
    public void onRefresh() {
        requestDiaries(0);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName(getString(R.string.recommend_flower));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_homepage_images, container, false);
        HomePageActivity homePageActivity = (HomePageActivity) getActivity();
        // Registers for reload callbacks from the host.
        homePageActivity.addReloadListener(this);
        userId = homePageActivity.getHomeUserId();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onViewCreated; the isRegistered check skips unregistering when
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDiaryHandlerEvent(DiaryHandlerEvent event) {
        Diary diary = event.diary;
        if (diary != null) {
            // Only DELETE events change the list; the event is ignored when the diary is not
            // present.
            if (event.handler == HANDLER.DELETE) {
                int index = indexOfDiary(diary.getId());
                if (index > -1) {
                    diaries.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshTargetDiary(UpdateTargetDiaryEvent event) {
        Diary newDiary = event.diary;
        //删除评论多余10条
        List overPlusCommentList = new ArrayList<>(newDiary.getComments());
        if (!overPlusCommentList.isEmpty()) {
            int commentSize = overPlusCommentList.size() > 10 ? 10 : overPlusCommentList.size();
            List newCommentList = overPlusCommentList.subList(0, commentSize);
            newDiary.reAddComments(newCommentList);
        }
        //用新的diary替换列表中id相同的项
        int index = 0;
        // Counts items until one matches the new diary's id. Without a match, index ends equal to
        // the list size and the next check returns.
        Iterator<Diary> iterator = diaries.iterator();
        while (iterator.hasNext()) {
            Diary next = iterator.next();
            if (next.getId() != newDiary.getId()) {
                index++;
            } else {
                break;
            }
        }
        if (index >= diaries.size()) return;
        // Removing and then adding at the same index keeps the item's position, so the adapter
        // needs only one change notification.
        diaries.remove(index);
        diaries.add(index, newDiary);
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager ln = new LinearLayoutManager(getContext());
        recyclerView = view.findViewById(R.id.homepage_images_recyclerview);
        recyclerView.setLayoutManager(ln);
        adapter = new DiaryAdapter(diaries);
        adapter.setPageType(PageType.HOME_PAGE);
        recyclerView.setAdapter(adapter);
        requestDiaries(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager articleLn = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = articleLn.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // Loads more when the last item is visible. The loading check keeps the many
                // onScrolled calls during one fling from issuing duplicate requests.
                if (!loading && lastVisibleItem == totalItemCount - 1) {
                    loadNextPage();
                }
            }
        });
        // Subscribes only once the adapter exists, since every handler notifies it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateItem(DiaryItemUpdateEvent event) {
        Diary diary = event.diary;
        if (diary == null) return;
        // Replaces the matching diary in place; null diaries and ids not in the list are ignored.
        int index = indexOfDiary(diary.getId());
        if (index != -1) {
            diaries.remove(index);
            diaries.add(index, event.diary);
            adapter.notifyItemChanged(index);
        }
    }
}

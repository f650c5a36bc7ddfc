/*
 * Loads one diary and pages through its comments for the details screen. Page 0 requests the
 * diary; diaryCallback then hands it to the adapter, posts a DiaryItemUpdateEvent, and only then
 * requests comments. Later pages request comments directly, using the maxId returned by the
 * previous page. A matching DiaryChangeEvent reloads from page 0, and a matching delete event
 * closes the hosting activity. The EventBus registration lasts from onCreate to onDestroy.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.DiaryChangeEvent;
import cn.com.pelnotor.kanyu.events.DiaryHandlerEvent;
import cn.com.pelnotor.kanyu.events.DiaryItemUpdateEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Diary;
import zenvavik.bean.Page;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class DiaryDetailsFragment2 extends BasePageableFragment<Comment> {
    private Diary diary;
    private long diaryId = -1L;
    private DiaryDetailsAdapter adapter;
    private int currentPage = 0;
    private long maxId = 0;

    /**
     * The diary payload replaces both the local diary and the adapter header. Comments are
     * requested afterwards, so the comment callback can read this diary's vote.
     */
    private ListenerCallback<Response<Diary>> diaryCallback = new ListenerCallback<Response<Diary>>() {
        @Override
        public void onResponse(Response<Diary> response) {
            diary = response.getPayload();
            adapter.setDiary(diary);
            adapter.notifyDataSetChanged();
            DiaryItemUpdateEvent event = new DiaryItemUpdateEvent(diary);
            EventBus.getDefault().post(event);
            requestComments();
        }

        @Override
        public void onErrorResponse(InvocationError error) {
            String errorMessage = NetWorkErrorUtils.getErrorMessage(error);
            showLoadError(errorMessage);
        }
    };

    private ListenerCallback<Response<Page<Comment>>> commentsCallback = new ListenerCallback<Response<Page<Comment>>>() {
        @Override
        public void onResponse(Response<Page<Comment>> response) {
            // The maxId from this page is sent with the next page request. The page number and
            // total pages from the payload go to handleLoadResult together with the new items.
            maxId = response.getPayload().getMaxId().longValue();
            Page<Comment> page = response.getPayload();
            List<Comment> data = page.getList();
            Vote vote = diary.getVote();
            currentPage = page.getCurrentPage();
            diary.setVote(vote);
            getItems().addAll(data);
            handleLoadResult(currentPage, page.getTotalPages(), data, false);
        }

        @Override
        public void onErrorResponse(InvocationError error) {
            NetWorkErrorUtils.handleError(error);
        }
    };

    private void initAdapter(List<Comment> data) {
        adapter = new DiaryDetailsAdapter(data);
        adapter.setPageType(PageType.DIARY_DETAIL);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Comment> items) {
        initAdapter(items);
        return adapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The diary argument wins over the id argument, matching how the activity reads its
        // extras.
        diary = (Diary) getArguments().getSerializable("diary");
        diaryId = getArguments().getLong("diaryId", -1L);
        if (diary != null) {
            diaryId = diary.getId();
        }
        setPageSizeFixed(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the error and forgets the diary, so the activity's menu returns early. It also hides
     * the bottom input when the host is a BottomInputActivity.
     */
    private void showLoadError(String errorMessage) {
        showEmptyState();
        showErrorView(errorMessage);
        diary = null;
        if (getActivity() instanceof BottomInputActivity) {
            ((BottomInputActivity) getActivity()).updateInputVisibility(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDiaryChangeEvent(DiaryChangeEvent event) {
        // Only events for this diary's id reload it, starting again from page 0.
        if (event.diaryId == diaryId) {
            loadData(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDiaryHandlerEvent(DiaryHandlerEvent event) {
        // Ignores events without a diary or for another id. A DELETE for this diary closes the
        // host activity.
        if (event.diary == null || event.diary.getId() != this.diaryId) {
            return;
        }
        if (event.handler == HANDLER.DELETE) {
            getActivity().finish();
        }
    }

    public Diary getDiary() {
        return diary;
    }

    private void requestDiary() {
        Services.diariesService.getDiaryDetail(diaryId).enqueue(diaryCallback);
    }

    public void requestComments() {
        // Requests 20 comments for currentPage, passing the maxId kept from the last comment page.
        Services.diariesService.getDiaryComments(diaryId, currentPage, 20, maxId).enqueue(commentsCallback);
    }

    @Override
    protected void loadData(int pageNum) {
        // currentPage is set before any request, so requestComments uses the requested page.
        this.currentPage = pageNum;
        if (pageNum == 0) {
            // When a diary is already present, the list is shown right away while the detail
            // request refreshes it.
            if (diary != null) {
                showRecyclerView();
            }
            requestDiary();
            // The comment cursor is cleared on a fresh load from page 0.
            maxId = 0;
        } else {
            requestComments();
        }
    }
}

/*
 * Loads pages of topic history for the paging base class, ten per page, from
 * diariesService.getDiaryTopics. Each request passes a fixed 1 and filterId, which keeps its
 * default 0 here. createAdapter wraps the base class's list in a TopicHistoryAdapter and adds
 * vertical dividers. Each response hands its page number, page count and items to
 * handleLoadResultReset.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.DiaryTopic;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class TopicHistoryFragment extends BasePageableFragment<DiaryTopic> {

    private static final int PAGE_SIZE = 10;

    private int totalPages;
    private TopicHistoryAdapter adapter29;
    private long filterId;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<DiaryTopic> pageableList) {
        setListBackgroundColor(Color.WHITE);
        adapter29 = new TopicHistoryAdapter(pageableList);
        // createAdapter adds a new divider each time it is called.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        return adapter29;
    }

    @Override
    protected void loadData(int page) {
        Services.diariesService.getDiaryTopics(page, PAGE_SIZE,1, filterId)
                .enqueue(new ListenerCallback<Response<Page<DiaryTopic>>>() {
                    @Override
                    public void onResponse(Response<Page<DiaryTopic>> response) {
                        Page<DiaryTopic> payload = response.getPayload();
                        // totalPages is stored, but only the base-class call below uses the page
                        // count.
                        totalPages = payload.getTotalPages();
                        handleLoadResultReset(payload.getCurrentPage(),payload.getTotalPages(),payload.getList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
    }
}

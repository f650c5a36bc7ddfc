/*
 * Manages its own history list: an HFRecyclerView with load-more on and pull-down refresh off. It
 * loads page 0 on creation and requests nextPage whenever the list asks for more. Each response is
 * grouped by day with type 1 header items, appended to records, and the adapter is notified. A
 * scroll listener keeps a floating date header over the list, sliding it up as the next day header
 * reaches it and updating its text when the first visible row changes.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zenvavik.bean.IdentifyRecord;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.loadmore.OnLoadMoreListener;

public class HistoryFragment3 extends BaseFragment {


    @BindView(R.id.fh_recyclerView)
    HFRecyclerView mRecyclerView;
    @BindView(R.id.tv_time)
    TextView mTvTime;


    @BindView(R.id.time_header)
    LinearLayout mTimeHeader;


    /**
     * Backing list shared with the adapter; pages are only appended to it.
     */
    private List<IdentifyRecord> records;
    private LinearLayoutManager layoutManager;
    /**
     * First visible adapter position as last seen by the scroll listener.
     */
    private int currentPosition = 0;
    private int headerHeight;
    HistoryAdapter2 adapter;
    Unbinder unbinder;
    /**
     * Creation time of the last day header added, carried across pages; -1 forces a header first.
     */
    private long lastRecordTime = -1;
    /**
     * Starts at 1 because page 0 is requested directly during setup. It is only advanced after a
     * successful response, so a failed load asks for the same page again.
     */
    private int nextPage = 1;

    private void setupRecyclerView() {
        records = new ArrayList<>();
        adapter = new HistoryAdapter2(records);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setPullDownRefreshEnable(false);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecords(nextPage);
            }
        });

        layoutManager = new LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                headerHeight = mTimeHeader.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View nextView = layoutManager.findViewByPosition(currentPosition + 1);
                //是否第一项显示
                List<IdentifyRecord> records = adapter.getRecords();
                if (records != null && records.size() > currentPosition + 1) {
                    int type = records.get(currentPosition + 1).getType();
                    if (nextView != null && type == 1) {
                        // For example, with headerHeight 60 and the next header row's top at 20,
                        // the floating header moves to y = -40.
                        if (nextView.getTop() <= headerHeight) {
                            mTimeHeader.setY(-(headerHeight -
                                    nextView.getTop()));
                        } else {
                            mTimeHeader.setY(0);
                        }
                    }
                }
                //判断是否应该改变浮动框的值
                if (currentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    mTimeHeader.setY(0);
                    updateTimeHeader();
                }
            }

        });
        // The first page is fetched once the adapter and listeners are in place.
        loadRecords(0);
    }

    private void loadRecords(final int pageIndex) {
        Services.userService.getMyClassify(pageIndex, 15).enqueue(new ListenerCallback<Response<Page<IdentifyRecord>>>() {
            @Override
            public void onResponse(Response<Page<IdentifyRecord>> response) {
                Page<IdentifyRecord> pageRecord =  response.getPayload();
                List<IdentifyRecord> records = pageRecord.getList();

                List<IdentifyRecord> newRecords = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    IdentifyRecord record = records.get(i);
                    if (lastRecordTime <= 0 || !TimeFormatUtils.isSameDay(lastRecordTime, record.getCreationTime())) {
                        IdentifyRecord headerFlowerInfo = new IdentifyRecord();
                        headerFlowerInfo.setType(1);
                        headerFlowerInfo.setCreationTime(record.getCreationTime());
                        newRecords.add(headerFlowerInfo);
                        lastRecordTime = record.getCreationTime();
                    }
                    newRecords.add(record);
                }
                // Qualified because the local records list from the response shadows the field.
                HistoryFragment3.this.records.addAll(newRecords);
                nextPage = pageIndex + 1;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    public static HistoryFragment3 newInstance() {
        return new HistoryFragment3();
    }


    private void setHeaderVisibility(int visibility) {
        mRecyclerView.setVisibility(visibility);
        mTimeHeader.setVisibility(visibility);
    }

    /**
     * A currentPosition of -1, from an empty list, or one past the end leaves the text unchanged.
     */
    private void updateTimeHeader() {
        List<IdentifyRecord> records = adapter.getRecords();
        if (records != null && records.size() > currentPosition && currentPosition >= 0) {
            IdentifyRecord identifyRecord = records.get(currentPosition);
            Long creationTime = identifyRecord.getCreationTime();
            mTvTime.setText(TimeFormatUtils.DATE_FORMAT.format(new Date(creationTime)));
            mTvTime.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before setupRecyclerView, which uses the bound views.
        View view = inflater.inflate(R.layout.fragment_history2, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        setHeaderVisibility(View.VISIBLE);
        return view;
    }
}

/*
 * Shows a topic and its diaries in one HFRecyclerView. onActivityCreated reads the topic, builds
 * the list and starts two independent requests. loadTopic refreshes the card and, when hosted by
 * DiaryTopicPosterActivity, hands the topic up. loadDiaries fills diaries page by page.
 * PosterAdapter puts the card at row 0 and forwards every other row to a DiaryAdapter at position
 * minus one. Each request is registered with callManager, which is cancelled in onDestroyView.
 * Each callback returns early once cancelled, so a late answer never touches discarded views.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentDiaryTopicBinding;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.adapter.DiaryAdapter;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Diary;
import zenvavik.bean.DiaryTopic;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import ptr.header.OnRefreshListener;
import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.loadmore.OnLoadMoreListener;

import retrofit.Call;

/**
 * Body of the topic poster screens (layout fragment_diary_topic): the topic card on top, then the
 * topic's diaries, 15 a page, with pull-down refresh and load-more. The topic comes in the
 * arguments under "diaryTopic"; its details are loaded again on refresh.
 */
public class DiaryTopicPosterFragment extends BaseFragment {
    private static final int PAGE_SIZE = 15;
    private static final String GET_TOPIC_TAG = "getTopicDetails";
    private static final String GET_DIARIES_TAG = "getTopicDiaries";

    private FragmentDiaryTopicBinding binding;
    private LinearLayoutManager layoutManager;
    private PosterAdapter adapter;
    private DiaryTopic topic;
    private final List<Diary> diaries = new ArrayList<>();
    /**
     * -1 until the first page arrives, so the next page asked for is 0.
     */
    private int currentPage = -1;
    /**
     * Paging cursor sent with every page after the first, taken from each response.
     */
    private long maxId = 0;
    /**
     * True while a diary page request is out. Any further request, refreshes included, is dropped
     * until that one answers.
     */
    private boolean loading = false;
    private NetWorkCallManager callManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiaryTopicBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Without this argument, or without a topic id, neither request is ever sent and the
            // list stays at the single card row.
            topic = (DiaryTopic) getArguments().getSerializable("diaryTopic");
        }
        callManager = new NetWorkCallManager();
        HFRecyclerView recyclerView = binding.rvTopic;
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PosterAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setPullDownRefreshEnable(true);
        recyclerView.setOnPullDownRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both the card and the first diary page. The diary request is
                // dropped if a load-more is still out.
                loadTopic();
                loadDiaries(0);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, which is 0 when nothing has
                // loaded yet.
                loadDiaries(currentPage + 1);
            }
        });
        loadTopic();
        loadDiaries(0);
    }

    public HFRecyclerView getRecyclerView() {
        // Null until onCreateView has run.
        return binding == null ? null : binding.rvTopic;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    private void loadTopic() {
        if (topic == null || topic.getId() == null) {
            return;
        }
        Call<Response<DiaryTopic>> call = Services.diariesService.getTopicDetails(topic.getId());
        call.enqueue(new ListenerCallback<Response<DiaryTopic>>() {
            @Override
            public void onResponse(Response<DiaryTopic> response) {
                // A null payload keeps the topic that came in the arguments.
                if (callManager.isCancelled() || response.getPayload() == null) {
                    return;
                }
                topic = response.getPayload();
                // Only row 0 is redrawn, since the card is the only row drawn from topic.
                adapter.notifyItemChanged(0);
                // The poster screen shares and shows the cover of the loaded topic.
                if (getActivity() instanceof DiaryTopicPosterActivity) {
                    ((DiaryTopicPosterActivity) getActivity()).setTopic(topic);
                }
            }

            // Failures are ignored here; the card keeps the topic it already has.
            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
        callManager.addCall(GET_TOPIC_TAG, call);
    }

    /**
     * Only one page request runs at a time. Page 0 replaces the list and resets the cursor.
     */
    private void loadDiaries(final int page) {
        if (loading || topic == null || topic.getId() == null) {
            return;
        }
        loading = true;
        if (page == 0) {
            // Page 0 goes out with maxId 0, so a refresh does not reuse the cursor from an older
            // listing.
            maxId = 0;
        }
        Call<Response<Page<Diary>>> call = Services.diariesService.getTopicDiaries(topic.getId(), page, PAGE_SIZE, maxId);
        call.enqueue(new ListenerCallback<Response<Page<Diary>>>() {
            @Override
            public void onResponse(Response<Page<Diary>> response) {
                // The flag is cleared before the cancel check, so it is reset even for a cancelled
                // call.
                loading = false;
                if (callManager.isCancelled()) {
                    return;
                }
                Page<Diary> diaryPage = response.getPayload();
                if (diaryPage == null) {
                    binding.rvTopic.onRefreshComplete(false, !diaries.isEmpty());
                    return;
                }
                // A missing maxId keeps the previous cursor.
                if (diaryPage.getMaxId() != null) {
                    maxId = diaryPage.getMaxId();
                }
                if (page == 0) {
                    // The list is reset only once the first page has arrived, so a refresh that
                    // fails or returns nothing leaves the old rows in place.
                    diaries.clear();
                    // If this page has no rows, currentPage stays -1, so the next load-more asks
                    // for page 0 again.
                    currentPage = -1;
                }
                if (diaryPage.getList() != null && diaryPage.getList().size() > 0) {
                    for (Diary diary : diaryPage.getList()) {
                        // The row type picks the diary row, as in the other diary lists.
                        diary.setItemType(diary.isShowAdvertising() ? DiaryAdapter.VIEW_TYPE_AD_ONE_PICTURE_BIG : DiaryAdapter.VIEW_TYPE_DIARY);
                        // A diary already listed, by equals, is not added twice, which guards
                        // against overlap between pages.
                        if (!diaries.contains(diary)) {
                            diaries.add(diary);
                        }
                    }
                    // The page number is taken from the response, not from the page that was asked
                    // for.
                    currentPage = diaryPage.getCurrentPage();
                }
                // The end of the list is then judged from the page numbers: with totalPages 3,
                // page 1 leaves load-more on, and page 2, the last, turns it off.
                adapter.notifyDataSetChanged();
                // More pages remain while the page is below totalPages - 1.
                binding.rvTopic.onRefreshComplete(true, diaryPage.getCurrentPage() < diaryPage.getTotalPages() - 1);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                loading = false;
                if (callManager.isCancelled()) {
                    return;
                }
                NetWorkErrorUtils.handleError(error);
                // With rows shown, load-more stays on so the page can be asked for again.
                binding.rvTopic.onRefreshComplete(false, !diaries.isEmpty());
            }
        });
        callManager.addCall(GET_DIARIES_TAG, call);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callManager != null) {
            // The null check covers a view destroyed before onActivityCreated created the manager.
            callManager.cancelAll();
        }
    }

    /**
     * Row 0 is the topic card; the diaries follow as DiaryAdapter draws them on the poster page.
     */
    private class PosterAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> {
        /**
         * -1 marks the card row; every other row takes its type from diaryAdapter, for the diary
         * at position minus one.
         */
        private static final int VIEW_TYPE_TOPIC_CARD = -1;
        private final DiaryAdapter diaryAdapter;

        PosterAdapter() {
            diaryAdapter = new DiaryAdapter(diaries);
            diaryAdapter.setPageType(PageType.DIARY_TOPIC_POSTER);
            // A diary removed or changed through its own row (delete, vote) redraws this list.
            diaryAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Shifted by one to skip the card: a change reported at diary 0 redraws row 1.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }
            });
        }

        @NonNull
        @Override
        public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_TOPIC_CARD) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_card, parent, false);
                return new DiaryTopicCardViewHolder(itemView);
            }
            return diaryAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
            if (position == 0) {
                ((DiaryTopicCardViewHolder) holder).bind(topic);
            } else {
                // Diary rows bind with their diaryAdapter index, which is one less than the row:
                // row 5 binds diary 4.
                diaryAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onViewRecycled(@NonNull HFRecyclerView.HFViewHolder holder) {
            // Card holders were not made by diaryAdapter, so only diary rows are recycled through
            // it.
            if (!(holder instanceof DiaryTopicCardViewHolder)) {
                diaryAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? VIEW_TYPE_TOPIC_CARD : diaryAdapter.getItemViewType(position - 1);
        }

        @Override
        public int getItemCount() {
            // One extra row for the card, so the card shows even when there are no diaries.
            return diaries.size() + 1;
        }
    }
}

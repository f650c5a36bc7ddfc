/*
 * Shows the identification questions for one map area in a paged two-column staggered grid,
 * filtered by map level, latitude and longitude bounds, category and an optional search name.
 * onCreate reads these from the arguments and builds a single MapIdentificationModel, and loadData
 * refreshes it or loads more. Results arrive over EventBus as QuestionPageModelEvent and are
 * matched by model id. On the first page, with no category and no search name, a header Question
 * holding the user's categories goes at index 0; it is fetched once and then reused. updateMapArea
 * moves the model to a new area and reloads from page 0.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.identity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.IdentificationHandlerEvent;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.events.PlantIdentificationEvent;
import cn.com.pelnotor.kanyu.model.MapIdentificationModel;
import cn.com.pelnotor.kanyu.model.events.QuestionPageModelEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationAdapter2;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;

import common.tool.SystemTools;
import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.bean.UserCategories;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

/**
 * description ：发现-种植识别-筛选
 */
public class RecommendIdentificationFragment4 extends BasePageableFragment<Question> {

    /**
     * Argument keys written by both factories and read back in onCreate.
     */
    private static final String CATEGORY_ID_KEY = "category_id";
    private static final String MAP_LEVEL_KEY = "map_level";
    private static final String MIN_LAT_KEY = "minLat";
    private static final String MAX_LAT_KEY = "maxLat";
    private static final String MIN_LNG_KEY = "minLng";
    private static final String MAX_LNG_KEY = "maxLng";
    private static final String SEARCH_NAME_KEY = "searchName";

    private static final int SPAN_COUNT = 2;
    /**
     * Built in createAdapter, so it stays null until the list view exists; updateMapArea checks it
     * before use.
     */
    private PlantIdentificationAdapter2 adapter33;
    private MapIdentificationModel mapModel;
    /**
     * Working list for page 0 when the category header is shown. It is cleared and refilled on
     * each such load, and loadCategories adds to it.
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * Fetched once by loadCategories and reused, so later page-0 loads insert it again without
     * another request.
     */
    private Question categoryHeader;

    /**
     * Area and filter values from the arguments. They are 0 when a key is absent, and searchName
     * is null unless newInstanceWithSearch was used.
     */
    private int mapLevel;
    private long categoryId;
    private double minLat;
    private double maxLat;
    private double minLng;
    private double maxLng;
    private String searchName;

    /**
     * No search name is stored, so with categoryId 0 the first page gets the category header.
     */
    public static RecommendIdentificationFragment4 newInstance(int mapLevel, double minLat, double maxLat, double minLng, double maxLng, long categoryId) {
        Bundle intent = new Bundle();
        intent.putInt(MAP_LEVEL_KEY, mapLevel);
        intent.putDouble(MIN_LAT_KEY, minLat);
        intent.putDouble(MAX_LAT_KEY, maxLat);
        intent.putDouble(MIN_LNG_KEY, minLng);
        intent.putDouble(MAX_LNG_KEY, maxLng);
        intent.putLong(CATEGORY_ID_KEY, categoryId);
        RecommendIdentificationFragment4 fragment = new RecommendIdentificationFragment4();
        fragment.setArguments(intent);
        return fragment;
    }

    /**
     * Any non-empty searchName suppresses the category header on page 0.
     */
    public static RecommendIdentificationFragment4 newInstanceWithSearch(int mapLevel, double minLat, double maxLat, double minLng, double maxLng,
                                                                         long categoryId, String searchName) {
        Bundle intent = new Bundle();
        intent.putInt(MAP_LEVEL_KEY, mapLevel);
        intent.putDouble(MIN_LAT_KEY, minLat);
        intent.putDouble(MAX_LAT_KEY, maxLat);
        intent.putDouble(MIN_LNG_KEY, minLng);
        intent.putDouble(MAX_LNG_KEY, maxLng);
        intent.putLong(CATEGORY_ID_KEY, categoryId);
        intent.putString(SEARCH_NAME_KEY, searchName);
        RecommendIdentificationFragment4 fragment = new RecommendIdentificationFragment4();
        fragment.setArguments(intent);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<Question> itemList) {
        setListBackgroundColor(-1);
        // Each item is half of the screen width minus the item_padding_spaceTB dimension; for
        // example (1080 - 24) / 2 = 528 px.
        int spaceDensity = (SystemTools.getScreenRect(MainApplication.getInstance())).width() - (int) (getResources().getDimension(R.dimen.item_padding_spaceTB));
        int itemWidth = spaceDensity / 2;
        adapter33 = new PlantIdentificationAdapter2(itemList, itemWidth, new PlantIdentificationViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(Question question) {
                if (getActivity() instanceof BottomInputActivity) {
                    ((BottomInputActivity) getActivity()).setTargetQuestion(question);
                    ((BottomInputActivity) getActivity()).showCommentInput();
                }
            }
        });
        if (mapModel != null) {
            adapter33.setModelId(mapModel.getModelId());
        }
        // The adapter gets the same area bounds that the model queries.
        adapter33.setSelectionParams(mapLevel, minLat, maxLat, minLng, maxLng);
        return adapter33;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return layoutManager;
    }

    public HFRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int itemSpacingVertical = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        setPageSizeFixed(false);
        if (recyclerView != null && getContext() != null) {
            recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0, (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);
            recyclerView.addItemDecoration(new SpacesItemDecoration(itemSpacingVertical));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName(getString(R.string.discern_plant));
        categoryId = getArguments().getLong(CATEGORY_ID_KEY, 0);
        mapLevel = getArguments().getInt(MAP_LEVEL_KEY, 0);
        minLat = getArguments().getDouble(MIN_LAT_KEY, 0.0);
        maxLat = getArguments().getDouble(MAX_LAT_KEY, 0.0);
        minLng = getArguments().getDouble(MIN_LNG_KEY, 0.0);
        maxLng = getArguments().getDouble(MAX_LNG_KEY, 0.0);
        searchName = getArguments().getString(SEARCH_NAME_KEY, null);
        // The only place the model is built from the arguments; updateMapArea later reuses it
        // through update.
        mapModel = new MapIdentificationModel(mapLevel, minLat, maxLat, minLng, maxLng, 1, categoryId, searchName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with onDestroyView, so bus events reach only a fragment that has a view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapModel != null) {
            mapModel.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onIdentificationDeleteEvent(IdentificationHandlerEvent event) {
        // Removes only the first item with the matching id and stops there.
        List<Question> data = getItems();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == event.identificationId) {
                removeItemAt(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOneIdentificationEvent(OneIdentificationEvent event) {
        loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlantIdentificationEvent(PlantIdentificationEvent event) {
        List<Question> data = getItems();
        // Only visible positions are scanned, and negative indices are skipped, so off-screen
        // items keep their old options.
        for (int i = getFirstVisibleIndex(); i <= getLastVisibleIndex(); i++) {
            if (i < 0) {
                continue;
            }
            Question question = data.get(i);
            if (question.getId() == event.identificationId) {
                question.setPlantIdentificationOptions(event.options);
                adapter33.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionModelEvent(QuestionPageModelEvent event) {
        // Model-id matching drops results from any other model on the bus.
        if (event.getModelId() == mapModel.getModelId()) {
            if (event.getError() != null) {
                onLoadError(event.getError());
                if (event.getCurrentPage() == 0 && null != getParentFragment() && getParentFragment() instanceof RecommendMainFragment) {
                    ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(event.getItems().size() != 0);
                }
            } else {
                // 首页在列表头部插入分类
                if (event.getCurrentPage() == 0 && categoryId == 0 && event.getItems().size() > 0 && TextUtils.isEmpty(searchName)) {
                    // The header applies only on page 0, with no category, a non-empty result and
                    // an empty search name. It shifts every item down one position: for example,
                    // 10 questions become 11 entries with the header at index 0.
                    questions.clear();
                    questions.addAll(event.getItems());
                    if (categoryHeader != null) {
                        questions.add(0,categoryHeader);
                        handleLoadResultReset(event.getCurrentPage(), event.getTotalPages(), questions);
                    } else {
                        // The first time through, the list is shown only after the category
                        // request answers, and its failure is reported through onLoadError.
                        loadCategories(event.getCurrentPage(), event.getTotalPages());
                    }
                } else {
                    // Later pages and filtered lists pass the event items straight through,
                    // without a header.
                    handleLoadResultReset(event.getCurrentPage(), event.getTotalPages(), event.getItems());
                }
                if (event.getCurrentPage() == 0 && null != event.getItems() && null != getParentFragment() && getParentFragment() instanceof RecommendMainFragment) {
                    ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(event.getItems().size() != 0);
                }
            }
        }
    }

    public void updateMapArea(int mapLevel, double minLat, double maxLat, double minLng, double maxLng) {
        if (mapModel == null) {
            // The model gets the new bounds with category 0L. The adapter's selection bounds are
            // updated as well, so both match the new area.
            mapModel = new MapIdentificationModel(mapLevel, minLat, maxLat, minLng, maxLng, 1, 0L);
        } else {
            mapModel.update(mapLevel, minLat, maxLat, minLng, maxLng, 1, 0L);
        }
        if (adapter33 != null) {
            adapter33.setSelectionParams(mapLevel, minLat, maxLat, minLng, maxLng);
        }
        // Clears the list, starts a page-0 load and shows the loading state, then returns to the
        // top for the new area.
        clearData();
        loadData(0);
        loadStateView.setVisibility(View.VISIBLE);
        loadStateView.showState(LoadStateView.TYPE.LOADING);
        scrollToFirst();
    }

    @Override
    public void loadData(int page) {
        // Page 0 refreshes the model and any other page loads more; the results arrive as a
        // QuestionPageModelEvent.
        if (page == 0) {
            mapModel.refresh();
        } else {
            mapModel.loadMore();
        }
    }

    private void loadCategories(final int currentPage, final int totalPages) {
        // Asks for every category in one page by using Integer.MAX_VALUE as the page size.
        Services.teamService.getUserCategories(1, null, 0, Integer.MAX_VALUE).enqueue(new ListenerCallback<Response<Page<UserCategories>>>() {
            @Override
            public void onResponse(Response<Page<UserCategories>> response) {
                List<UserCategories> list = response.getPayload().getList();
                categoryHeader = new Question();
                categoryHeader.setmCategoriesList(list);
                // The header goes in front of the page-0 items that onQuestionModelEvent copied
                // into questions just before this request.
                questions.add(0,categoryHeader);
                RecommendIdentificationFragment4.this.handleLoadResultReset(currentPage, totalPages, questions);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                RecommendIdentificationFragment4.this.onLoadError(error);
            }
        });
    }
}

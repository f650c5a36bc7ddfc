/*
 * Shows identification questions in a paged two-column staggered grid, with the source chosen by a
 * FILTER value. onCreate reads the filter and category from the arguments and builds a
 * QuestionModel for that filter. loadData asks the current model to refresh or load more, except
 * for COLLECTION, which fetches followed questions straight from the diaries service. Model
 * results come back over EventBus as QuestionPageModelEvent and are accepted only when their model
 * id matches currentModel. switchFilter swaps currentModel and reuses models that were already
 * built, while other bus events delete, reload or update single items.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.identity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.IdentificationHandlerEvent;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.events.PlantIdentificationEvent;
import cn.com.pelnotor.kanyu.events.QuestionPositionEvent;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.model.IdentifiedIdentificationModel;
import cn.com.pelnotor.kanyu.model.PlantIdentificationModel;
import cn.com.pelnotor.kanyu.model.PublishIdentificationModel;
import cn.com.pelnotor.kanyu.model.QuestionModel;
import cn.com.pelnotor.kanyu.model.events.QuestionPageModelEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationAdapter;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendCategorySwitch;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendSearch;
import cn.com.pelnotor.kanyu.presentation.recommend.search.RecommendSearchTabActivity;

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

import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

/**
 * description ：发现-种植识别
 */
public class RecommendIdentificationFragment3 extends BasePageableFragment<Question> implements RecommendSearch, RecommendCategorySwitch {

    /**
     * Argument key for the category id. The filter travels under the separate key
     * "intentFilterType", and onCreate reads both back.
     */
    private static final String CATEGORY_ID_KEY = "category_id";

    /**
     * currentModel is the model on screen, and its model id decides which QuestionPageModelEvent
     * this fragment accepts. publishModel, othersModel, identifiedModel and plantModel keep models already built,
     * so switchFilter can show their pages again without a request.
     */
    private QuestionModel currentModel;
    private QuestionModel publishModel;
    private QuestionModel othersModel;
    private QuestionModel collectionModel;
    private QuestionModel plantModel;
    private QuestionModel identifiedModel;
    /**
     * Number of grid columns. The item width computed in createAdapter also assumes two columns.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Built in createAdapter, so it stays null until the list view exists; every use outside that
     * method checks it first.
     */
    private PlantIdentificationAdapter adapter32;
    /**
     * Set in onCreate when the host is MainActivity, and passed to every model constructor.
     */
    private boolean fromMainActivity;
    /**
     * Stored by setKeyword but read only in onCreate for a RecommendSearchTabActivity host. It
     * must be set before onCreate to reach the search model; later calls do not change an already
     * built model.
     */
    private String searchKeyword;
    /**
     * Decides which model switchFilter and onCreate build. It also decides whether loadData goes
     * through a model or through loadFollowedQuestions (COLLECTION).
     */
    private FILTER filter;
    /**
     * Zero when the argument is absent. A non-zero value selects a category-specific plant model,
     * but only in the default branch of onCreate.
     */
    private Long categoryId;
    private PageType pageType;

    public enum FILTER {
        /**
         * 全部
         */
        ALL,
        /**
         * 自己发布的
         */
        PUBLISH,
        PLANTIDENT,
        /**
         * 收藏的
         */
        COLLECTION,
        /**
         * 他人发布的
         */
        OTHERS
    }

    /**
     * Fetches one page of followed questions with a page size of 15 and keeps only the entries
     * whose target info is non-null. This path bypasses the models, so no QuestionPageModelEvent
     * feeds it, and the page numbers come from the response payload instead. For example, a page
     * of 15 entries with 2 null targets hands 13 questions to handleLoadResultReset.
     */
    private void loadFollowedQuestions(int currentPage) {

        // A fresh list for each request, so one page's results never mix with another's.
        final List<Question> questions = new ArrayList<>();
        Services.diariesService.getMyFollowQuestion(1, currentPage, 15).enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Question>>>>() {
            @Override
            public void onResponse(Response<Page<MyCollectionBean<Question>>> response) {
                Page<MyCollectionBean<Question>> payload = response.getPayload();
                List<MyCollectionBean<Question>> list = payload.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTargetInfo() != null) {
                        questions.add(list.get(i).getTargetInfo());
                    }
                }
                if(adapter32 != null){
                    adapter32.notifyDataSetChanged();
                }
                RecommendIdentificationFragment3.this.handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), questions);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // The report time is reset only when nothing is shown yet; an error while loading
                // more pages leaves it untouched.
                if (RecommendIdentificationFragment3.this.isListEmpty()) {
                    ServiceTimerManager.lastReportTime = 0L;
                }
                RecommendIdentificationFragment3.this.onLoadError(error);
            }
        });
    }

    /**
     * No category is stored, so onCreate later reads categoryId as 0 and builds the uncategorised
     * plant model.
     */
    public static RecommendIdentificationFragment3 newInstanceByFilter(FILTER filter) {
        Bundle intent = new Bundle();
        intent.putSerializable("intentFilterType", filter);
        RecommendIdentificationFragment3 fragment = new RecommendIdentificationFragment3();
        fragment.setArguments(intent);
        return fragment;
    }

    /**
     * categoryId is unboxed by putLong, so passing null throws a NullPointerException.
     */
    public static RecommendIdentificationFragment3 newInstanceByFilterAndCategory(FILTER filter, Long categoryId) {
        Bundle intent = new Bundle();
        intent.putSerializable("intentFilterType", filter);
        intent.putLong(CATEGORY_ID_KEY, categoryId);
        RecommendIdentificationFragment3 fragment = new RecommendIdentificationFragment3();
        fragment.setArguments(intent);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<Question> itemList) {
        setListBackgroundColor(-1);
        // Each item is half of the screen width minus the item_padding_spaceTB dimension. For
        // example, a 1080 px screen with 24 px padding gives 1056 / 2 = 528 px, and integer
        // division drops any odd pixel.
        int spaceDensity = (SystemTools.getScreenRect(MainApplication.getInstance())).width() - (int) (getResources().getDimension(R.dimen.item_padding_spaceTB));
        int itemWidth = spaceDensity / 2;
        adapter32 = new PlantIdentificationAdapter(itemList, itemWidth, new PlantIdentificationViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(Question question) {
                if (getActivity() instanceof BottomInputActivity) {
                    ((BottomInputActivity) getActivity()).setTargetQuestion(question);
                    ((BottomInputActivity) getActivity()).showCommentInput();
                }
            }
        });
        // With COLLECTION chosen in onCreate there is no model yet, so the adapter gets no model
        // id here.
        if (currentModel != null) {
            adapter32.setModelId(currentModel.getModelId());
        }
        return adapter32;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // Items are allowed to move between the two columns so that gaps left by varying item
        // heights get filled.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return layoutManager;
    }

    /**
     * Each filter keeps its own model once built. Switching back to a cached model restores its
     * page counters and items without a request, while a new model loads page 0 behind the loading
     * state. COLLECTION builds nothing and leaves currentModel as it is, and loadData then routes
     * it to loadFollowedQuestions.
     */
    public void switchFilter(FILTER filter) {
        this.filter = filter;
        boolean needReload = true;
        if (FILTER.PUBLISH == this.filter) {
            if (publishModel != null) {
                currentModel = publishModel;
                needReload = false;
            } else {
                currentModel = new PublishIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
                publishModel = currentModel;
            }
        } else if (FILTER.OTHERS == this.filter) {
            if (othersModel != null) {
                currentModel = othersModel;
                needReload = false;
            } else {
                // The OTHERS filter requires a HomePageActivityV2 host; any other host fails this
                // cast.
                long userId = ((HomePageActivityV2) getActivity()).getHomeUserId();
                currentModel = new PublishIdentificationModel(userId, fromMainActivity);
                othersModel = currentModel;
            }
        } else if (FILTER.PLANTIDENT == this.filter) {
            if (identifiedModel != null) {
                currentModel = identifiedModel;
                needReload = false;
            } else {
                currentModel = new IdentifiedIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
                identifiedModel = currentModel;
            }
        } else if (FILTER.COLLECTION != this.filter) {
            if (plantModel != null) {
                currentModel = plantModel;
                needReload = false;
            } else {
                currentModel = new PlantIdentificationModel(fromMainActivity);
                plantModel = currentModel;
            }
        }
        // 收藏列表总是重新加载
        if (adapter32 != null && currentModel != null) {
            adapter32.setModelId(currentModel.getModelId());
        }
        // The list is emptied on both paths, so old items never stay visible under a reload or
        // behind restored pages.
        clearData();
        if (needReload) {
            loadData(0);
            loadStateView.setVisibility(View.VISIBLE);
            loadStateView.showState(LoadStateView.TYPE.LOADING);
        } else {
            // The cached model's current and total page numbers go back to the pager along with
            // its items, so scrolling can keep loading more pages from where it stopped.
            handleLoadResultReset(currentModel.getCurrentPage(), currentModel.getTotalPages(), currentModel.getItems());
        }
        scrollToFirst();
    }

    public HFRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Only records the value: no model is built and nothing reloads. loadData still reads it to
     * choose the COLLECTION path.
     */
    public void setFilter(FILTER filter) {
        this.filter = filter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int itemSpacingVertical = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        setPageSizeFixed(false);
        // Left and right padding equal the round_rectangle_radius dimension, and the vertical
        // spacing comes from font_line_spacing_plain.
        if (recyclerView != null && getContext() != null) {
            recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0, (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);
            recyclerView.addItemDecoration(new SpacesItemDecoration(itemSpacingVertical));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName(getString(R.string.discern_plant));
        // The arguments must come from one of the factories, or getArguments() is null here. A
        // missing filter reads as null, which falls through to the plant model branch because null
        // is not COLLECTION.
        this.filter = (FILTER) getArguments().getSerializable("intentFilterType");
        categoryId = getArguments().getLong(CATEGORY_ID_KEY, 0);
        // The host activity is checked once here, so fromMainActivity is fixed for every model
        // this fragment builds later.
        if (getActivity() instanceof MainActivity) {
            fromMainActivity = true;
        }
        if (FILTER.PUBLISH == filter) {
            currentModel = new PublishIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
            publishModel = currentModel;
        } else if (FILTER.OTHERS == this.filter) {
            long userId = ((HomePageActivityV2) getActivity()).getHomeUserId();
            currentModel = new PublishIdentificationModel(userId, fromMainActivity);
            othersModel = currentModel;
        } else if (FILTER.PLANTIDENT == this.filter) {
            currentModel = new IdentifiedIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
            identifiedModel = currentModel;
        } else if (FILTER.COLLECTION != this.filter) {
            // 搜索
            if (getActivity() instanceof RecommendSearchTabActivity) {
                // Uses searchKeyword as it stands at this moment, so it is null unless setKeyword
                // was called before onCreate.
                currentModel = new PlantIdentificationModel(searchKeyword, fromMainActivity);
            } else {
                if (categoryId != 0) {
                    currentModel = new PlantIdentificationModel(categoryId, fromMainActivity);
                } else {
                    currentModel = new PlantIdentificationModel(fromMainActivity);
                }
            }
            plantModel = currentModel;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is paired with onDestroyView, so only a fragment that has a view receives
        // bus events. The isRegistered check there skips unregistering when registration never
        // happened.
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
        // switchFilter keeps the cached models alive across switches, so they are destroyed only
        // here, when the fragment itself goes.
        super.onDestroy();
        if (publishModel != null) {
            publishModel.destroy();
        }
        if (othersModel != null) {
            othersModel.destroy();
        }
        if (plantModel != null) {
            plantModel.destroy();
        }
        if (identifiedModel != null) {
            identifiedModel.destroy();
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
        // Reloads page 0 of whichever source the current filter uses, COLLECTION included.
        loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlantIdentificationEvent(PlantIdentificationEvent event) {
        List<Question> data = getItems();
        // Only the visible range is scanned, and negative indices are skipped. An item that is off
        // screen keeps its old options after this event.
        for (int i = getFirstVisibleIndex(); i <= getLastVisibleIndex(); i++) {
            if (i < 0) {
                continue;
            }
            Question question = data.get(i);
            if (question.getId() == event.identificationId) {
                question.setPlantIdentificationOptions(event.options);
                adapter32.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionModelEvent(QuestionPageModelEvent event) {
        // Events from other models, including cached ones that are not on screen, are dropped by
        // comparing model ids.
        if (currentModel != null && event.getModelId() == currentModel.getModelId()) {
            if (event.getError() != null) {
                onLoadError(event.getError());
                // On page 0 the parent RecommendMainFragment lets its toolbar scroll only when the
                // event carries items.
                if (event.getCurrentPage() == 0 && null != getParentFragment() && getParentFragment() instanceof RecommendMainFragment) {
                    ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(event.getItems().size() != 0);
                }
            } else {
                handleLoadResultReset(event.getCurrentPage(), event.getTotalPages(), event.getItems());
                if (event.getCurrentPage() == 0 && null != event.getItems() && null != getParentFragment() && getParentFragment() instanceof RecommendMainFragment) {
                    ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(event.getItems().size() != 0);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionPositionEvent(QuestionPositionEvent event) {
        if (currentModel == null) return;
        event.getModelId();
        currentModel.getModelId();
    }

    @Override
    public void setKeyword(String keyword) {
        searchKeyword = keyword;
    }

    /**
     * Tab positions map as 0 to ALL, 1 to PUBLISH, 2 to PLANTIDENT and 3 to OTHERS. Any other
     * position passes null, which switchFilter and loadData treat like ALL. COLLECTION cannot be
     * reached from here.
     */
    @Override
    public void switchCategory(int titlePosition) {
        FILTER filterType = null;
        switch (titlePosition) {
            case 0:
                filterType = FILTER.ALL;
                break;
            case 1:
                filterType = FILTER.PUBLISH;
                break;
            case 2:
                filterType = FILTER.PLANTIDENT;
                break;
            case 3:
                filterType = FILTER.OTHERS;
                break;
        }
        switchFilter(filterType);
    }

    @Override
    public void loadData(int page) {
        if (filter == FILTER.COLLECTION) {
            loadFollowedQuestions(page);
        } else {
            if (page == 0) {
                currentModel.refresh();
            } else {
                currentModel.loadMore();
            }
        }
    }
}

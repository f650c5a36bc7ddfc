/*
 * Shows identification questions in a two-column staggered grid, fed by a page model chosen by a
 * filter. onCreate reads the filter from the arguments and builds the matching model. switchFilter
 * later swaps models and caches each one, so returning to a filter reuses its pages without a new
 * request. loadData either tells the current model to refresh or load more, with results arriving
 * on the EventBus as QuestionPageModelEvent matched by model id, or for COLLECTION calls the
 * service directly. Other bus events remove, patch or reload items in place while the view exists.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.identity;

import android.content.Context;
import android.graphics.Color;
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
import cn.com.pelnotor.kanyu.model.Model;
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

public class RecommendIdentificationFragment extends BasePageableFragment<Question> implements RecommendSearch,
        RecommendCategorySwitch {

    private String searchKeyword;
    /**
     * Points at whichever cached model is shown; it stays null for COLLECTION when that filter is
     * set in onCreate, so page events are then ignored.
     */
    private QuestionModel currentModel;
    /**
     * Built in createAdapter and reused by switchFilter and the event handlers to reset the model
     * id or refresh single items.
     */
    private PlantIdentificationAdapter adapter30;
    private static final int SPAN_COUNT = 2;
    // 在进入页面时就定好进行哪种加载
    private FILTER filter;
    /**
     * One lazily built model per filter, so switching back to a filter shows its already-loaded
     * pages instead of fetching again.
     */
    private QuestionModel plantModel;
    private QuestionModel publishModel;
    private QuestionModel othersModel;
    private QuestionModel identifiedModel;
    private PageType pageType;
    /**
     * True only when the host activity is MainActivity at onCreate; passed to every model this
     * fragment builds.
     */
    private boolean fromMainActivity;

    /**
     * switchCategory reaches ALL, PUBLISH, PLANTIDENT and OTHERS; COLLECTION is only set through
     * newInstance, setFilterType or switchFilter.
     */
    public enum FILTER {
        ALL,
        PUBLISH,
        PLANTIDENT,
        COLLECTION,
        OTHERS,
    }

    public static RecommendIdentificationFragment newInstance(FILTER filter) {
        Bundle args = new Bundle();
        // The same key is read back in onCreate, so the two must match.
        args.putSerializable("intentFilterType", filter);

        RecommendIdentificationFragment fragment = new RecommendIdentificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<Question> items) {
        setListBackgroundColor(Color.WHITE);
        // Each column width is the screen width minus one padding dimension, split over
        // SPAN_COUNT; for a 1080 px screen and 20 px padding this gives (1080 - 20) / 2 = 530 px.
        int screenWidth = (SystemTools.getScreenRect(MainApplication.getInstance()).width()
                - (int) getResources().getDimension(R.dimen.item_padding_spaceTB)) / SPAN_COUNT;
        adapter30 = new PlantIdentificationAdapter(items,screenWidth,new PlantIdentificationViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(Question question) {
                // Comment clicks do nothing unless the host activity can show the bottom input.
                if (getActivity() instanceof BottomInputActivity) {
                    ((BottomInputActivity) getActivity()).setTargetQuestion(question);
                    ((BottomInputActivity) getActivity()).showCommentInput();
                }
            }
        });
        // The adapter is tagged with the model id so it matches the list it shows; switchFilter
        // repeats this when the model changes.
        if (currentModel != null) {
            adapter30.setModelId(currentModel.getModelId());
        }
        return adapter30;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // This strategy lets the grid move items between columns to close gaps left after changes
        // or scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return layoutManager;
    }

    public void switchFilter(FILTER filter) {
        boolean needLoad = false;
        this.filter = filter;
        // Each branch reuses the cached model for its filter, or builds and caches a new one and
        // marks that a first load is needed.
        if (FILTER.PUBLISH == filter) {
            if (publishModel != null) {
                currentModel = publishModel;
            } else {
                publishModel = new PublishIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
                currentModel = publishModel;
                needLoad = true;
            }
        } else if (FILTER.OTHERS == filter) {
            if (othersModel != null) {
                currentModel = othersModel;
            } else {
                // Needs the host to be HomePageActivityV2, since the cast supplies the viewed
                // user's id.
                long id = ((HomePageActivityV2) getActivity()).getHomeUserId();
                othersModel = new PublishIdentificationModel(id, fromMainActivity);
                currentModel = othersModel;
                needLoad = true;
            }
        } else if (FILTER.PLANTIDENT == filter) {
            if (identifiedModel != null) {
                currentModel = identifiedModel;
            } else {
                identifiedModel = new IdentifiedIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
                currentModel = identifiedModel;
                needLoad = true;
            }
        } else if (FILTER.COLLECTION == filter) {
            // COLLECTION keeps the previous currentModel and always loads, because loadData sends
            // this filter straight to the service.
            needLoad = true;
        } else {
            if (plantModel != null) {
                currentModel = plantModel;
            } else {
                plantModel = new PlantIdentificationModel(fromMainActivity);
                currentModel = plantModel;
                needLoad = true;
            }
        }
        if (adapter30 != null && currentModel != null) {
            adapter30.setModelId(currentModel.getModelId());
        }
        // Clears the list before either branch, so no items from the previous filter stay on
        // screen.
        clearData();
        if (needLoad) {
            loadData(0);
            loadStateView.setVisibility(View.VISIBLE);
            loadStateView.setState(LoadStateView.TYPE.LOADING);
        } else {
            // A cached model is shown again from its stored page, total pages and items, with no
            // network call.
            handleLoadResultReset(currentModel.getCurrentPage(), currentModel.getTotalPages(), currentModel.getItems());
        }
        scrollToFirst();
    }

    public HFRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Only changes which path loadData takes; unlike switchFilter it neither swaps the model nor
     * reloads.
     */
    public void setFilterType(FILTER filter) {
        this.filter = filter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int decorationPadding = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        // Turns off the base class's fixed page size before the first load.
        setPageSizeFixed(false);
        // Padding and spacing are applied only when the list view exists and the fragment is
        // attached.
        if (recyclerView != null && getContext() != null) {
            recyclerView.setPadding(
                    (int) getResources().getDimension(R.dimen.round_rectangle_radius),
                    0,
                    (int) getResources().getDimension(R.dimen.round_rectangle_radius),
                    0);
            recyclerView.addItemDecoration(new SpacesItemDecoration(decorationPadding));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName(getString(R.string.discern_plant));
        // A missing or null filter falls through to the final branch and gets a plant
        // identification model, the same as ALL.
        filter = (FILTER) getArguments().getSerializable("intentFilterType");
        if (getActivity() instanceof MainActivity) {
            fromMainActivity = true;
        }
        if (FILTER.PUBLISH == filter) {
            publishModel = new PublishIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
            currentModel = publishModel;
        } else if (FILTER.OTHERS == filter) {
            long id = ((HomePageActivityV2) getActivity()).getHomeUserId();
            othersModel = new PublishIdentificationModel(id, fromMainActivity);
            currentModel = othersModel;
        } else if (FILTER.PLANTIDENT == filter) {
            identifiedModel = new IdentifiedIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
            currentModel = identifiedModel;
        } else if (FILTER.COLLECTION == filter) {
            // collections are loaded directly from the service, no model needed
        } else {
            // Inside the search activity the model is built with searchKeyword, so setKeyword must
            // be called before onCreate or the keyword is null.
            if (getActivity() instanceof RecommendSearchTabActivity) {
                currentModel = new PlantIdentificationModel(searchKeyword, fromMainActivity);
            } else {
                currentModel = new PlantIdentificationModel(fromMainActivity);
            }
            // The model is cached as plantModel so onDestroy also releases it.
            plantModel = currentModel;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every cached model is destroyed along with the fragment, not only the one now shown.
        if (publishModel != null) {
            // Models are released only in onDestroy, so they outlive view recreation and keep
            // their loaded pages.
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
        // Removes only the first item whose id matches; the break also avoids skipping elements
        // after the list shifts.
        List<Question> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            Question question = items.get(i);
            long customId = question.getId();
            if (customId == event.identificationId) {
                removeItemAt(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOneIdentificationEvent(OneIdentificationEvent event) {
        // Any such event reloads from page 0 through loadData, so it follows the current filter.
        loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlantIdentificationEvent(PlantIdentificationEvent event) {
        List<Question> items = getItems();
        // Only visible positions are searched, so an off-screen item with the same id keeps its
        // old options until rebound; negative indices are skipped.
        for (int index = getFirstVisibleIndex(); index <= getLastVisibleIndex(); index++) {
            if (index < 0) {
                continue;
            }
            Question item = items.get(index);
            if (item.getId() == event.identificationId) {
                item.setPlantIdentificationOptions(event.options);
                // Refreshes just the changed cell and stops at the first match.
                adapter30.notifyItemChanged(index);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionModelEvent(QuestionPageModelEvent event) {
        // Events from other models, including the ones cached for other filters, are dropped by
        // comparing model ids.
        if (currentModel == null || event.getModelId() != currentModel.getModelId()) {
            return;
        }
        if (event.getError() != null) {
            onLoadError(event.getError());
            // On an error for page 0, the parent's toolbar is made scrollable only when the event
            // still carries items.
            if (event.getCurrentPage() == 0 && getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                ((RecommendMainFragment)getParentFragment()).setToolbarScrollable(event.getItems().size() != 0);
            }
        } else {
            handleLoadResultReset(event.getCurrentPage(), event.getTotalPages(), event.getItems());
            // After the first page loads, an empty result makes the parent's toolbar not
            // scrollable; the items null check guards the size call.
            if (event.getCurrentPage() == 0 && event.getItems() != null && getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) {
                ((RecommendMainFragment)getParentFragment()).setToolbarScrollable(event.getItems().size() != 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionPositionEvent(QuestionPositionEvent event) {
        if (currentModel == null) return;
        event.getModelId();
        long customId = currentModel.getModelId();
    }


    @Override
    public void setKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override
    public void switchCategory(int type) {
        // Any type other than 0 to 3 leaves filter null, which switchFilter handles like ALL.
        FILTER filter = null;
        switch (type) {
            case 0:
                filter = FILTER.ALL;
                break;
            case 1:
                filter = FILTER.PUBLISH;
                break;
            case 2:
                filter = FILTER.PLANTIDENT;
                break;
            case 3:
                filter = FILTER.OTHERS;
                break;
        }
        switchFilter(filter);
    }

    @Override
    public void loadData(int page) {
        // Page 0 means a fresh load: the model refreshes, while any later page asks it for the
        // next page.
        if (filter == FILTER.COLLECTION) {
            loadFollowQuestions(page);
        } else if (page == 0) {
            currentModel.refresh();
        } else {
            currentModel.loadMore();
        }
    }

    private void loadFollowQuestions(int page) {
        // Collects only the question targets of collection entries; entries without a target are
        // skipped.
        final List list = new ArrayList<>();
        // Requests pages of 15 entries; the first argument is passed through unchanged.
        Services.diariesService.getMyFollowQuestion(1, page, 15).enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Question>>>>() {
            @Override
            public void onErrorResponse(InvocationError error) {
                // The report time is reset to 0 only when the failure leaves the list with nothing
                // shown.
                if (isListEmpty()) {
                    ServiceTimerManager.lastReportTime = 0;
                }
                onLoadError(error);
            }

            @Override
            public void onResponse(Response<Page<MyCollectionBean<Question>>> response) {
                Page<MyCollectionBean<Question>> p = response.getPayload();
                List<MyCollectionBean<Question>> installationIds = p.getList();

                for (int i = 0; i < installationIds.size(); i++) {
                    if (installationIds.get(i).getTargetInfo() != null) {
                        list.add(installationIds.get(i).getTargetInfo());
                    }
                }
                // The adapter is told the data changed before the new page replaces the items.
                if (adapter30 != null) {
                    adapter30.onDataSetChanged();
                }
                // Uses the page's own current and total counts, so paging continues through
                // loadData with the COLLECTION filter.
                handleLoadResultReset(p.getCurrentPage(), p.getTotalPages(), list);
            }
        });
    }


}

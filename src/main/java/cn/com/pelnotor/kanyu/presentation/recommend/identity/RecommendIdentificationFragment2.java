/*
 * Shows a paged feed of plant-identification questions in a two-column staggered grid, where the
 * active FILTER decides which QuestionModel supplies the pages. loadData asks the current model to
 * refresh or load more, and the model's results come back as QuestionPageModelEvent on the shared
 * EventBus, which onQuestionModelEvent matches by model id. For page 0 the items are buffered in
 * questionList while loadCategories fetches the user's categories and puts a synthetic question
 * with id -1 in front, and only then is the page handed to the inherited paging code. The
 * COLLECTION filter bypasses the models and loads followed questions directly, while other bus
 * events delete items, flip votes or replace options in place.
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
import cn.com.pelnotor.kanyu.model.PlantIdentificationModel;
import cn.com.pelnotor.kanyu.model.PublishIdentificationModel;
import cn.com.pelnotor.kanyu.model.QuestionModel;
import cn.com.pelnotor.kanyu.model.events.QuestionPageModelEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationAdapter2;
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
import zenvavik.bean.UserCategories;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

/**
 * Implements RecommendSearch and RecommendCategorySwitch so a host can pass a search keyword and a
 * tab index; paging helpers such as handleLoadResultReset, getItems, removeItemAt and onLoadError
 * are inherited rather than defined here.
 */
public class RecommendIdentificationFragment2 extends BasePageableFragment<Question> implements RecommendSearch, RecommendCategorySwitch {
    /**
     * Used both for the span count of the layout manager and as the divisor for each item's width,
     * so the two stay in step.
     */
    private static final int COLUMN_COUNT = 2;
    private PlantIdentificationAdapter2 adapter31;
    private PageType pageType;
    private String keyword;
    /**
     * Picks the model in onCreate and switchFilter; setFilter changes only this field, without
     * swapping models.
     */
    private RecommendIdentificationFragment2.FILTER filter;
    /**
     * Each filter keeps its own model so switching back reuses pages already loaded: publishModel
     * for PUBLISH, cachedModel for OTHERS, othersModel for PLANTIDENT and collectionModel for ALL
     * or any unmatched filter; currentModel points at one of them, and stays null under COLLECTION
     * when that filter is set in onCreate.
     */
    private QuestionModel currentModel, publishModel, othersModel, cachedModel, collectionModel;
    /**
     * Holds page 0 of the current model so loadCategories can insert the category header at index
     * 0 before the reset.
     */
    private List<Question> questionList = new ArrayList<>();
    /**
     * True when hosted by MainActivity; passed to every model constructor.
     */
    private boolean fromMainActivity;

    private void loadCategories(final int currentPageNumber, final int totalPage) {
        // The model and filter are captured at request time so a response that arrives after a
        // filter switch is dropped instead of adding a header to the wrong list.
        final QuestionModel requestModel = currentModel;
        final FILTER requestFilter = filter;
        // Asks for every category in one page, with Integer.MAX_VALUE as the size; the other
        // arguments are passed as they stand.
        Services.teamService.getUserCategories(1, null, 0, Integer.MAX_VALUE)
                .enqueue(new ListenerCallback<Response<Page<UserCategories>>>() {

            @Override
            public void onResponse(Response<Page<UserCategories>> response) {
                if (requestModel != currentModel || requestFilter != filter) {
                    return;
                }

                List<UserCategories> list = response.getPayload().getList();
                // The header row is a Question with id -1 that carries the categories, so it
                // travels through the same list and adapter as real questions.
                Question question = new Question();
                question.setId(-1L);
                question.setmCategoriesList(list);
                // Each call inserts one header, so questionList must have been refilled just
                // before, as onQuestionModelEvent and switchFilter do.
                questionList.add(0, question);
                handleLoadResultReset(currentPageNumber, totalPage, questionList);
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                onLoadError(invocationError);
            }
        });

    }


    private void loadFollowQuestions(int currentPage) {
        // A fresh list per call: handleLoadResultReset receives only this page's questions.
        final List<Question> questions = new ArrayList<Question>();
        // Fixed page size of 15; the page number is the one loadData received.
        Services.diariesService.getMyFollowQuestion(1, currentPage, 15)
                .enqueue(new ListenerCallback<Response<Page<MyCollectionBean<Question>>>>() {

            @Override
            public void onResponse(Response<Page<MyCollectionBean<Question>>> response) {
                Page<MyCollectionBean<Question>> result = response.getPayload();
                List<MyCollectionBean<Question>> diaries = result.getList();
                // Entries whose target is null are skipped, so a page can yield fewer than 15
                // questions.
                for (int i = 0; i < diaries.size(); i++) {
                    if (diaries.get(i).getTargetInfo() != null) {
                        questions.add(diaries.get(i).getTargetInfo());
                    }
                }
                if (adapter31 != null) {
                    adapter31.notifyDataSetChanged();
                }
                // Page numbers come from the server response, not from the requested page.
                handleLoadResultReset(result.getCurrentPage(), result.getTotalPages(), questions);

            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                // The report-time marker is reset only when nothing is on screen yet, so a failed
                // first load does not count as reported.
                if (isListEmpty()) {
                    //遇到错误，重置时间上报标志
                    ServiceTimerManager.lastReportTime = 0;
                }
                onLoadError(invocationError);
            }
        });
    }


    /**
     * The filter goes into the arguments under "intentFilterType", which onCreate reads back;
     * creating the fragment any other way leaves getArguments null there.
     */
    public static RecommendIdentificationFragment2 newInstance(RecommendIdentificationFragment2.FILTER filter) {
        Bundle data = new Bundle();
        data.putSerializable("intentFilterType", filter);
        RecommendIdentificationFragment2 identityFrament = new RecommendIdentificationFragment2();
        identityFrament.setArguments(data);
        return identityFrament;
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, final List<Question> list) {
        super.setListBackgroundColor(Color.WHITE);
        // Screen width minus the horizontal padding, split evenly per column; for example a
        // 1080-pixel screen with 40 pixels of padding gives (1080 - 40) / 2 = 520 pixels per item.
        int itemWidth = (SystemTools.getScreenRect(MainApplication.getInstance()).width() - (int) getResources().getDimension(R.dimen.item_padding_spaceTB)) / COLUMN_COUNT;
        adapter31 = new PlantIdentificationAdapter2(list, itemWidth, new PlantIdentificationViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(Question question) {
                // The comment input opens only when the host activity is a BottomInputActivity;
                // other hosts ignore the click.
                if (getActivity() instanceof BottomInputActivity) {
                    ((BottomInputActivity) getActivity()).setTargetQuestion(question);
                    ((BottomInputActivity) getActivity()).showCommentInput();
                }
            }
        });

        // Under COLLECTION, set in onCreate, no model exists yet, so the adapter gets no model id.
        if (currentModel != null) {
            adapter31.setModelId(currentModel.getModelId());
        }
        return adapter31;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(COLUMN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // Lets the staggered grid move items between spans to close gaps left by items of unequal
        // height.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return layoutManager;
    }



    public HFRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int spaces = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        setPageSizeFixed(false);
        if (recyclerView != null) {
            if (getContext() != null) {
                // The same radius dimension is used as left and right padding, with no top or
                // bottom padding.
                recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0, (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);

                recyclerView.addItemDecoration(new SpacesItemDecoration(spaces));

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName(getString(R.string.discern_plant));
        // The filter written by newInstance; the branches below build only the model that this
        // filter needs, and the rest are created lazily in switchFilter.
        filter = (FILTER) getArguments().getSerializable("intentFilterType");
        if (getActivity() instanceof MainActivity) {
            fromMainActivity = true;
        }
        if (FILTER.PUBLISH == filter) {
            publishModel = new PublishIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
            currentModel = publishModel;
        } else if (FILTER.OTHERS == filter) {
            // OTHERS shows another user's posts, so the host must be a HomePageActivityV2; any
            // other host fails this cast.
            long targetId = ((HomePageActivityV2) getActivity()).getHomeUserId();
            cachedModel = new PublishIdentificationModel(targetId, fromMainActivity);
            currentModel = cachedModel;
        } else if (FILTER.PLANTIDENT == filter) {
            othersModel = new IdentifiedIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
            currentModel = othersModel;

        } else if (FILTER.COLLECTION == filter) {
            // collected questions are loaded directly in loadData, without a model
        } else {
            // Inside the search screen the model is built with the keyword, which must have been
            // set through setKeyword before onCreate, otherwise null is passed.
            if (getActivity() instanceof RecommendSearchTabActivity) {
                currentModel = new PlantIdentificationModel(keyword, fromMainActivity);
            } else {
                currentModel = new PlantIdentificationModel(fromMainActivity);
            }
            // The default model is also stored in collectionModel, so switchFilter reuses it for
            // ALL and onDestroy destroys it.
            collectionModel = currentModel;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered per view and unregistered in onDestroyView, so a recreated view registers
        // again without a double registration.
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
        // Each model that was created, cached or current, is destroyed once here; currentModel
        // always points at one of these fields, so it needs no call of its own.
        if (publishModel != null) {
            publishModel.destroy();
        }
        if (othersModel != null) {
            othersModel.destroy();
        }
        if (cachedModel != null) {
            cachedModel.destroy();
        }
        if (collectionModel != null) {
            collectionModel.destroy();
        }
    }

    /**
     * 识别删除事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onIdentificationDeleteEvent(IdentificationHandlerEvent eventHandler) {
        // Removes only the first item with the matching id, then stops.
        List<Question> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == eventHandler.identificationId) {
                removeItemAt(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOneIdentificationEvent(OneIdentificationEvent eventBus) {
        updateOptionVote(eventBus);

    }

    /**
     * 更新投票
     * @param eventBus
     */
    private void updateOptionVote(OneIdentificationEvent eventBus) {
        // The event's option carries the vote state before the toggle, so the local option is
        // flipped the other way.
        List<Question> items = getItems();

        Question identification;

        for (int i = 0; i < items.size(); i++) {
            identification = items.get(i);
            if (identification.getId() != eventBus.identificationId) {
                continue;
            }
            List<PlantIdentificationOption> options = identification.getPlantIdentificationOptions();
            if (options != null && eventBus.getOption() != null) {
                for (PlantIdentificationOption option : options) {
                    if (option.getId() == eventBus.getOption().getId()) {
                        //新的option的vote是反向，故这里判断如果新的选项true
                        if (eventBus.getOption().isVote()) {
                            option.setVote(false);
                            option.setVotes(option.getVotes() - 1);
                        } else {
                            option.setVote(true);
                            option.setVotes(option.getVotes() + 1);
                        }
                        break;
                    }
                }
            }
            // The row is redrawn even when no option matched, and the scan stops at the first
            // question with the id.
            if (adapter31 != null) {
                adapter31.notifyItemChanged(i);
            }
            break;
        }
    }

    /**
     * 识别内容更新事件
     *
     * @param eventHandler
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlantIdentificationEvent(PlantIdentificationEvent eventHandler) {
        List<Question> items = getItems();
        //只更新当前屏目内容
        for (int i = getFirstVisibleIndex(); i <= getLastVisibleIndex(); i++) {
            // Negative visible indices are skipped so items.get is never called with them.
            if (i < 0) {
                continue;
            }
            Question identification = items.get(i);
            if (identification.getId() == eventHandler.identificationId) {
                identification.setPlantIdentificationOptions(eventHandler.options);
                adapter31.notifyItemChanged(i);
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionModelEvent(QuestionPageModelEvent eventBus) {

        // Models post their results on the shared bus, so results from any model other than the
        // current one are ignored. The collection filter loads without a model and ignores them all.
        if (filter == FILTER.COLLECTION || eventBus.getModelId() != currentModel.getModelId()) {
            return;
        }
        // On an error only page 0 changes the parent's toolbar: it scrolls only when the event
        // still carries items.
        if (eventBus.getError() != null) {
            onLoadError(eventBus.getError());
            if (eventBus.getCurrentPage() == 0)
                if (getParentFragment() != null) {
                    if (getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(eventBus.getItems().size() == 0 ? false : true);
                    }
                }
            return;
        }
        // Page 0 is not shown yet: it is buffered and loadCategories prepends the header and then
        // resets the list; later pages are appended directly.
        if (eventBus.getCurrentPage() == 0) {
            questionList.clear();
            questionList.addAll(eventBus.getItems());
            loadCategories(eventBus.getCurrentPage(), eventBus.getTotalPages());
        } else {
            this.handleLoadResultReset(eventBus.getCurrentPage(), eventBus.getTotalPages(), eventBus.getItems());
        }


        if (eventBus.getCurrentPage() == 0)
            if (eventBus.getItems() != null) {
                if (getParentFragment() != null) {
                    if (getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(eventBus.getItems().size() == 0 ? false : true);
                    }
                }
            }
    }


    /**
     * 列表中Item位置改变事件
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionPositionEvent(QuestionPositionEvent e) {
        if (currentModel == null) return;
        e.getModelId();
        currentModel.getModelId();
    }

    public void setFilter(FILTER filter) {
        this.filter = filter;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void switchCategory(int tabIndex) {
        // Tabs 0 to 3 map to ALL, PUBLISH, PLANTIDENT and OTHERS; any other index passes null,
        // which switchFilter treats like ALL because no branch matches it.
        RecommendIdentificationFragment2.FILTER filter = null;
        switch (tabIndex) {
            case 0:
                filter = RecommendIdentificationFragment2.FILTER.ALL;
                break;
            case 1:
                filter = RecommendIdentificationFragment2.FILTER.PUBLISH;
                break;
            case 2:
                filter = RecommendIdentificationFragment2.FILTER.PLANTIDENT;
                break;
            case 3:
                filter = RecommendIdentificationFragment2.FILTER.OTHERS;
                break;
            default:
                filter = null;
        }
        switchFilter(filter);
    }


    @Override
    public void loadData(int page) {
        // COLLECTION needs no model, so both refresh and more pages go straight to the
        // followed-questions request.
        if (filter == RecommendIdentificationFragment2.FILTER.COLLECTION) {
            loadFollowQuestions(page);
            return;
        }


        // Page 0 refreshes from the start and any other page loads the next one; the results
        // arrive later as a QuestionPageModelEvent, not as a return value.
        if (page == 0) {
            currentModel.refresh();
        } else {
            currentModel.loadMore();
        }
    }


    public void switchFilter(FILTER filter) {
        this.filter = filter;
        QuestionModel targetModel;

        //此处需要梳理 切换未知解析的各种分类及各种model的使用
        boolean refreshMode = false;
        if (FILTER.PUBLISH == filter) {
            if (publishModel != null) {
                targetModel = publishModel;
            } else {
                publishModel = new PublishIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
                targetModel = publishModel;
                refreshMode = true;
            }
        } else if (FILTER.OTHERS == filter) {
            if (cachedModel != null) {
                targetModel = cachedModel;
            } else {
                // As in onCreate, the OTHERS model needs a HomePageActivityV2 host for the user
                // id.
                long targetId = ((HomePageActivityV2) getActivity()).getHomeUserId();
                cachedModel = new PublishIdentificationModel(targetId, fromMainActivity);
                targetModel = cachedModel;
                refreshMode = true;
            }
        } else if (FILTER.PLANTIDENT == filter) {
            if (othersModel != null) {
                targetModel = othersModel;
            } else {
                othersModel = new IdentifiedIdentificationModel(AccountCenter.getInstance().getUserId(), fromMainActivity);
                targetModel = othersModel;
                refreshMode = true;
            }

        } else if (FILTER.COLLECTION == filter) {
            // COLLECTION keeps whatever model was current but always reloads, which loadData
            // routes to the followed-questions request.
            targetModel = currentModel;
            refreshMode = true;
        } else {
            if (collectionModel != null) {
                targetModel = collectionModel;
            } else {
                collectionModel = new PlantIdentificationModel(fromMainActivity);
                targetModel = collectionModel;
                refreshMode = true;
            }


        }
        this.currentModel = targetModel;
        if (adapter31 != null) {
            // The adapter is told the new model id whenever both exist.
            if (currentModel != null) adapter31.setModelId(currentModel.getModelId());
        }

        // The list is emptied before either branch, so the old filter's items never mix with the
        // new ones.
        this.clearData();
        if (refreshMode) {
            loadData(0);
            // Shows the loading view until the new model's first event arrives.
            loadStateView.setVisibility(View.VISIBLE);
            loadStateView.setState(LoadStateView.TYPE.LOADING);

        } else {
            // A reused model at page 0 also gets a fresh header: questionList is refilled and
            // loadCategories resets the list again once the categories arrive.
            if (currentModel.getCurrentPage() == 0) {
                questionList.clear();
                questionList.addAll(currentModel.getItems());
                loadCategories(currentModel.getCurrentPage(), currentModel.getTotalPages());
            }

            // The reused model's pages are shown at once from memory, without a new request.
            this.handleLoadResultReset(currentModel.getCurrentPage(), currentModel.getTotalPages(), currentModel.getItems());
        }


        // Scrolls back to the top so the new list starts at its first item.
        scrollToFirst();
    }


    /**
     * ALL is the default feed, PUBLISH the user's own posts, PLANTIDENT the posts the user has
     * identified, COLLECTION the followed questions and OTHERS the posts of the homepage user.
     */
    public enum FILTER {
        ALL,
        PUBLISH,
        PLANTIDENT,
        COLLECTION,
        OTHERS
    }
}

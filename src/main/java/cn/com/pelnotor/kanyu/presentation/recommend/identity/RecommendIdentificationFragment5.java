/*
 * Shows identification questions in a two-column staggered grid, backed by either a wiki search
 * model or a team model that onCreate picks from the arguments written by the two factory methods.
 * loadData forwards refresh or load-more to that model. Results come back asynchronously as
 * QuestionPageModelEvent on the EventBus, and only events whose model id matches this fragment's
 * model are passed to the pageable base class. Other bus events delete an item, reload from the
 * first page, or patch the options of a visible item. The fragment registers with the bus in
 * onCreateView, unregisters in onDestroyView and destroys its model in onDestroy.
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
import cn.com.pelnotor.kanyu.events.IdentificationHandlerEvent;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.events.PlantIdentificationEvent;
import cn.com.pelnotor.kanyu.model.QuestionModel;
import cn.com.pelnotor.kanyu.model.TeamIdentificationModel;
import cn.com.pelnotor.kanyu.model.WikiIdentificationModel;
import cn.com.pelnotor.kanyu.model.events.QuestionPageModelEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationAdapter2;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.PlantIdentificationViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;

import common.tool.SystemTools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.Question;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class RecommendIdentificationFragment5 extends BasePageableFragment<Question> {

    private static final int SPAN_COUNT = 2;
    private static final String SEARCH_NAME_ARG = "searchName";
    private static final String TEAM_ID_ARG = "team_id";
    private static final String TYPE_ARG = "type";
    private String searchName;
    private long teamId;
    private int type;
    private PlantIdentificationAdapter2 adapter34;
    private Question question;
    private QuestionModel model;

    /**
     * Type 1 makes onCreate build a TeamIdentificationModel; the search name key is not written,
     * so it reads back as null.
     */
    public static RecommendIdentificationFragment5 forTeam(long teamId) {
        Bundle args = new Bundle();
        args.putLong(TEAM_ID_ARG, teamId);
        args.putInt(TYPE_ARG, 1);
        RecommendIdentificationFragment5 fragment = new RecommendIdentificationFragment5();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 0 makes onCreate build a WikiIdentificationModel; the team id key is not written, so it
     * reads back as 0.
     */
    public static RecommendIdentificationFragment5 forSearchName(String searchName) {
        Bundle args = new Bundle();
        args.putString(SEARCH_NAME_ARG, searchName);
        args.putInt(TYPE_ARG, 0);
        RecommendIdentificationFragment5 fragment = new RecommendIdentificationFragment5();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<Question> items) {
        setListBackgroundColor(Color.WHITE);
        // Each column gets half of the screen width left after the item padding, e.g. a 1080 px
        // screen with 40 px padding gives (1080 - 40) / 2 = 520 px; integer division drops any odd
        // pixel.
        int itemWidth=(SystemTools.getScreenRect(MainApplication.getInstance()).width() - (int) getResources().getDimension(R.dimen.item_padding_spaceTB))/2 ;
        adapter34 = new PlantIdentificationAdapter2(items,itemWidth, new PlantIdentificationViewHolder.CommentClickListener() {
            @Override
            public void onCommentClick(Question question34) {

            }
        });
        // The model id is copied only when a model exists; otherwise the adapter is left without
        // one.
        if(model!=null){
            adapter34.setModelId(model.getModelId());
        }
        return adapter34;
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // This strategy lets the layout manager move items between spans to close gaps that open
        // when column heights change.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return layoutManager;
    }

    public HFRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int spacingInPixels = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        setPageSizeFixed(false);
        if (null != recyclerView && getContext() != null) {
            // Equal left and right padding with no vertical padding.
            recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0,
                    (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);
            recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setPageName(getString(R.string.discern_plant));
        // Arguments must be present, as the factory methods set them; the defaults cover the keys
        // the chosen factory did not write, and any type other than 0 selects the team model.
        searchName = getArguments().getString(SEARCH_NAME_ARG, null);
        teamId = getArguments().getLong(TEAM_ID_ARG, 0);
        type = getArguments().getInt(TYPE_ARG, 0);
        if (type == 0) {
            model = new WikiIdentificationModel(searchName);
        } else {
            model = new TeamIdentificationModel(teamId);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView means bus events are handled only
        // while the view exists; the isRegistered check keeps a second unregister from running.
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
        // The model outlives the view and is released only when the fragment itself is destroyed.
        if (model != null) {
            model.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onIdentificationDeleteEvent(IdentificationHandlerEvent event) {
        // Linear search by id; only the first match is removed, and nothing happens when no item
        // matches.
        List<Question> questions = getItems();
        int removePos=-1;
        for (int i = 0; i < questions.size(); i++) {
            Question q=questions.get(i);
            if (q.getId() == event.identificationId) {
                removePos=i;
                break;
            }
        }
        if (removePos != -1) {
            removeItemAt(removePos);
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOneIdentificationEvent(OneIdentificationEvent event) {
        // Any single-identification event reloads the list from the start, using action 0.
        loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlantIdentificationEvent(PlantIdentificationEvent event) {
        List<Question> questions = getItems();
        // Only the visible range is scanned, so matching items off screen are not updated;
        // negative indices are skipped and the loop stops at the first match.
        int startPostion = getFirstVisibleIndex();
        int lastPosition = getLastVisibleIndex();
        Question question = null;
        for (int i = startPostion; i <= lastPosition; i++) {
            if (i >= 0) {
                question = questions.get(i);
                if (question.getId() == event.identificationId) {
                    question.setPlantIdentificationOptions(event.options);
                    adapter34.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuestionModelEvent(QuestionPageModelEvent event) {
        // Several models can post on the same bus, so events from other models are ignored by
        // comparing model ids.
        if (event.getModelId() == this.model.getModelId()) {
            if (event.getError() != null) {
                onLoadError(event.getError());
                if (event.getCurrentPage() == 0 && getParentFragment() != null) {
                    if (getParentFragment() instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(event.getItems().size() == 0 ? false : true);
                    }
                }
            } else {
                // On success the page data goes to the base class, and for the first page a parent
                // RecommendMainFragment gets a scrollable toolbar only when the page has at least
                // one item.
                handleLoadResultReset(event.getCurrentPage(), event.getTotalPages(), event.getItems());
                if (event.getCurrentPage() == 0 && event.getItems() != null) {
                    if (getParentFragment() != null && getParentFragment() instanceof RecommendMainFragment) { //首页的tab如果有内容就可以滑动

                        ((RecommendMainFragment) getParentFragment()).setToolbarScrollable(event.getItems().size() == 0 ? false : true);
                    }
                }
            }
        }
    }


    @Override
    public void loadData(int action) {
        // 0 refreshes the list, any other action loads the next page
        if (action == 0) {
            this.model.refresh();
        } else {
            this.model.loadMore();
        }
    }
}

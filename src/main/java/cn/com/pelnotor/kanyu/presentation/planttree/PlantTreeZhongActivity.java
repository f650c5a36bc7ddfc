/*
 * Shows the last level of the plant tree drill-down: a fragment lists the plants under one node,
 * and a horizontal breadcrumb built from the level 5 path lets the user jump back to an earlier
 * level. When type is 0 the screen offers a wiki search; otherwise it offers a choose button. That
 * button gathers the checked plants, posts them as a PlantCardChooseBean on the default EventBus
 * so the open level screens close, and then closes this one. setupViews must run before
 * loadTitles, because it creates the list and adapter that loadTitles fills.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.PlantCardChooseBean;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeSearchActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Plant;
import zenvavik.bean.WikiTree;

public class PlantTreeZhongActivity extends TitledActivity {

    /**
     * Intent key for the node id handed to the fragment; launch writes it and setupViews reads it.
     */
    private static final String EXTRA_SHU_ID = "intentShuID";

    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;

    private PlantTreeTitleAdadpter titleAdapter;

    private List<WikiTree> titles;

    private PlantTreeZhongFragment fragment;

    @BindView(R.id.bai_ke_search_ly)
    FrameLayout baiKeSearchLy;

    @BindView(R.id.activity_planttree_zhong_view)
    View activityPlanttreeZhongView;
    @BindView(R.id.activity_planttree_zhong_choose)
    TextView activityPlanttreeZhongChoose;

    /**
     * Read from the "type" extra in onCreate, -1 when absent; it decides which controls are shown
     * and is passed to each level screen opened from the breadcrumb.
     */
    private int type;
    /**
     * Reused on every choose tap and cleared first, so plants from an earlier tap are not counted
     * twice.
     */
    private List<Plant> checkedPlants = new ArrayList<>();

    /**
     * Appends the stored path to titles, the same list the adapter holds; with more than one title
     * the row scrolls to the last so the current level stays in view.
     */
    private void loadTitles() {
        titles.addAll(PlantTreeDataManagerFromNet.getLevel5Trees());
        titleAdapter.setData(titles);

        if (titles.size() > 1) {
            mRvTitle.scrollToPosition(titles.size() - 1);
        }
    }

    private void setupViews() {
        // The id given to launch is read back under EXTRA_SHU_ID, giving -1 when absent. type must
        // already be set; onCreate sets it before calling this method.
        // A fragment restored after recreation is reused, so a second one is not stacked on it.
        fragment = (PlantTreeZhongFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = PlantTreeZhongFragment.newInstance(getIntent().getLongExtra(EXTRA_SHU_ID, -1), type);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, fragment)
                    .commit();
        }

        titles = new ArrayList<>();

        mRvTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        titleAdapter = new PlantTreeTitleAdadpter(titles, new PlantTreeBaseActivity.OnTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                // Position 1 reopens the tree start with 0 rather than type, positions 2 to 5
                // reopen the level screen of that depth with type, and position 0 or anything
                // above 5 opens nothing.
                switch (position){
                    case 1:
                        PlantTreeActivity.start(PlantTreeZhongActivity.this, 0);
                        break;
                    case 2:
                        PlantTreeBaseActivity.startActivityWithType(PlantTreeZhongActivity.this, PlantTreeGangActivity.class, type);
                        break;
                    case 3:
                        PlantTreeBaseActivity.startActivityWithType(PlantTreeZhongActivity.this, PlantTreeMuActivity.class, type);
                        break;
                    case 4:
                        PlantTreeBaseActivity.startActivityWithType(PlantTreeZhongActivity.this, PlantTreeKeActivity.class, type);
                        break;
                    case 5:
                        PlantTreeBaseActivity.startActivityWithType(PlantTreeZhongActivity.this, PlantShuActivity.class, type);
                        break;
                }
            }
        });
        mRvTitle.setAdapter(titleAdapter);
    }

    /**
     * The given id is stored under EXTRA_SHU_ID and type under "type", the two extras onCreate and
     * setupViews read back.
     */
    public static void launch(Context context, long gangID, int type){
        Intent intent = new Intent(context, PlantTreeZhongActivity.class);
        intent.putExtra(EXTRA_SHU_ID, gangID);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_planttree_zhong);
        ButterKnife.bind(this);
        // Only 0 selects the search layout; any other value, including the -1 default, shows the
        // choose controls.
        type = getIntent().getIntExtra("type", -1);
        if(type == 0){
            baiKeSearchLy.setVisibility(View.VISIBLE);
            activityPlanttreeZhongView.setVisibility(View.GONE);
            activityPlanttreeZhongChoose.setVisibility(View.GONE);
        }else{
            baiKeSearchLy.setVisibility(View.GONE);
            activityPlanttreeZhongView.setVisibility(View.VISIBLE);
            activityPlanttreeZhongChoose.setVisibility(View.VISIBLE);
        }
        setupViews();
        loadTitles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored level 6 data when this screen goes away.
        PlantTreeDataManager.clearLevel6();
    }

    @OnClick(R.id.baike_search)
    void search(){
        ActivityUtils.startNewTaskActivity(this, BaikeSearchActivity.class);
    }

    @OnClick(R.id.activity_planttree_zhong_choose)
    void setResult(){
        checkedPlants.clear();
        Intent intent = new Intent();
        // With no fragment the tap does nothing; with a null or empty item list a toast reports
        // there is nothing to choose, and with items but none checked a toast asks for a choice.
        if( fragment != null){
            if(fragment.getItems() != null && fragment.getItems().size() > 0){
                for(int i= 0; i <fragment.getItems().size(); i ++){
                    if(fragment.getItems().get(i).isCheck()){
                        checkedPlants.add(fragment.getItems().get(i));
                    }
                }
                if (checkedPlants.size() > 0) {
                    PlantCardChooseBean plantCardChooseBean = new PlantCardChooseBean();
                    plantCardChooseBean.setPlants(checkedPlants);
                    // Posting before finish lets every registered level screen close itself on the
                    // main thread, so the drill-down unwinds; for example, with the Men, Mu and Ke
                    // screens open, all three finish along with this one.
                    EventBus.getDefault().post(plantCardChooseBean);
                    if (!isDestroyed()){
                        finish();
                    }
                } else {
                    ToastUtils.show("请您选择物种");
                }

            }else{
                ToastUtils.show("没有可以选择的物种");
            }
        }
    }
}

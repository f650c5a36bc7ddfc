/*
 * Entry screen of the tree browser. It loads kingdom-level WikiTree entries into a list, and on a
 * tap it stores a two-item path and opens PlantTreeMenActivity with the same type. The type extra
 * read in onCreate decides whether the search box is shown, and that box opens
 * BaikeSearchActivity. onCreate must bind views before setupViews builds the adapter, and the
 * adapter must exist before loadKingdoms can deliver results. The screen also finishes when a
 * PlantCardChooseBean is posted on EventBus.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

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
import cn.com.pelnotor.kanyu.widget.BaseAdapter;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.WikiTree;
import zenvavik.service.Services;

public class PlantTreeActivity extends TitledActivity {

    @BindView(R.id.rv_plant_tree)
    RecyclerView mRvPlantTree;

    @BindView(R.id.bai_ke_search_ly)
    FrameLayout baiKeSearchLy;
    /**
     * Starts as an empty list and is replaced by the response payload. The click handler reads
     * this field at click time, so positions index whichever list the adapter was last given.
     */
    private List<WikiTree> wikiTrees;
    private PlantTreeAdapter adapter;
    private int treeType;

    private void loadKingdoms() {
        Services.wikiService.getWikiTreeKingdom().enqueue(new ListenerCallback<Response<List<WikiTree>>>() {
            @Override
            public void onResponse(Response<List<WikiTree>> response) {
                wikiTrees = response.getPayload();
                adapter.setData(wikiTrees);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                error.getErrorCode();
            }
        });
    }

    private void setupViews() {
        wikiTrees = new ArrayList<WikiTree>();
        mRvPlantTree.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlantTreeAdapter(wikiTrees);
        mRvPlantTree.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.RecycleOnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                WikiTree item = wikiTrees.get(pos);
                List<WikiTree> sub = new ArrayList<WikiTree>();
                // The saved path starts with a title entry built from the baike_title string,
                // followed by the tapped kingdom, so it always holds exactly two items.
                sub.add(new WikiTree(getString(R.string.baike_title)));
                sub.add(item);
                PlantTreeDataManagerFromNet.setLevel1Trees(sub);
                PlantTreeBaseActivity.startActivityWithType(PlantTreeActivity.this, PlantTreeMenActivity.class, treeType);
            }
        });
    }

    /**
     * The type passed here is later handed on to PlantTreeMenActivity.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PlantTreeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void chooseOver(PlantCardChooseBean bean) {
        if (!isDestroyed()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_tree);
        ButterKnife.bind(this);
        // A missing extra gives -1; only type 0 shows the search entry.
        treeType = getIntent().getIntExtra("type", -1);
        if (treeType == 0) {
            baiKeSearchLy.setVisibility(View.VISIBLE);
        } else {
            baiKeSearchLy.setVisibility(View.GONE);
        }
        setupViews();
        loadKingdoms();
        // Registered after the views and the load request are set up; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.bai_ke_search_ly)
    void search() {
        ActivityUtils.startNewTaskActivity(this, BaikeSearchActivity.class);
    }
}

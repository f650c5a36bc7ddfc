/*
 * Base screen for one level of a plant taxonomy drill-down, showing a horizontal breadcrumb list
 * of the path so far above a vertical list of children of the deepest breadcrumb. onCreate reads
 * the "type" extra, binds views, builds both lists in initViews and then calls refreshContent.
 * refreshContent takes the breadcrumbs from getTitleTrees and asks loadChildren for the children
 * of the last one. Tapping breadcrumb n opens the screen for that level, and tapping a child hands
 * the breadcrumbs plus that child to saveSelectedPath before calling onItemIdSelected with the
 * child's id.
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
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeSearchActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.WikiTree;

public abstract class PlantTreeBaseActivity extends TitledActivity {

    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @BindView(R.id.bai_ke_search_ly)
    FrameLayout baiKeSearchLy;
    private PlantTreeTitleAdadpter titleAdapter;

    protected PlantTreeAdapter contentAdapter;

    protected List<WikiTree> titleList;

    protected List<WikiTree> contentList;

    /**
     * These values double as breadcrumb positions in the title click switch: position 0 opens the
     * root screen and position 5 the genus-level screen. TYPE_ROOT is also compared with the
     * "type" extra in onCreate.
     */
    protected static final int TYPE_ROOT = 0;
    protected static final int TYPE_MEN = 1;
    protected static final int TYPE_GANG = 2;
    protected static final int TYPE_MU = 3;

    protected static final int TYPE_KE = 4;
    protected static final int TYPE_SHU = 5;


    private static final String INTENT_TITLES_KEY = "intentTitles";

    /**
     * Holds the "type" intent extra, or -1 when it is absent, and is forwarded unchanged to every
     * screen opened from here.
     */
    public int type;
    private void refreshContent() {
        // Refilled in place, so titleList stays the same object the title adapter was built with.
        titleList.clear();
        titleList.addAll(getTitleTrees());

        titleAdapter.setData(titleList);

        // With two or more breadcrumbs, scroll so the deepest one is visible.
        if (titleList.size() > 1) {
            mRvTitle.scrollToPosition(titleList.size() - 1);
        }

        // An empty path loads no children, and the content list keeps whatever it held before.
        if (!titleList.isEmpty()) {
            // A fresh list is made before loadChildren, which may fill it directly or later
            // replace contentList outright with its own list.
            contentList = new ArrayList<>();
            loadChildren(titleList.get(titleList.size() - 1));
            contentAdapter.setData(contentList);
        }

    }

    private void initViews() {
        titleList = new ArrayList<>();
        mRvTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        titleAdapter = new PlantTreeTitleAdadpter(titleList, new OnTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                // position is the tapped breadcrumb's index. Indexes above TYPE_SHU match no case
                // and do nothing.
                switch (position) {
                    case TYPE_ROOT:
                        PlantTreeActivity.start(PlantTreeBaseActivity.this, TYPE_ROOT);
                        break;
                    case TYPE_MEN:
                        startActivityWithType(PlantTreeBaseActivity.this, PlantTreeMenActivity.class,type);
                        break;
                    case TYPE_GANG:
                        startActivityWithType(PlantTreeBaseActivity.this, PlantTreeGangActivity.class,type);
                        break;
                    case TYPE_MU:
                        startActivityWithType(PlantTreeBaseActivity.this, PlantTreeMuActivity.class,type);
                        break;
                    case TYPE_KE:
                        startActivityWithType(PlantTreeBaseActivity.this, PlantTreeKeActivity.class,type);
                        break;
                    case TYPE_SHU:
                        startActivityWithType(PlantTreeBaseActivity.this, PlantShuActivity.class,type);
                        break;
                }
            }
        });
        mRvTitle.setAdapter(titleAdapter);
        contentList = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new PlantTreeAdapter(contentList);
        mRvContent.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new BaseAdapter.RecycleOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The saved path is every breadcrumb plus the tapped child, so it is one longer
                // than titleList.
                List<WikiTree> path = new ArrayList<>();
                path.addAll(titleList);
                path.add(contentList.get(position));
                saveSelectedPath(path);
                onItemIdSelected(contentList.get(position).getId());

            }
        });
    }

    protected abstract void onItemIdSelected(long Id);

    protected abstract void saveSelectedPath(List<WikiTree> selectedPath);


    protected abstract List<WikiTree> getTitleTrees();
    protected abstract void loadChildren(WikiTree tree);

    /**
     * Stores type under the "type" key, which onCreate of the started screen reads back.
     */
    public static void startActivityWithType(Context context, Class<?> cls, int type){
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planttree_select);
        ButterKnife.bind(this);
        // The search bar is shown only when the extra equals TYPE_ROOT (0). A missing extra gives
        // -1 and hides it.
        type = getIntent().getIntExtra("type", -1);
        if(type == TYPE_ROOT ){
            baiKeSearchLy.setVisibility(View.VISIBLE);
        }else{
            baiKeSearchLy.setVisibility(View.GONE);
        }
        // ButterKnife.bind must run first because initViews uses the bound views, and initViews
        // must precede refreshContent, which needs the adapters it creates.
        initViews();
        refreshContent();
    }

    @OnClick(R.id.baike_search)
    void search() {
        ActivityUtils.startNewTaskActivity(this, BaikeSearchActivity.class);
    }

    public interface OnTitleClickListener {
        void onTitleClick(int position);
    }
}

/*
 * Class-level (纲) screen of the drill-down, with breadcrumbs taken from the level-2 trees and
 * children fetched over the network by parent id. Choosing a child stores the full path as the
 * level-3 trees and opens the order (目) screen, which reads that path. The screen also listens on
 * EventBus and closes itself when a PlantCardChooseBean is posted. On destroy it clears levels 2
 * to 6 of PlantTreeDataManager and unregisters.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.events.PlantCardChooseBean;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.WikiTree;
import zenvavik.service.Services;

/**
 * 植物分类树形目录“纲”页面
 */

public class PlantTreeGangActivity extends PlantTreeBaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, so the views and first load are set up before
        // events can arrive.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void chooseOver(PlantCardChooseBean plantCardChooseBean) {
        // Skips finish when the event arrives after the activity is already destroyed.
        if (!isDestroyed()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlantTreeDataManager.clearFromLevel2();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected List<WikiTree> getTitleTrees() {
        return PlantTreeDataManagerFromNet.getLevel2Trees();
    }

    @Override
    protected void loadChildren(WikiTree tree) {
        Services.wikiService.getWikiTree("class", tree.getId()).enqueue(new ListenerCallback<Response<List<WikiTree>>>() {
            @Override
            public void onResponse(Response<List<WikiTree>> response) {
                // Replaces the list that refreshContent created, so item clicks in the base class
                // index into the fetched list. On error nothing changes and the list stays empty.
                contentList = response.getPayload();
                contentAdapter.setData(contentList);
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {

            }
        });
    }

    @Override
    protected void onItemIdSelected(long Id) {

        // The id is not used, because the next screen rebuilds its state from the path stored by
        // saveSelectedPath.
        startActivityWithType(this, PlantTreeMuActivity.class,type);
    }

    @Override
    protected void saveSelectedPath(List<WikiTree> selectedPath) {
        PlantTreeDataManagerFromNet.setLevel3Trees(selectedPath);
    }
}

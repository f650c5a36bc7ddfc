/*
 * Tree-browsing screen that lists genus entries beneath a chosen item and hands a selected id to
 * PlantTreeZhongActivity. Its titles come from the stored level-5 list. Children are fetched from
 * wikiService with the "genus" kind, and the chosen path is stored as level 6. It registers with
 * EventBus in onCreate and closes itself when a PlantCardChooseBean arrives; onDestroy unregisters
 * and clears the stored tree data from level 5 on.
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

public class PlantShuActivity extends PlantTreeBaseActivity {

    @Override
    protected List<WikiTree> getTitleTrees() {
        return PlantTreeDataManagerFromNet.getLevel5Trees();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void chooseOver(PlantCardChooseBean bean) {
        // The isDestroyed check skips finishing a screen that has already been torn down.
        if (!isDestroyed()) {
            finish();
        }
    }

    @Override
    protected void loadChildren(WikiTree item) {
        Services.wikiService.getWikiTree("genus",item.getId()).enqueue(new ListenerCallback<Response<List<WikiTree>>>() {
            @Override
            public void onResponse(Response<List<WikiTree>> response) {
                // Both the inherited field and the adapter receive the same payload list.
                contentList = response.getPayload();
                contentAdapter.setData(contentList);
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlantTreeDataManager.clearFromLevel5();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void saveSelectedPath(List<WikiTree> wikiTrees) {
        PlantTreeDataManagerFromNet.setLevel6Trees(wikiTrees);
    }

    @Override
    protected void onItemIdSelected(long id) {
        // Forwards the inherited type along with the selected id.
        PlantTreeZhongActivity.launch(this,id,type);
    }
}

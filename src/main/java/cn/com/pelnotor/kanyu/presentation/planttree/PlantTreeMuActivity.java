/*
 * Shows the order level of the plant tree drill-down: children of a node are requested with the
 * "order" key and set on the inherited content adapter. The trees stored at level 3 serve as its
 * titles; a pick saves the path at level 4 and opens PlantTreeKeActivity, and on destroy the
 * stored data from level 3 on is cleared. Registration with the default EventBus lets a posted
 * PlantCardChooseBean finish this screen after plants are chosen.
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

public class PlantTreeMuActivity extends PlantTreeBaseActivity {


    /**
     * Main-thread delivery lets finish() run directly; the isDestroyed() guard avoids finishing an
     * activity that is already gone.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void chooseOver(PlantCardChooseBean plantCardChooseBean) {
        if (!isDestroyed()){
            finish();
        }
    }

    @Override
    protected void loadChildren(WikiTree parentTree) {
        Services.wikiService
                .getWikiTree("order", parentTree.getId())
                .enqueue(new ListenerCallback<Response<List<WikiTree>>>() {
                    @Override
                    public void onResponse(Response<List<WikiTree>> response) {
                        // The whole list is replaced by the reply's payload and pushed to the
                        // adapter in one step.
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
    protected List<WikiTree> getTitleTrees() {
        return PlantTreeDataManagerFromNet.getLevel3Trees();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing from level 3 removes the stored path below this depth, and unregistering stops
        // EventBus from keeping a reference to this activity.
        PlantTreeDataManager.clearFromLevel3();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onItemIdSelected(long itemId) {
        // Only the inherited type travels to the next screen; itemId is not used here.
        startActivityWithType(this, PlantTreeKeActivity.class, type);
    }

    @Override
    protected void saveSelectedPath(List<WikiTree> titles) {
        PlantTreeDataManagerFromNet.setLevel4Trees(titles);
    }
}

/*
 * Shows the signed-in user's videos as a two-column staggered grid, loading pages of 20 from the
 * diaries service, and removes items when a deletion event arrives. The columns are sized in
 * createAdapter and laid out by createLayoutManager. onCreate registers with EventBus and
 * onDestroy unregisters, so DeleteVideoBean events, including those the adapter posts after a
 * successful delete, reach deleteVideoBean. loadData hands results to handleLoadResultReset and
 * failures to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.videolist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.DeleteVideoBean;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class MineVideoBottomFrament extends BasePageableFragment<MineVideoBottomBean> {

    /**
     * Column count shared by the layout manager and the column-width calculation, so changing it
     * changes both.
     */
    private final static int SPAN_COUNT=2;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<MineVideoBottomBean> items) {

        setListBackgroundColor(Color.WHITE);

        // Width of one column: screen width minus the item spacing, split across the columns
        int itemW=(SystemTools.getScreenSize(MainApplication.getInstance()).width()- (int)this.getResources().getDimension(R.dimen.item_padding_spaceTB))/SPAN_COUNT;

        // The adapter sizes every cover from itemW, so cover heights follow this column width.
        MineVideoBottomFramentAdapter mineVideoBottomFramentAdapter=new MineVideoBottomFramentAdapter(items,itemW);


        return mineVideoBottomFramentAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {

        StaggeredGridLayoutManager manager =
                new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        manager.setSpanCount(SPAN_COUNT);

        return manager;
    }


    /**
     * Runs on the main thread because it changes the list behind the RecyclerView. Items are
     * matched by id, and each matching index is removed from getItems() and then passed to
     * removeItemAt.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void deleteVideoBean(DeleteVideoBean deleteVideoBean) {

        for (int i = 0; i < getItems().size(); i++) {

            if (getItems().get(i).getId() == deleteVideoBean.getVideoId()){
                getItems().remove(i);
                removeItemAt(i);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRefreshOnUserChange(true);

        setPageSizeFixed(true);

        // The line-spacing dimension is reused as the gap between grid cells.
        int spanceNumber=(int) getResources().getDimension(R.dimen.font_line_spacing_plain);

        setPageSizeFixed(false);

        // Both sides get the round-rectangle radius as horizontal padding. The guard skips styling
        // when the list view or the context is not available.
        if (recyclerView != null && getContext() != null) {
            recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0,
                    (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);

            recyclerView.addItemDecoration(new SpacesItemDecoration(spanceNumber));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with unregistration in onDestroy, so events are delivered
        // only between those two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(int page ) {

        // The page size is fixed at 20 here. The reply's current page, total pages and list go
        // straight to handleLoadResultReset.
        Services.diariesService.getMyVideos(page,20).enqueue(new ListenerCallback<Response<Page<MineVideoBottomBean>>>() {
            @Override
            public void onResponse(Response<Page<MineVideoBottomBean>> response) {
                Page<MineVideoBottomBean> pageResp = response.getPayload();

                handleLoadResultReset(pageResp.getCurrentPage(), pageResp.getTotalPages(), pageResp.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });


    }

}

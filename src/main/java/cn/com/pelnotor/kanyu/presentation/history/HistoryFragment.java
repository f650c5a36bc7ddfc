/*
 * Shows the locally saved history of identified flowers as a vertical list grouped by day, with a
 * floating date header that follows the first visible row. It also runs a one-key restore that
 * re-identifies saved crop images one at a time. The presenter drives the screen through
 * showLoading, hideLoading, showFlowers and clear. showFlowers drops entries whose crop file is
 * gone and puts a type 1 header item before each new day, carrying lastSavedTime across pages.
 * Restore keeps a queue in restoreList: restoreFlowers handles its head, and every outcome goes
 * through restoreNextFlower, which drops the head, advances the progress view and calls
 * restoreFlowers again unless restoreStopped is set.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.HistoryRestoreCallback;
import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.utils.BitmapUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.MyLocation;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.update.ApkUtil;
import cn.com.pelnotor.kanyu.widget.HistoryOnekeyRestoreView;

import common.utils.LogUtil;

import compat.http.InvocationError;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.Page;
import zenvavik.bean.post.ImageBody;

public class HistoryFragment extends BaseFragment implements HistoryContract.View {


    private static final String TAG = HistoryFragment.class.getSimpleName();
    private Context context;
    private HistoryContract.Presenter presenter;

    @BindView(R.id.fh_emptyView)
    View mEmptyView;
    @BindView(R.id.fh_loadingView)
    View mLoadingView;
    @BindView(R.id.fh_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_time)
    TextView mTvTime;


    @BindView(R.id.time_header)
    LinearLayout mTimeHeader;


    @BindView(R.id.restore_view)
    HistoryOnekeyRestoreView mRestoreView;

    /**
     * Queue of records still to restore; index 0 is the one being processed, and restoreNextFlower
     * removes it.
     */
    private List<FlowerInfo> restoreList;

    /**
     * Backing list handed to the adapter, holding type 1 day header items between the records of
     * each day.
     */
    private List<FlowerInfo> flowers;
    private LinearLayoutManager layoutManager;
    /**
     * First visible adapter position as last seen by the scroll listener; it picks the item whose
     * time the floating header shows.
     */
    private int currentPosition = 0;
    /**
     * Height of the floating header, re-read on each scroll state change, so it stays zero until
     * the first such change.
     */
    private int headerHeight;
    HistoryAdapter adapter;
    Unbinder unbinder;
    /**
     * Set when the user stops the restore or the fragment is destroyed, so a callback still in
     * flight does not start the next item.
     */
    private boolean restoreStopped = false;
    /**
     * Saved time of the last day header added; -1 makes the next record always open a new day.
     */
    private long lastSavedTime = -1;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    /**
     * Binds the adapter to the flowers list and adds a scroll listener that slides the floating
     * header up as the next day header reaches it. The listener also refreshes the header text
     * when the first visible row changes, and calls presenter.clearFlowers() once the list cannot
     * scroll further down. Must run after view binding, since it uses mRecyclerView and
     * mTimeHeader.
     */
    private void setupRecyclerView() {
        flowers = new ArrayList<>();
        adapter = new HistoryAdapter(flowers, presenter,this);
        mRecyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                headerHeight = mTimeHeader.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View nextView = layoutManager.findViewByPosition(currentPosition + 1);
                //是否第一项显示
                List<FlowerInfo> flowers = adapter.getItems();
                if (flowers != null && flowers.size() > currentPosition + 1) {
                    int type = flowers.get(currentPosition + 1).getType();
                    // Only a header row in the next position pushes the floating header. For
                    // example, with headerHeight 60 and that row's top at 20, the floating header
                    // moves to y = -40, so it slides out as the new day's header takes its place.
                    if (nextView != null && type == 1) {
                        if (nextView.getTop() <= headerHeight) {
                            mTimeHeader.setY(-(headerHeight -
                                    nextView.getTop()));
                        } else {
                            mTimeHeader.setY(0);
                        }
                    }
                }
                //判断是否应该改变浮动框的值
                if (currentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    mTimeHeader.setY(0);
                    updateTimeHeader();
                }
                //无法继续向下滚动时通知 presenter
                if (!mRecyclerView.canScrollVertically(1)) {
                    presenter.clearFlowers();

                }
            }

        });

    }




    /**
     * Reads the first visible position straight from the layout manager instead of
     * currentPosition. The time text is hidden first and shown again only when that position lies
     * inside the item list, so an empty list (position -1) leaves it hidden.
     */
    public void updateTimeHeaderForScroll() {
        List<FlowerInfo> flowers = adapter.getItems();
        if (flowers != null ) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int totalCount = flowers.size();
            mTvTime.setVisibility(View.GONE);
            if (firstVisibleItemPosition >= 0 && totalCount > firstVisibleItemPosition && firstVisibleItemPosition >= 0) {
                mTvTime.setVisibility(View.VISIBLE);
                FlowerInfo identifyRecord = adapter.getItem(firstVisibleItemPosition);
                Long creationTime = identifyRecord.getSavedTime();
                mTvTime.setText(TimeFormatUtils.DATE_FORMAT.format(new Date(creationTime)));
            }
        }
    }


    /**
     * The list and its floating header are always shown or hidden together.
     */
    private void setHeaderVisibility(int visibility) {
        mRecyclerView.setVisibility(visibility);
        mTimeHeader.setVisibility(visibility);
    }

    @Override
    public void setPresenter(HistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        setHeaderVisibility(View.GONE);
    }

    /**
     * Once loading ends with nothing to show, the empty view replaces both the loading view and
     * the list.
     */
    @Override
    public void hideLoading() {
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        setHeaderVisibility(View.GONE);
    }

    @Override
    public void showFlowers(List<FlowerInfo> flowersT, boolean moreData) {
        setHeaderVisibility(View.VISIBLE);

        if (!moreData) {
            flowers.clear();
            lastSavedTime = -1;
        }
        List<FlowerInfo> newFlowers = new ArrayList<>();
        for (FlowerInfo flowerT : flowersT) {
            String cropUrl = flowerT.cropUrl;
            // A record without an existing crop image on disk is skipped entirely, with no header
            // added for it.
            if (TextUtils.isEmpty(cropUrl) || !new File(cropUrl).exists()) {
                continue;
            } else {
                // When srcPath is set but its file is gone, the record is rebuilt from its own
                // fields with null in the position after getReferenceUrl(). That copy is passed to
                // presenter.selectFlower and listed in place of the original.
                if (!TextUtils.isEmpty(flowerT.srcPath) && !new File(flowerT.srcPath).exists()) {
                    FlowerInfo newT = new FlowerInfo(flowerT.getLocalId(), flowerT.cropUrl, flowerT.title, flowerT.getAlias(), flowerT.getDescription(), flowerT.location, flowerT.savedTime, flowerT.getReferenceUrl(), null, flowerT.smallPicUrl, flowerT.getScore(), flowerT.htmlV, flowerT.flowerId,
                            flowerT.getLatin(), flowerT.getFamily(), flowerT.getGenus(), flowerT.getShortDescription(), flowerT.getPinyin(), flowerT.getProtectLevel(),flowerT.getToxicityInfo(),flowerT.getUuid());
                    presenter.selectFlower(newT);
                    flowerT = newT;
                }

                // 新的一天前插入日期头
                if (lastSavedTime > 0 && TimeFormatUtils.isSameDay(lastSavedTime, flowerT.getSavedTime())) {

                } else {
                    FlowerInfo headerFlowerInfo = new FlowerInfo();
                    headerFlowerInfo.setType(1);
                    headerFlowerInfo.setSavedTime(flowerT.getSavedTime());
                    newFlowers.add(headerFlowerInfo);
                    lastSavedTime = flowerT.getSavedTime();
                }
                newFlowers.add(flowerT);
            }

        }


        flowers.addAll(newFlowers);
        updateTimeHeader();
        adapter.updateItems(flowers);
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void clear() {
        if(mRecyclerView != null){
            // Posted to the list's message queue so the reset runs on the UI thread. The null
            // check skips it once the views have been unbound.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    flowers.clear();
                    lastSavedTime = -1;
                    adapter.notifyDataSetChanged();
                    hideLoading();
                }
            });
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager and for the restore dialogs.
        this.context = context;
    }

    /**
     * A header item carries the saved time of its day, so the floating text shows the same date
     * whether a header or a record is first visible. currentPosition of -1 or past the end leaves
     * the text unchanged.
     */
    private void updateTimeHeader() {
        List<FlowerInfo> flowers = adapter.getItems();
        if (flowers != null && flowers.size() > currentPosition && currentPosition >= 0) {
            FlowerInfo flowerT = flowers.get(currentPosition);
            Long creationTime = flowerT.getSavedTime();
            mTvTime.setText(TimeFormatUtils.DATE_FORMAT.format(new Date(creationTime)));
            mTvTime.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        setHeaderVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        restoreStopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the presenter on every resume, so setPresenter must have been called before the
        // fragment first resumes.
        presenter.start();
    }


    /**
     * Restore is offered only when presenter.hasMoreFlowers() is true; otherwise a toast says none
     * is needed. Confirming loads the records through the presenter, fills the queue, sets the
     * progress total to its size and starts with the first item.
     */
    public void startRestore() {
        restoreList = new ArrayList<>();
        if (presenter.hasMoreFlowers()) {
            DialogUtils.showHistoryRestoreDialog(context, new HistoryRestoreCallback() {
                @Override
                public void onConfirm() {
                    restoreStopped = false;
                    mRestoreView.setVisibility(View.VISIBLE);

                    presenter.loadFlowers(new FlowersDataSource.LoadFlowersCallback() {
                        @Override
                        public void onDataNotAvailable() {
                            LogUtil.d(TAG, "onDataNotAvailable ");
                            // With no data the progress view is hidden and the chain never starts.
                            mRestoreView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFlowersLoaded(List<FlowerInfo> flowers) {
                            LogUtil.d(TAG, "flowers = " + flowers);
                            restoreList.clear();
                            restoreList.addAll(flowers);
                            mRestoreView.setTotal(restoreList.size());
                            restoreFlowers();
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            ToastUtils.showMessage(R.string.history_no_need_restore);
        }
    }

    /**
     * Works on the queue head. Records with no crop path or an image that cannot be decoded are
     * skipped. Others are scaled, Base64 encoded and sent for identification with the device id
     * and coordinate text. An empty queue ends the run: the progress view is hidden, a completion
     * toast is shown and clearHistory runs.
     */
    private void restoreFlowers() {
        if (restoreList == null || restoreList.size() == 0) {
            mRestoreView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            ToastUtils.showToast(R.string.history_restore_complete);
            clearHistory();
            return;
        }
        FlowerInfo restoreFlower = restoreList.get(0);
        if (restoreFlower == null || TextUtils.isEmpty(restoreFlower.getCropUrl())) {
            restoreNextFlower();
            return;
        }

        // The "unknown" string stays as the device id if reading device info throws.
        String deviceId = MainApplication.getInstance().getString(R.string.unknown);
        try {
            deviceId = ApkUtil.getDeviceInfo(MainApplication.getInstance()).getDeviceId();
        } catch (Exception e) {

        }

        File file = new File(restoreFlower.getCropUrl());
        String text = MyLocation.getInstance().getCoordinateText();

        Bitmap source = BitmapFactory.decodeFile(file.getPath());
        if (source == null) {
            restoreNextFlower();
            return;
        }
        // Always 500 by 500 without filtering, whatever the source's aspect ratio.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, 500, 500, false);
        String image64 = BitmapUtils.bitmapToBase64(bitmap);
        FlowersRepository repository = FlowersRepository.getInstance(null, null);
        repository.loadFlowersInfo(new ImageBody(deviceId, "",
                text, image64, 1, null), new FlowersDataSource.LoadFlowersInfoCallback() {
            @Override
            public void onError(InvocationError e) {
                restoreNextFlower();
            }

            @Override
            public void onFlowersInfoLoaded(Page<FlowerInfo> data) {
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    restoreNextFlower();
                    return;
                }

                // Only the first match is used. It gets a fresh local id, the old crop path and
                // the crop file's last-modified time as its saved time, so the restored entry
                // keeps its image and original day.
                FlowerInfo historyFlower = data.getList().get(0);

                historyFlower.setLocalId(UUID.randomUUID().toString());
                historyFlower.setTitle(historyFlower.getName());
                historyFlower.setCropUrl(file.getPath());
                historyFlower.setSavedTime(file.lastModified());
                historyFlower.setFlowerId(data.getId());
                historyFlower.setHtmlV(historyFlower.getHtmlDescV());
                if (historyFlower.getSamplePicUrls() != null && !historyFlower.getSamplePicUrls().isEmpty()) {
                    historyFlower.smallPicUrl = historyFlower.getSamplePicUrls().get(0).getPicSmall();
                }
                historyFlower.setLocation(MyLocation.getInstance().consumeAddressText());

                // Replaces the stored record that has the old crop path with the identified one.
                repository.replaceFlowerByCropPath(restoreFlower.getCropUrl(), historyFlower);
                restoreNextFlower();
            }
        });
    }

    /**
     * Empties the shared list and day tracking, then releases the presenter; both the end of a
     * restore and a user stop come here.
     */
    private void clearHistory() {
        flowers.clear();
        lastSavedTime = -1;
        presenter.release();
    }

    /**
     * Removes the finished head and advances the progress even when stopped, so the count includes
     * the item that was in flight. restoreFlowers and this method call each other until the queue
     * is empty or restoreStopped is set.
     */
    private void restoreNextFlower() {
        restoreList.remove(0);
        if (mRestoreView != null) {

            mRestoreView.increaseProgress();
        }
        if (restoreStopped) {
            return;
        }
        restoreFlowers();
    }

    /**
     * Consumes back, returning true, only while the restore progress is visible, after asking
     * whether to stop.
     */
    public boolean handleBackPress() {
        if (mRestoreView.getVisibility() == View.VISIBLE) {
            showStopRestoreDialog();
            return true;
        }
        return false;
    }

    /**
     * Returns false for a back key during restore, after showing the stop dialog, and true for
     * every other key. Callers must read the result in that sense.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mRestoreView.getVisibility() == View.VISIBLE) {
            showStopRestoreDialog();
            return false;
        }
        return true;
    }

    /**
     * Only a confirm listener is given. Confirming hides the progress, sets restoreStopped so the
     * chain ends at the next restoreNextFlower, and clears the list and the presenter.
     */
    private void showStopRestoreDialog() {
        DialogUtils.showYesNoDialog(context, null, getString(R.string.history_stop_restore), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRestoreView.setVisibility(View.GONE);
                restoreStopped = true;
                clearHistory();
            }
        });
    }
}

/*
 * Backs the flower history screen: it pages stored flower records from the repository into the
 * view 100 at a time, deletes single records along with their image files, and wipes all history
 * on a background thread. A loading flag blocks a second page request while one is pending. The
 * page counter advances only when a page arrives, so each request asks for the next unread page.
 * reloadFlowers and release reset the counter to 0.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.utils.FileUtils;

import java.io.File;
import java.util.List;

import zenvavik.bean.FlowerInfo;

class HistoryPresenter implements HistoryContract.Presenter {

    /**
     * Number of records requested per call to loadFlowersPage.
     */
    private static final int PAGE_SIZE = 100;

    private FlowersRepository repository;
    private HistoryContract.View view;
    /**
     * True from the moment a page request is issued until either callback fires; it stops
     * overlapping requests.
     */
    private boolean loading;

    /**
     * Zero-based index of the next page to request; it moves forward only after a successful load.
     */
    private int page;

    HistoryPresenter(@NonNull FlowersRepository repository, @NonNull HistoryContract.View view) {
        this.repository = repository;
        this.view = view;

        // Hands this presenter to the view so the view can drive loading and deletion.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        clearFlowers();
    }

    @Override
    public void loadFlowers(@NonNull FlowersDataSource.LoadFlowersCallback callback) {
        repository.loadFlowers(callback);
    }

    /**
     * 选择花草历史
     *
     * @param f 花草信息
     */
    @Override
    public void selectFlower(@NonNull FlowerInfo f) {
        repository.updateFlower(f);
    }

    @Override
    public boolean hasMoreFlowers() {
        return repository.hasFlowers();
    }

    @Override
    public void reloadFlowers() {
        // The database clear and file deletions run on a new thread rather than the caller's. page
        // is reset only after the clear, so the next clearFlowers call starts again from the first
        // page.
        new Thread() {
            @Override
            public void run() {
                //清除数据库
                repository.clearFlowers();
                //清除裁剪文件夹
                String cropDir = FileUtils.getCropDir();
                File cropFiles = new File(cropDir);
                if (cropFiles.exists()) {
                    File[] files = cropFiles.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
                //清楚历史列表页面的展示列表
                view.clear();
                page = 0;
            }
        }.start();
    }

    /**
     * 加载花草的操作
     */
    @Override
    public void clearFlowers() {
        // Returns at once while a request is pending, so repeated calls cannot fetch the same page
        // twice.
        if (loading) return;
        loading = true;
        repository.loadFlowersPage(page, PAGE_SIZE, new FlowersDataSource.LoadFlowersCallback() {
            @Override
            public void onFlowersLoaded(List<FlowerInfo> flowerInfoList) {
                loading = false;
                view.showFlowers(flowerInfoList, true);
                // Advances after showing the page; after two successful loads page is 2, so the
                // next request asks for page 2.
                page++;
            }

            @Override
            public void onDataNotAvailable() {
                loading = false;
                // Only an empty first page hides the loading indicator; an empty later page simply
                // ends paging with page unchanged.
                if (page == 0) {
                    view.hideLoading();
                }
            }
        });
    }


    /**
     * 删除花草历史记录及其本地的裁剪图和原图文件
     *
     * @param flower 花草信息
     */
    @Override
    public void setFlowerFavorite(@NonNull FlowerInfo flower, boolean isFavorite) {
        // Removes the database record by local id, then deletes the crop image and source image
        // when their paths are set and the files exist.
        repository.deleteFlower(flower.getLocalId());
        if (!TextUtils.isEmpty(flower.cropUrl)) {
            File f = new File(flower.cropUrl);
            if (f.exists()) {
                f.delete();
            }
        }
        if (!TextUtils.isEmpty(flower.srcPath)) {
            File f = new File(flower.srcPath);
            if (f.exists()) {
                f.delete();
            }
        }
    }

    @Override
    public void release() {
        // Restarts paging from the first page and loads it.
        page = 0;
        clearFlowers();
    }
}

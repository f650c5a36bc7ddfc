/*
 * Declares the contract for loading, saving, updating, deleting and clearing flower records, plus
 * a remote image lookup. Results come back through callbacks rather than return values, except for
 * hasFlowers. FlowersRepository implements it by sending sync and loadFlowersInfo to a remote
 * source and every other call to FlowersLocalDataSource.
 */
package cn.com.pelnotor.kanyu.data.source;

import androidx.annotation.NonNull;

import compat.http.InvocationError;

import java.util.List;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.Page;
import zenvavik.bean.post.ImageBody;

public interface FlowersDataSource {

    interface LoadFlowersCallback {

        void onFlowersLoaded(List<FlowerInfo> flowers);

        void onDataNotAvailable();
    }

    /**
     * Receives a Page of FlowerInfo on success or an InvocationError on failure. The other
     * callbacks can only signal that no data exists.
     */
    interface LoadFlowersInfoCallback {


        void onFlowersInfoLoaded(Page<FlowerInfo> flowers);

        void onError(InvocationError err);
    }

    interface GetFlowerCallback {
        void onFlowerLoaded(FlowerInfo flower);
        void onDataNotAvailable();
    }

    void sync();

    void loadFlowers(@NonNull LoadFlowersCallback callback);

    void loadFlowersInfo(@NonNull ImageBody body, LoadFlowersInfoCallback callback);

    void saveFlower(@NonNull FlowerInfo flowerInfo);

    void updateFlower(@NonNull FlowerInfo flower);

    void getFlowerById(@NonNull String entryId, @NonNull GetFlowerCallback callback);

    void deleteFlower(@NonNull String entryId);


    boolean hasFlowers();

    /**
     * 清空本地所有花语历史记录
     */
    void clearFlowers();

    /**
     * 分页加载数据
     * @param page 开始页
     * @param pageSize 页条数
     */
    void loadFlowersPage(int page, int pageSize, LoadFlowersCallback callback);

    /**
     * 加载全部历史记录
     */
    void loadAllFlowers(@NonNull LoadFlowersCallback callback);

    /**
     * 裁切为唯一
     */
    void replaceFlowerByCropPath(String cropUrl, @NonNull FlowerInfo flower);
}

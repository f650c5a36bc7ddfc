/*
 * Pairs a view that shows flowers with a presenter that loads, reloads and clears them, reports
 * whether more remain, handles selection and favorites, and releases resources. The view reports
 * loading state and receives each batch together with a loadMore flag.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.presentation.BasePresenter;
import cn.com.pelnotor.kanyu.presentation.BaseView;

import java.util.List;

import zenvavik.bean.FlowerInfo;

/**
 * This spec defines the contract between the view and presenter in an MVP pattern.
 */
public interface HistoryContract {

    /**
     * Views.
     * */
    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void clear();

        void showFlowers(List<FlowerInfo> flowers, boolean loadMore);
    }

    /**
     * Presenter.
     * */
    interface Presenter extends BasePresenter {

        /**
         * Results come back through the given callback instead of as a return value.
         */
        void loadFlowers(@NonNull FlowersDataSource.LoadFlowersCallback callback);

        void selectFlower(@NonNull FlowerInfo selected);

        boolean hasMoreFlowers();

        void reloadFlowers();

        void clearFlowers();

        void setFlowerFavorite(@NonNull FlowerInfo flower, boolean favorite);

        void release();
    }
}

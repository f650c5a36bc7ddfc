package cn.com.pelnotor.kanyu.presentation;

/**
 * Interface for showing data
 */

public interface BaseView<T> {

    /**
     * Hands the view its presenter. Each view chooses T.
     */
    void setPresenter(T t);
}

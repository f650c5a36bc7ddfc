package cn.com.pelnotor.kanyu.presentation;

/**
 * Interface for showing data
 */

public interface BaseView<T> {

    /**
     * Passes data to the view for display. Each view chooses T.
     */
    void showData(T t);
}

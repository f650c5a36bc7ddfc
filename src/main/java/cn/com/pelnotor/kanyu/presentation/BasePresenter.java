package cn.com.pelnotor.kanyu.presentation;

/**
 * Interface for initializing any presenter in the application.
 * start 表示开始
 */

public interface BasePresenter {

    /**
     * Begins the presenter's work. What that means is left to each implementation.
     */
    void start();
}

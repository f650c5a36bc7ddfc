package ptr.ptrview.recyclerview.loadmore;

/**
 * Called when the load-more footer starts loading: scrolled to the end or tapped after a failure.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

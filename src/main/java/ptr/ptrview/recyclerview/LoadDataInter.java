package ptr.ptrview.recyclerview;

/**
 * RecyclerViewOnScrollListener polls this while scrolling to decide whether to call onLoadMore.
 */
public interface LoadDataInter {
  void onLoadMore();
  boolean isLoading();
  boolean isLoadMoreEnable();
  boolean isPullDownRefreshEnable();
}

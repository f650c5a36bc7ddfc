package ptr.ptrview.recyclerview;

/**
 * RecyclerViewOnScrollListener polls this while scrolling to decide whether to call loadMore.
 */
public interface LoadDataInter {
  void loadMore();
  boolean isLoading();
  boolean canLoadMore();
  boolean isEmpty();
}

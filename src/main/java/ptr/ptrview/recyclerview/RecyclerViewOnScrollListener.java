package ptr.ptrview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

  private LoadDataInter loadDataListener;

  public void setLoadDataListener(LoadDataInter listener) {
    loadDataListener = listener;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Nothing is requested while a load is running, so repeated scroll events do not stack
    // onLoadMore calls.
    if (loadDataListener != null && layoutManager != null && !loadDataListener.isLoading()) {
      // 若是向下滑动
      if (dy > 0 && loadDataListener.isLoadMoreEnable()) {
        // Only downward scrolling counts, and only while load-more is enabled.
        int lastVisiblePosition = RecyclerViewPositionUtil.getLastVisiblePosition(layoutManager);
        // This compares against the attached adapter's count. Behind HFAdapter the footer is the
        // last row: 10 items plus a footer gives 10.
        if (lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1) {
          // 滚动到最后一个可见项，则开始加载
          loadDataListener.onLoadMore();
        }
      }
    }
  }
}

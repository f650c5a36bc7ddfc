package ptr.ptrview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

  private LoadDataInter loadDataListener;

  public void setLoadDataListener(LoadDataInter listener) {
    loadDataListener = listener;
  }

  @Override
  public void b(RecyclerView recyclerView, int dx, int dy) {
    super.b(recyclerView, dx, dy);

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Nothing is requested while a load is running, so repeated scroll events do not stack
    // loadMore calls.
    if (loadDataListener != null && layoutManager != null && !loadDataListener.isLoading()) {
      // 若是向下滑动
      if (dy > 0 && loadDataListener.canLoadMore()) {
        // Only downward scrolling counts, and only while canLoadMore holds.
        int lastVisiblePosition = RecyclerViewPositionUtil.getLastVisiblePosition(layoutManager);
        // This compares against the attached adapter's count. Behind HFAdapter the footer is the
        // last row: 10 items plus a footer gives 10.
        if (lastVisiblePosition == recyclerView.getAdapter().n() - 1) {
          // 滚动到最后一个可见项，则开始加载
          loadDataListener.loadMore();
        }
      }
    }
  }
}

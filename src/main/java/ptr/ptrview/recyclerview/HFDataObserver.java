package ptr.ptrview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 代理模式相关，用于包装头布局和尾布局的适配器的观察者
 * 多态的思想
 */
public class HFDataObserver extends RecyclerView.AdapterDataObserver {

  HFAdapter adapter;

  private int headerOffset(int position) {
    // Example: inner position 0 becomes 1 when a header is shown.
    return adapter.getHeaderView() != null ? position + 1 : position;
  }

  HFDataObserver(HFAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void a() {
    // A change to the whole set needs no offset.
    this.adapter.s();
  }

  @Override
  public void d(int positionStart, int itemCount) {
    adapter.x(headerOffset(positionStart), itemCount);
  }

  @Override
  public void c(int positionStart, int itemCount, Object payload) {
    adapter.y(headerOffset(positionStart), itemCount, payload);
  }

  @Override
  public void f(int positionStart, int itemCount) {
    adapter.A(headerOffset(positionStart), itemCount);
  }

  @Override
  public void e(int fromPosition, int toPosition, int itemCount) {
    // Both positions are shifted, and itemCount is not passed on.
    adapter.w(headerOffset(fromPosition), headerOffset(toPosition));
  }
}

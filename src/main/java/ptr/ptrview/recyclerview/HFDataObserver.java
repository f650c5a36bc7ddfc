/*
 * Forwards change events from the inner adapter to the HFAdapter wrapping it, shifting each start
 * position by one when a header view is set.
 */
package ptr.ptrview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 代理模式相关，用于包装头布局和尾布局的适配器的观察者
 * 多态的思想
 */
public class HFDataObserver extends RecyclerView.AdapterDataObserver {

  HFAdapter adapter;

  /**
   * Example: with a header, inner position 2 becomes 3; without one it stays 2.
   */
  private int headerOffset(int position) {
    return adapter.getHeaderView() != null ? position + 1 : position;
  }

  HFDataObserver(HFAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onChanged() {
    // A full refresh carries no positions, so nothing needs shifting.
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    adapter.notifyItemRangeInserted(headerOffset(positionStart), itemCount);
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    adapter.notifyItemRangeChanged(headerOffset(positionStart), itemCount, payload);
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    adapter.notifyItemRangeRemoved(headerOffset(positionStart), itemCount);
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    adapter.notifyItemMoved(headerOffset(fromPosition), headerOffset(toPosition));
  }
}

/*
 * Wraps an inner adapter and adds an optional header row before its items and an optional footer
 * row after them. When a header is set, positions are shifted by one. HEADER_VIEW_TYPE and
 * FOOTER_VIEW_TYPE mark the extra rows, and their holders wrap the stored views and are never
 * passed to the inner adapter. While this adapter is attached, an HFDataObserver registered on the
 * inner adapter resends its change events with the same shift.
 */
package ptr.ptrview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 头布局和尾布局的介入
 * 代理模式
 */
public class HFAdapter extends RecyclerView.Adapter {

  /**
   * 头View的ViewType
   */
  static final int HEADER_VIEW_TYPE = -301;

  /**
   * 尾View的ViewType
   */
  static final int FOOTER_VIEW_TYPE = -302;


  private RecyclerView.Adapter innerAdapter;

  /**
   * Built around this adapter so it can read the header and resend shifted notifications.
   */
  private RecyclerView.AdapterDataObserver dataObserver = new HFDataObserver(this);

  private View footerView;
  private View headerView;

  public static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
    public HeaderFooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // 注册数据更新观察者
    if (innerAdapter != null && dataObserver != null) {
      innerAdapter.registerAdapterDataObserver(dataObserver);
    }
    super.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int itemViewType = holder.getItemViewType();
    if (itemViewType == HEADER_VIEW_TYPE || itemViewType == FOOTER_VIEW_TYPE) {
      return;
    }

    if (innerAdapter == null) {
      return;
    }
    // With a header, wrapper position 1 is inner position 0.
    if (headerView != null) {
      position = position - 1;
    }
    // Keeps the bind inside the inner adapter's range.
    if (position < innerAdapter.getItemCount()) {
      innerAdapter.onBindViewHolder(holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    if (viewType == HEADER_VIEW_TYPE) {
      vh = new HeaderFooterViewHolder(headerView);
    } else if (viewType == FOOTER_VIEW_TYPE) {
      vh = new HeaderFooterViewHolder(footerView);
    } else {
      vh = innerAdapter.onCreateViewHolder(parent, viewType);
    }
    return vh;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    innerAdapter.unregisterAdapterDataObserver(dataObserver);
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // 如果子布局适配器中有对应的适配器，也需要回调对应的适配器中方法
    if (holder instanceof HeaderFooterViewHolder) {
      return;
    }
    if (innerAdapter != null) {
      innerAdapter.onViewAttachedToWindow(holder);
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    // 如果子布局适配器中有对应的适配器，也需要回调对应的适配器中方法
    if (holder instanceof HeaderFooterViewHolder) {
      return;
    }
    if (innerAdapter != null) {
      innerAdapter.onViewDetachedFromWindow(holder);
    }
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    // 如果子布局适配器中有对应的适配器，也需要回调对应的适配器中方法
    if (holder instanceof HeaderFooterViewHolder) {
      return;
    }
    if (innerAdapter != null) {
      innerAdapter.onViewRecycled(holder);
    }
  }

  public View getFooterView() {
    return footerView;
  }

  public View getHeaderView() {
    return headerView;
  }

  public void setInnerAdapter(RecyclerView.Adapter innerAdapter) {
    this.innerAdapter = innerAdapter;
    // Not yet on a list: onAttachedToRecyclerView registers the observer.
    if (hasObservers()) {
      this.innerAdapter.registerAdapterDataObserver(dataObserver);
    }
  }

  public void setFooterView(View footerView) {
    this.footerView = footerView;
    notifyDataSetChanged();
  }

  /**
   * Adding or removing the header shifts every position, so the whole list is refreshed.
   */
  public void setHeaderView(View headerView) {
    this.headerView = headerView;
    notifyDataSetChanged();
  }


  @Override
  public int getItemCount() {
    int count = 0;
    if (headerView != null) {
      count++;
    }
    int childCount = innerAdapter == null ? 0 : innerAdapter.getItemCount();
    count += childCount;
    if (footerView != null) {
      count++;
    }
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    // With a header, 3 items and a footer, position 0 is the header, 4 is the footer and 1 to 3
    // map to inner types 0 to 2; with no header and no inner items, position 0 is the footer.
    int viewType = -1;
    if (position == 0) {
      if (headerView != null) {
        viewType = HEADER_VIEW_TYPE;
      } else if (innerAdapter.getItemCount() > 0) {
        viewType = innerAdapter.getItemViewType(position);
      } else {
        viewType = FOOTER_VIEW_TYPE;
      }
    } else if (position == getItemCount() - 1 && footerView != null) {
      viewType = FOOTER_VIEW_TYPE;
    } else if (innerAdapter.getItemCount() > 0) {
      if (headerView != null) {
        viewType = innerAdapter.getItemViewType(position - 1);
      } else {
        viewType = innerAdapter.getItemViewType(position);
      }
    }
    return viewType;
  }
}

/*
 * Extends CommonAdapter so each position can use its own layout: getItemType gives the view type
 * for a position and getLayoutId maps that type to the layout inflated for a new holder. Clicks
 * also subtract the header row when the holder is bound through an HFAdapter that has a header.
 */
package ptr.ptrview.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemAdapter<T> extends CommonAdapter<T> {

  public MultiItemAdapter(Context context, List<T> data) {
    // -1 is never inflated, because onCreateViewHolder below takes the layout from the view type.
    super(context, -1, data);
  }

  protected abstract int getItemType(int pos);

  protected abstract int getLayoutId(int viewType);

  @Override
  public void onBindViewHolder(final ViewHolder holder, int pos) {
    convert(holder, pos, data.get(pos), null);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    convert(holder, position, data.get(position), payloads);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layoutId = getLayoutId(viewType);

    final ViewHolder holder = ViewHolder.createFromLayout(context, parent, layoutId);

    final View view = holder.getView();
    view.setClickable(true);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) {
          int position = holder.getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          // Behind an HFAdapter with a header the holder's position counts the header row.
          if (holder.getBindingAdapter() instanceof HFAdapter && ((HFAdapter) holder.getBindingAdapter()).getHeaderView() != null) {
            position--;
          }
          itemClickListener.onItemClick(v, position, data.get(position));
        }
      }
    });
    return holder;
  }

  @Override
  public int getItemViewType(int position) {
    // The type is looked up by position in data, so getItemType must accept every index from 0 to
    // size-1.
    return getItemType(position);
  }
}

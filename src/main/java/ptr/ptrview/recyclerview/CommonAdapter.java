/*
 * Binds a list of items to one item layout for a RecyclerView and passes each bind, with or
 * without payloads, to the subclass's convert. Each new holder gets a click handler that looks up
 * the item at the holder's adapter position and forwards it to the optional item listener. Most
 * mutators change data in place and send the matching notify call, so RecyclerView can animate the
 * change.
 */
package ptr.ptrview.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
  
  public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T t);
  }

  protected List<T> data;
  private int layoutId;
  protected Context context;
  protected OnItemClickListener<T> itemClickListener;

  /**
   * A null list is replaced with an empty ArrayList, so getItemCount and the mutators never see
   * null.
   */
  public CommonAdapter(Context context, int layoutId, List<T> data) {
    this.context = context;
    this.layoutId = layoutId;
    this.data = data;
    if (data == null) {
      this.data = new ArrayList<>();
    }
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // The no-payload bind passes null, so convert must treat null payloads as a full bind.
    convert(holder, position, data.get(position), null);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    convert(holder, position, data.get(position), payloads);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    
    final ViewHolder holder = ViewHolder.createFromLayout(context, parent, layoutId);

    final View view = holder.getView();
    view.setClickable(true);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) {
          // the position is only known once the holder is bound
          int position = holder.getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          itemClickListener.onItemClick(v, position, data.get(position));

        }
      }
    });
    return holder;
  }

  /**
   * position must lie in 0..size-1; otherwise List.remove throws before any notify is sent.
   */
  public void removeItemAt(int position) {
    data.remove(position);
    notifyItemRemoved(position);
  }

  public void removeItem(T item) {
    if (item == null) {
      return;
    }
    // Only the first equal element is removed, and its index is the one notified, e.g. for [a, b,
    // a] removing a notifies 0.
    if (data.contains(item)) {
      int position = data.indexOf(item);
      data.remove(item);
      notifyItemRemoved(position);
    }
  }

  public void setData(List<T> data) {
    if (data == null) {
      return;
    }
    // The reference is swapped; the list held until now is left as it is, since it may
    // be one the caller passed in earlier.
    this.data = data;
    notifyDataSetChanged();
  }

  public void setItem(int pos, T t) {
    // t is stored in data and also passed on as the change payload.
    data.set(pos, t);
    notifyItemChanged(pos, t);
  }

  /**
   * A null item is ignored; pos may equal the size to append at the end.
   */
  public void insertItem(int pos, T t) {
    if (t == null) {
      return;
    }
    data.add(pos, t);
    notifyItemInserted(pos);
  }

  public void addItem(T t) {
    if (t == null) {
      return;
    }
    data.add(t);
    notifyDataSetChanged();
    int position = data.indexOf(t);
    notifyItemInserted(position);
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  protected abstract void convert(ViewHolder holder, int position, T t, List<Object> payloads);
}

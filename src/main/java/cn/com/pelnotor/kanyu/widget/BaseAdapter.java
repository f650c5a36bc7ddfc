/*
 * Keeps a list of items and lets RecyclerView create and bind rows through overridable hooks.
 * onCreateViewHolder goes to createItemViewHolder, and onBindViewHolder goes to
 * bindItemViewHolder, which wires the row tap and then hands the item at that position to the
 * holder's bind. setData changes the list and makes RecyclerView rebind every row.
 */
package cn.com.pelnotor.kanyu.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list the caller owns. Each row's holder binds dataList.get(position)
 * and a tap on the row reports its view and position to the RecycleOnItemClickListener.
 */
public abstract class BaseAdapter<T, VH extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The constructor's list is kept by reference, so setData changes that same list in place.
     */
    protected List<T> dataList;
    private RecycleOnItemClickListener onItemClickListener;

    public BaseAdapter(List<T> list) {
        this.dataList = list;
    }

    /**
     * Replaces the content of the adapter's list with the given items and redraws.
     */
    public void setData(List<T> list) {
        // Passing the adapter's own list skips the copy, since clearing it first would empty the
        // source; only the redraw happens, so setData(dataList) after editing the list just
        // rebinds.
        if (dataList != list) {
            // A null list from the constructor is replaced here by a new one.
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            dataList.clear();
            // A null argument leaves the list empty.
            if (list != null) {
                dataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecycleOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Subclasses that do not override onCreateViewHolder create their holders here.
     */
    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * The row's tap listener is set before the holder binds, so a holder that handles its own row
     * taps in bind keeps them.
     */
    public void bindItemViewHolder(VH holder, final int position) {
        // The listener is read at tap time, so it may be set after rows are bound; the position
        // reported is the one from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public interface RecycleOnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Receives the item as Object, so each holder casts it to its own type.
         */
        public abstract void bind(Object item);
    }
}

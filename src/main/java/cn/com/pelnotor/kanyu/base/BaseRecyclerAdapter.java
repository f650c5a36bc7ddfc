/*
 * Generic RecyclerView adapter that keeps a list of items and an optional click listener, and
 * leaves holder creation and item binding to subclasses. Each bind installs a click handler on the
 * item view before delegating to bindItem. The handler looks the item up by the holder's current
 * layout position rather than the bound position, so clicks follow items that have moved. setData
 * swaps the list and refreshes the whole list.
 */
package cn.com.pelnotor.kanyu.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class  BaseRecyclerAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private List<D> data;
    private AdapterItemListener<D> itemListener;

    /**
     * 绑定View,注册监听器,点击等事件有系统回调
     */
    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not laid out, e.g.
                // during a removal; such clicks are ignored.
                int layoutPosition = holder.getLayoutPosition();
                if (layoutPosition != -1) {
                    if (itemListener != null) {
                        itemListener.onItemClick(getData().get(layoutPosition),layoutPosition);
                    }
                }

            }
        });
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * 绘制每个条目View,并且加载对应binding返回
     */
    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(V holder, int position);

    /**
     * The view is inflated without attaching, because RecyclerView attaches item views itself; the
     * caller's B must match the binding class generated for resId.
     */
    public <B extends ViewDataBinding> B inflateBinding(ViewGroup parent, int resId) {
        return (B) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), resId, parent, false);
    }


    public List<D> getData() {
        return data;
    }

    public void setData(List<D> data) {

        // The list is stored by reference, so later changes made to it directly need their own
        // notify call.
        this.data = data;
        // 更新数据，同时全部刷新列表
        notifyDataSetChanged();
    }

    public void setItemListener(AdapterItemListener<D> itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return data == null ? 0 : data.size();
    }
}

/*
 * Adds a single load-more footer row at the end of a RecyclerView adapter. Subclasses supply the
 * data rows through createDataViewHolder, bindDataViewHolder, getDataCount and
 * getDataItemViewType, while the final overrides route the footer position to LoadMoreViewHolder.
 * hasMore decides whether the footer exists. getSpanSizeLookup makes the footer fill a whole row
 * in a GridLayoutManager.
 */
package cn.com.pelnotor.kanyu.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclass view types from getDataItemViewType must differ from the load-more type, 1 by default;
 * otherwise data rows get a LoadMoreViewHolder and are never bound.
 */
public abstract class LoadMoreAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LoadMoreAdapter";

    private boolean hasMore;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no data, so bindDataViewHolder only ever sees positions below
        // getDataCount.
        if (getItemViewType(position) != resolveLoadMoreType()) {
            //加载更多条目不绑定数据
            bindDataViewHolder((VH) holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == resolveLoadMoreType()) {
            return new LoadMoreViewHolder(parent);
        }
        return createDataViewHolder(parent, viewType);
    }


    private int resolveLoadMoreType() {
        return getDefaultLoadMoreType();
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup(final GridLayoutManager layoutManager) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                if (type == resolveLoadMoreType()) {
                    // The footer takes all columns, for example all 3 in a 3-span grid; every data
                    // item takes 1.
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        };
    }

    //子类可复写，返回加载更多条目的类型
    public int getDefaultLoadMoreType() {
        return 1;
    }

    public abstract VH createDataViewHolder(ViewGroup parent, int viewType);

    public abstract void bindDataViewHolder(VH holder, int position);

    public abstract int getDataCount();

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void updateHasMore(int remoteDataSize, int requestSize) {
        // The footer shows when fewer than requestSize - 1 items came back: with requestSize 20,
        // 18 items gives true, while 19 or 20 give false.
        setHasMore(remoteDataSize < (requestSize - 1));
    }


    @Override
    public final int getItemCount() {
        // With hasMore true and 10 data items the count is 11, and position 10 is the footer.
        return getDataCount() + (hasMore ? 1 : 0);
    }

    //子类复写，用以返回数据条目的类型
    public int getDataItemViewType(int position) {
        return 0;
    }


    @Override
    public final int getItemViewType(int position) {
        // Only the last position becomes the footer, and only while hasMore is true; all others
        // ask the subclass.
        if (hasMore && position == getItemCount() - 1) {
            return resolveLoadMoreType();
        }
        return getDataItemViewType(position);
    }

}

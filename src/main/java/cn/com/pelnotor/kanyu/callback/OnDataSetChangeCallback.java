package cn.com.pelnotor.kanyu.callback;

/**
 * 列表条目（如删除、采纳）在 ViewHolder 中改变后，通知其 Adapter 刷新
 */
public interface OnDataSetChangeCallback {
    /**
     * 整个列表的数据变了
     */
    void onDataSetChanged();

    /**
     * position 处的条目内容变了
     */
    void onItemChanged(int position);

    /**
     * position 处的条目已被删除
     */
    void onItemRemoved(int position);
}

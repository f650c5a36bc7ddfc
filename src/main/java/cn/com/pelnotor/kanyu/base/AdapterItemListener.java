/*
 * Callback type that receives a clicked list item together with its position.
 */
package cn.com.pelnotor.kanyu.base;

public abstract class AdapterItemListener<T> {

    /**
     * 点击事件
     */
    public abstract void onItemClick(T item,int position);
}

/*
 * Callback reporting an item click by type code and list position.
 */
package cn.com.pelnotor.kanyu.presentation.video;

public interface OnItemClickListener {
    void onItemClick(int type, int position);
}

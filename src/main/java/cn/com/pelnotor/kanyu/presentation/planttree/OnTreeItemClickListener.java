/*
 * Callback receiving a tapped tree entry's id, level and name.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

/**
 *  树列表点击回调
 */
public interface OnTreeItemClickListener {
    void onTreeItemClick(long id,int level,String name);
}

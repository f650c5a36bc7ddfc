/*
 * Single-method callback reporting, as a boolean, whether a collection deletion succeeded.
 */
package cn.com.pelnotor.kanyu.listener;

/*
    删除收藏夹
*/
public interface DeleteCollectionListner {
    void onCollectionDeleted(boolean isDeleted);
}

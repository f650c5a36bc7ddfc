/*
 * Single-method callback reporting the index of the item that was picked.
 */
package cn.com.pelnotor.kanyu.listener;

/*
    选择了某一项调用
*/
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}

/*
 * Single-method callback invoked with the closed dialog, passed as a plain Object.
 */
package cn.com.pelnotor.kanyu.listener;

/*
    对话框等关闭后调用
*/
public interface OnDismissListener {
    void onDismiss(Object dialog);
}

/*
 * Single-method callback that receives the View that was clicked.
 */
package cn.com.pelnotor.kanyu.listener;

import android.view.View;

/*
    通用的点击回调
*/
public interface CustomListener {
    void onViewClicked(View view);
}

/*
 * Adds horizontal spacing at the ends of a list. The first item gets spacing on its left, and when
 * the list is longer than 10 the last item gets spacing on its right.
 */
package cn.com.pelnotor.kanyu.presentation.videocut;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing; // 视图间隔
  private int itemCount; // 列表长度

  public EditSpacingItemDecoration(int spacing, int itemCount) {
    this.spacing = spacing;
    this.itemCount = itemCount;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    int position = parent.getChildAdapterPosition(view); // 获得位置
    if (position == 0) {
      outRect.left = spacing; // 设置左间距
      outRect.right = 0; // 不设置右空
    } else {
      // itemCount is fixed at construction, so the last item is found by that count, not the
      // adapter's. With itemCount 12, position 11 gets right spacing; with 5, no item does.
      if (itemCount > 10) {
        if (position == itemCount - 1) // 列表长度超过10时 尾视图右边留出间距
        {
          outRect.left = 0; // 不设置左空
          outRect.right = spacing;
        } else {
          // 设置其它视图
          outRect.left = 0;
          outRect.right = 0;
        }
      } else {
        // 设置其它视图
        outRect.left = 0;
        outRect.right = 0;
      }
    }
  }
}

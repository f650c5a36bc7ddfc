/*
 * Static helpers that make the header and footer rows of an HFAdapter take a full row in grid and
 * staggered grid layouts.
 */
package ptr.ptrview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 处理各种LayoutManager
 */
public class HFLayoutManager {
  public static void applySpanSizeLookup(final HFAdapter adapter,
      RecyclerView.LayoutManager layoutManager) {
    // The manager must be a GridLayoutManager; the cast throws for any other type.
    final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
    // The lookup set before this call is kept and asked about item rows, with the header row taken
    // out of the position.
    final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

      @Override
      public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        // 当前为Header或Footer的类型的时候
        if (viewType == HFAdapter.HEADER_VIEW_TYPE || adapter.getItemViewType(position)
            == HFAdapter.FOOTER_VIEW_TYPE) {
          // Example: with 3 spans, header and footer rows take 3 while item rows keep their
          // earlier span size.
          return gridLayoutManager.getSpanCount(); // 返回其GridView的占的列数
        } else {
          if (adapter.getHeaderView() != null) {
            // With a header, wrapper position 1 is passed to the old lookup as 0.
            return oldLookup.getSpanSize(position - 1);
          } else {
            return oldLookup.getSpanSize(position);
          }
        }
      }

    });
  }

  /**
   * 针对StaggeredGridLayoutManager
   * 用于设置View在StaggeredGridLayoutManager中占满整行
   *
   * @param view 应用的View
   */
  public static void applyFullSpan(View view) {

    // A view with no layout params gets new full-span staggered params; existing params must
    // already be StaggeredGridLayoutManager.LayoutParams and are changed in place.
    if (view != null) {
      if (view.getLayoutParams() == null) {
        StaggeredGridLayoutManager.LayoutParams params =
            new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        view.setLayoutParams(params);
      } else {
        StaggeredGridLayoutManager.LayoutParams lp
            = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        lp.setFullSpan(true);
      }
    }
  }
}

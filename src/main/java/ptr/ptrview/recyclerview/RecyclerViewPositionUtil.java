/*
 * Finds the first or last visible, or completely visible, adapter position for the common layout
 * managers. Grid and linear managers answer with a single position. A staggered grid gives one
 * position per span; the first-position methods take the smallest and the last-position methods
 * take the largest. Any other manager, or null, gives -1.
 */
package ptr.ptrview.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 获得当前RecyclerView中可见的position
 */
public class RecyclerViewPositionUtil {
  /**
   * indexes must have at least one entry, since indexes[0] seeds the minimum; e.g. {4, 2, 5} gives
   * 2.
   */
  private static int minOf(int[] indexes) {
    int min = indexes[0];
    for (int i : indexes) {
      if (i < min) {
        min = i;
      }
    }
    return min;
  }

  /**
   * Same rule for the maximum: {4, 2, 5} gives 5.
   */
  private static int maxOf(int[] indexes) {
    int max = indexes[0];
    for (int i : indexes) {
      if (i > max) {
        max = i;
      }
    }
    return max;
  }


  public static int getFirstCompletelyVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    int res = -1;
    // GridLayoutManager is a LinearLayoutManager, so this branch comes first, though both call the
    // same method.
    if (layoutManager instanceof GridLayoutManager) {
      res = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager tempLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      int[] indexes = new int[tempLayoutManager.getSpanCount()];
      // One slot per span is filled with that span's first fully visible position; a span with
      // none reports RecyclerView.NO_POSITION, -1, which then becomes the minimum.
      tempLayoutManager.findFirstCompletelyVisibleItemPositions(indexes);
      res = minOf(indexes);
    } else if (layoutManager instanceof LinearLayoutManager) {
      res = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
    }
    return res;
  }


  public static int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    // A null manager fails every instanceof test, so res stays -1.
    int res = -1;
    if (layoutManager instanceof GridLayoutManager) {
      res = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager tempLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      int[] indexes = new int[tempLayoutManager.getSpanCount()];
      tempLayoutManager.findFirstVisibleItemPositions(indexes);
      res = minOf(indexes);
    } else if (layoutManager instanceof LinearLayoutManager) {
      res = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }
    return res;
  }

  public static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager != null) {
      if (layoutManager instanceof GridLayoutManager) {
        return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
      } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        StaggeredGridLayoutManager tempLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        int[] indexes = new int[tempLayoutManager.getSpanCount()];
        tempLayoutManager.findLastVisibleItemPositions(indexes);
        // The largest entry is the last visible position across all spans, e.g. {7, 9, 8} gives 9.
        return maxOf(indexes);
      } else if (layoutManager instanceof LinearLayoutManager) {
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
      }
    }
    return -1;
  }

  public static int getLastCompletelyVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager != null) {
      if (layoutManager instanceof GridLayoutManager) {
        return ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
      } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        StaggeredGridLayoutManager tempLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        int[] indexes = new int[tempLayoutManager.getSpanCount()];
        tempLayoutManager.findLastCompletelyVisibleItemPositions(indexes);

        int maxIndex = maxOf(indexes);

        return maxIndex;
      } else if (layoutManager instanceof LinearLayoutManager) {
        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
      }
    }
    return -1;
  }
}

package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal RecyclerView that keeps the selected item in the middle: the given adapter is wrapped
 * with a blank header and footer, scrolling snaps to whole items when idle, and the selected index
 * goes to OnSelectedPositionChangedListener.
 */
public class CenterHorizontalView extends RecyclerView {

  /**
   * The adapter we get, it will be wrapped by WrapperAdapter
   * 原始的adapter，最终都会被WrapperAdapter所包装
   */
  private Adapter originalAdapter;
  /**
   * The number label adapter created in setupWithViewPager()
   */
  HorizontalAdapter horizontalAdapter;
  /**
   * The adapter who wrapped our original adapter, which has
   * add a header and footer to the originalAdapter
   * 在原始的adapter基础之上包装了头和尾
   */
  private WrapperAdapter wrapperAdapter;
  /**
   * We need LinearLayoutManager here in order to internal control the scrolling
   * distance
   * 这里使用LinearLayoutManager是为了内部可以控制滚动（主要是设置初始化位置方便些）
   */
  private LinearLayoutManager layoutManager;
  /**
   * Internal used to scroll center at the selected position smoothly
   * 内部使用来平滑地滚动到中间位置所选择的位置
   */
  private Scroller scroller;
  /**
   * The real scrolled distance in the horizontal direction, increased by dx on every scroll
   */
  private int scrollOffset;
  /**
   * The last scrolled value of scrolling smoothly to item
   * 上次平滑滚动到项目的位置
   */
  private int lastScrollX;
  /**
   * The number of items visible at once, kept odd
   */
  private int itemCount = 9;
  /**
   * Denote the position which we will scroll to at the beginning of initialization
   * 它表示在初始化开始时我们将滚动到的位置
   */
  private int initialPosition = 0;
  /**
   * Denote whether we will notify the position we have selected at the beginning of
   * initialization, the value is true default
   * 表明我们是否将在初始化开始时通知我们所选择的位置，该值为真值
   */
  private boolean notifyOnInit = true;
  /**
   * The previously selected position of originalAdapter
   */
  private int previousPosition = 0;
  /**
   * The current position of originalAdapter
   * originaladapter的当前位置
   */
  private int currentPosition = 0;
  /**
   * Denote whether we have finished the smooth scrolling
   */
  private boolean scrollSettled = true;

  /**
   * When layout has finished, we will scroll to the position which
   * we have set in setInitPos() in order to scroll the right initial position.
   *
   * 当布局完成后，我们将滚动到我们在setInitPos()中设置的位置，以便滚动到正确的初始位置。
   */
  private boolean needsInitialScroll;
  private OnSelectedPositionChangedListener selectedListener;

  private ViewPager viewPager;

  public CenterHorizontalView(Context context) {
    super(context);
    initScrollListener();
  }

  public CenterHorizontalView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initScrollListener();
  }

  public CenterHorizontalView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initScrollListener();
  }

  /**
   * Position counts whole items from initialPosition, and the division truncates toward zero:
   * initialPosition 2, scrollOffset 250, itemWidth 120 give 4. Nothing changes while itemWidth is
   * 0.
   */
  private void updateCurrentPosition() {
    int itemWidth = wrapperAdapter.getItemWidth();
    if (scrollOffset > 0 && itemWidth > 0) {
      currentPosition = initialPosition + (scrollOffset / itemWidth);
    } else if (itemWidth > 0) {
      currentPosition = initialPosition + (scrollOffset / itemWidth);
    }
  }

  /**
   * When removals leave currentPosition past the end, pulls scrollOffset back to the last item:
   * with originalAdapter.n() 5 and currentPosition 6, d is 2 and the offset drops by two item
   * widths.
   */
  private void adjustScrollOffset(Adapter originalAdapter) {
    if (originalAdapter.getItemCount() <= currentPosition) {
      int d = currentPosition - originalAdapter.getItemCount() + 1;
      scrollOffset -= wrapperAdapter.getItemWidth() * d;
    }
    updateCurrentPosition();
  }

  /**
   * Labels are 1-based strings: count 3 gives "1", "2", "3".
   */
  private List<String> buildLabels(int count) {
    List<String> ages = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      ages.add(String.valueOf(i + 1));
    }
    return ages;
  }

  private void initScrollListener() {
    scroller = new Scroller(getContext());
    getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // Acts once after setAdapter(); initialPosition is clamped to originalAdapter.n()
                // - 1 before the listener is told and the view is moved.
                if (needsInitialScroll) {
                  if (initialPosition >= originalAdapter.getItemCount()) {
                    initialPosition = originalAdapter.getItemCount() - 1;
                  }
                  if (notifyOnInit && selectedListener != null) {
                    selectedListener.onPositionChanged(initialPosition);
                  }
                  layoutManager.scrollToPositionWithOffset(0, -initialPosition * wrapperAdapter.getItemWidth());
                  needsInitialScroll = false;
                }
              }
            });
  }

  private void setupHorizontalAdapter(ViewPager pager) {
    setHasFixedSize(true);
    setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
    horizontalAdapter = new HorizontalAdapter(getContext(), buildLabels(pager.getAdapter().getCount()));
    setAdapter(horizontalAdapter);
  }

  public void setViewPager(ViewPager pager) {
    this.viewPager = pager;
  }

  /**
   * Links both ways: a page selection smooth-scrolls the strip, and a strip selection sets the
   * pager's page. This replaces any listener set earlier, and the pager must already have an
   * adapter.
   */
  public void setupWithViewPager(ViewPager pager) {
    if (pager != null) {

      pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          smoothScrollToItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });

      setupHorizontalAdapter(pager);

      setOnSelectedPositionChangedListener(new OnSelectedPositionChangedListener() {
        @Override
        public void onPositionChanged(int selectedPosition) {
          pager.setCurrentItem(selectedPosition);
        }
      });
    }
  }

  private void onItemsInserted(int positionStart) {
    // The stored index is kept, so after an insert at or before it the listener is told the same
    // index, which now names a different item.
    if (positionStart <= currentPosition) {
      if (selectedListener != null) {
        selectedListener.onPositionChanged(currentPosition);
      }
    }
  }

  private void onAdapterChanged() {
    if (selectedListener != null) {
      selectedListener.onPositionChanged(currentPosition);
    }
  }

  private void onItemsRemoved(int positionStart) {
    // The offset is corrected in both branches; only removals at or before currentPosition notify
    // the listener.
    if (positionStart <= currentPosition && selectedListener != null) {
      adjustScrollOffset(originalAdapter);
      selectedListener.onPositionChanged(currentPosition);
    } else {
      adjustScrollOffset(originalAdapter);
    }
  }

  @Override
  public void computeScroll() {
    super.computeScroll();

    // Each frame scrolls only by the change since the previous frame, tracked in lastScrollX.
    if (scroller.computeScrollOffset()) {
      int x = scroller.getCurrX();
      int delta = x - lastScrollX;
      lastScrollX += delta;
      scrollBy(delta, 0);
    } else if (scroller.isFinished()) {
      // This block is entered only when scrolling is over
      if (scrollSettled) {
        return;
      }
      /** Refresh the previously selected item */
      wrapperAdapter.notifyItemChanged(previousPosition + 1);
      /**
       * Refresh the newly selected item.
       * Be careful here, our wrapperAdapter's position is offset 1 to the original
       * adapter
       */
      wrapperAdapter.notifyItemChanged(currentPosition + 1);
      // previousPosition moves only after both t() calls, so the old index is still available for
      // the first one.
      previousPosition = currentPosition;

      if (selectedListener != null) {
        selectedListener.onPositionChanged(previousPosition);
      }
      // Marks the settle work done, so later passes return early until the next
      // smoothScrollToItem().
      scrollSettled = true;
    }
  }

  /**
   * On SCROLL_STATE_IDLE, snaps to the nearest whole item and then reports the position.
   */
  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state == SCROLL_STATE_IDLE) {
      if (wrapperAdapter == null) {
        return;
      }
      int itemWidth = wrapperAdapter.getItemWidth();
      int headerWidth = wrapperAdapter.getHeaderWidth();
      // Maybe item layout has not been initialized
      if (itemWidth == 0 || headerWidth == 0) {
        return;
      }
      /** The part of an item width by which the view is off its snapped position */
      int left = scrollOffset % itemWidth;
      // The remainder keeps the sign of scrollOffset: with itemWidth 120, 250 gives 10 (back to
      // 240), 310 gives 70 (forward 50 to 360), and -70 moves 50 further to -120.
      if (left != 0) {
        // Not past half: scroll back
        if (Math.abs(left) <= (itemWidth / 2)) {
          scrollBy(-left, 0);
        } else {
          // We have past half item width, we should scroll to next view
          if (left > 0) {
            scrollBy(itemWidth - left, 0);
          } else {
            scrollBy(-(itemWidth + left), 0);
          }
        }
      }
      updateCurrentPosition();

      // Refresh the previously selected item
      wrapperAdapter.notifyItemChanged(previousPosition + 1);
      // Refresh the newly selected item
      wrapperAdapter.notifyItemChanged(currentPosition + 1);

      previousPosition = currentPosition;

      if (selectedListener != null) {
        selectedListener.onPositionChanged(previousPosition);
      }
    }
  }

  @Override
  public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    // scrollOffset is the running sum of dx since setAdapter() reset it, and is the only input to
    // currentPosition.
    scrollOffset += dx;
    updateCurrentPosition();
  }

  /**
   * Requires 0 <= position < originalAdapter.n(), else throws. Duration is 50 ms per item:
   * itemWidth 120, from 2 to 5 gives deltaX 360 and 150 ms. lastScrollX is reset because
   * computeScroll() measures deltas from it. Does nothing while itemWidth is 0. Otherwise, even when
   * position equals currentPosition, scrollSettled is cleared, so the next finished computeScroll()
   * still refreshes and notifies.
   */
  public void smoothScrollToItem(int position) {
    if (position < 0 || position > originalAdapter.getItemCount() - 1) {
      throw new IllegalArgumentException("Your position should be from 0 to "
              + (originalAdapter.getItemCount() - 1));
    }
    if (wrapperAdapter.getItemWidth() == 0) {
      return;
    }
    /** Reset our variable to default */
    lastScrollX = 0;
    scrollSettled = false;
    int itemWidth = wrapperAdapter.getItemWidth();
    if (position != currentPosition) {
      int deltaX = itemWidth * (position - currentPosition);
      int duration = 50;
      duration *= Math.abs(deltaX) / itemWidth;
      scroller.startScroll(getScrollX(), getScrollY(), deltaX, 0, duration);
      postInvalidate();
    }
  }

  /**
   * @param adapter the adapter you set to CenterHorizontalView, it will be
   *                wrapped by WrapperAdapter
   */
  @Override
  public void setAdapter(Adapter adapter) {
    originalAdapter = adapter;
    wrapperAdapter = new WrapperAdapter(adapter, getContext(), itemCount);
    adapter.registerAdapterDataObserver(new AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapperAdapter.notifyDataSetChanged();
        onItemsInserted(positionStart);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapperAdapter.notifyDataSetChanged();
        onItemsRemoved(positionStart);
      }

      @Override
      public void onChanged() {
        super.onChanged();
        wrapperAdapter.notifyDataSetChanged();
        onAdapterChanged();
      }
    });
    // Offset restarts at zero so positions are counted from initialPosition again.
    scrollOffset = 0;
    // Reuses a manager stored by setLayoutManager(), which is only attached here.
    if (layoutManager == null) {
      layoutManager = new LinearLayoutManager(getContext());
    }
    layoutManager.setOrientation(HORIZONTAL);
    super.setLayoutManager(layoutManager);
    super.setAdapter(wrapperAdapter);
    // Arms the one-time move to initialPosition on the next global layout.
    needsInitialScroll = true;
  }

  /**
   * Set the position which we should at the initialization
   */
  public void setInitPos(int initPos) {
    // Must run before setAdapter(); it also sets the current and previous positions, so the
    // initial item is styled as selected.
    if (originalAdapter != null) {
      throw new RuntimeException("This method should be called before setAdapter()!");
    }
    this.initialPosition = initPos;
    currentPosition = initPos;
    previousPosition = initPos;
  }

  /**
   * The item count of the CenterHorizontalView we can see, default = 9 items,
   * and maybe supposed to be an odd number
   */
  public void setItemCount(int itemCount) {
    if (originalAdapter != null) {
      throw new RuntimeException("This method should be called before setAdapter()!");
    }
    // Kept odd so one item sits in the middle: 10 becomes 9.
    if (itemCount % 2 == 0) {
      this.itemCount = itemCount - 1;
    } else {
      this.itemCount = itemCount;
    }
  }

  @Override
  public void setLayoutManager(LayoutManager layout) {
    // Only stores the manager; it reaches RecyclerView in setAdapter(), so one set after
    // setAdapter() is unused until the next setAdapter(). Anything other than LinearLayoutManager
    // throws.
    if (layout instanceof LinearLayoutManager) {
      layoutManager = (LinearLayoutManager) layout;
    } else {
      throw new IllegalStateException("The LayoutManager here must be LinearLayoutManager!");
    }
  }

  public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
    selectedListener = listener;
  }

  public interface OnSelectedPositionChangedListener {
    void onPositionChanged(int selectedPosition);
  }

  public interface IAutoLocateHorizontalView {
    void setItemSelected(boolean isCenter, int position, RecyclerView.ViewHolder holder,
                         int width);

    View getItemView();
  }

  /**
   * Wraps the inner adapter with a header at index 0 and a footer at the last index; inner
   * position i is wrapper position i + 1. The inner adapter must implement
   * IAutoLocateHorizontalView.
   */
  class WrapperAdapter extends Adapter {
    private static final int VIEW_TYPE_HEADER_FOOTER = -1;
    private Adapter innerAdapter;
    private int itemWidth;
    private Context context;
    private int headerWidth;
    private int spanCount;
    private View itemView;

    public WrapperAdapter(Adapter innerAdapter, Context context, int spanCount) {
      this.innerAdapter = innerAdapter;
      this.context = context;
      this.spanCount = spanCount;
      if (!(innerAdapter instanceof IAutoLocateHorizontalView)) {
        throw new RuntimeException(innerAdapter.getClass().getSimpleName()
                + " should implements com.jianglei.view.AutoLocateHorizontalView.IAutoLocateHorizontalView !");
      }
      itemView = ((IAutoLocateHorizontalView) (innerAdapter)).getItemView();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == VIEW_TYPE_HEADER_FOOTER) {
        View v = new View(context);
        // Half the parent minus half an item lets the first and last items reach the center:
        // parent 1080, spanCount 9 give item 120 and header 480, putting item centers at 540.
        headerWidth = (parent.getMeasuredWidth() / 2) - (parent.getMeasuredWidth() / spanCount / 2);
        v.setLayoutParams(new RecyclerView.LayoutParams(headerWidth,
                RecyclerView.LayoutParams.MATCH_PARENT));
        return new HeaderFooterViewHolder(v);
      }

      ViewHolder holder = innerAdapter.onCreateViewHolder(parent, viewType);
      // Read after the inner F(), since getItemView() is expected to return the view just created;
      // width and height become parent width / spanCount, and itemWidth stays 0 until a view with
      // layout params is sized.
      itemView = ((IAutoLocateHorizontalView) (innerAdapter)).getItemView();
      int width = parent.getMeasuredWidth() / spanCount;
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.width = width;
        itemWidth = width;
        layoutParams.height = width;
        itemView.setLayoutParams(layoutParams);
      }
      return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      if (isHeaderOrFooter(position)) {
        return;
      }
      innerAdapter.onBindViewHolder(holder, position - 1);
      // Holders are reused, so every bind sets the styling either way; only the item at
      // currentPosition is marked selected.
      if (currentPosition == position - 1) {
        ((IAutoLocateHorizontalView) innerAdapter).setItemSelected(true, position - 1, holder,
                itemWidth);
      } else {
        ((IAutoLocateHorizontalView) innerAdapter).setItemSelected(false, position - 1, holder,
                itemWidth);
      }
    }

    @Override
    public int getItemCount() {
      return innerAdapter.getItemCount() + 2;
    }

    private boolean isHeaderOrFooter(int position) {
      return position == 0 || position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
      // Inner view types must not be -1, which is reserved for the header and footer.
      if (isHeaderOrFooter(position))
        return VIEW_TYPE_HEADER_FOOTER;
      return innerAdapter.getItemViewType(position - 1);
    }

    public int getItemWidth() {
      return itemWidth;
    }

    public int getHeaderWidth() {
      return headerWidth;
    }

    class HeaderFooterViewHolder extends ViewHolder {
      HeaderFooterViewHolder(View itemView) {
        super(itemView);
      }
    }
  }

  public class HorizontalAdapter extends Adapter<HorizontalAdapter.AgeViewHolder>
          implements IAutoLocateHorizontalView {
    private List<String> labels;
    private Context context;
    /**
     * Holds the last inflated view for getItemView(), which WrapperAdapter reads right after F().
     */
    private View inflatedView;

    public HorizontalAdapter(Context context, List<String> labels) {
      this.context = context;
      this.labels = labels;
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, int position) {
      holder.nameText.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
      return labels.size();
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      inflatedView = LayoutInflater.from(context).inflate(R.layout.item_horizontal, parent, false);
      return new AgeViewHolder(inflatedView);
    }

    @Override
    public void setItemSelected(boolean isCenter, int position, ViewHolder holder, int width) {
      if (isCenter) {
        ((AgeViewHolder) holder).nameText.setTextColor(Color.WHITE);
        ((AgeViewHolder) holder).itemLayout.setBackground(getResources().getDrawable(R.drawable.horizontal_select_background, null));
      } else {
        ((AgeViewHolder) holder).nameText.setTextColor(getResources().getColor(R.color.main_color, null));
        ((AgeViewHolder) holder).itemLayout.setBackground(getResources().getDrawable(R.drawable.horizontal_unselect_background, null));
      }
    }

    @Override
    public View getItemView() {
      return inflatedView;
    }

    class AgeViewHolder extends RecyclerView.ViewHolder {
      TextView nameText;
      RelativeLayout itemLayout;

      AgeViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.horizontal_name);
        itemLayout = itemView.findViewById(R.id.horizontal_layout);
      }
    }
  }
}

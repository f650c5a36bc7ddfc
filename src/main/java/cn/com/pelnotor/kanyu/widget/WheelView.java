/*
 * Scroll-based picker that stacks fixed-height rows in a vertical LinearLayout, with offset blank
 * rows before and after the items, so scrolling to index * itemHeight puts item index in the
 * middle row. setItems or setImageItems rebuild the rows. When a touch ends, settleTask polls the
 * scroll position until a fling stops, then snaps to the nearest row and calls select, which
 * recolours the rows and notifies the listener for the current mode. setSeletion moves the wheel
 * without notifying anyone.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker of text items (setItems) or image resources (setImageItems). offset rows
 * of padding sit above and below, so the selected row is in the middle; after a fling the wheel
 * settles on the nearest row and reports it to the listener.
 */
public class WheelView extends ScrollView {

    /**
     * Row height in dp, converted to pixels once in the constructor.
     */
    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout container;
    private final int itemHeight;
    /**
     * Blank rows above and below the items. setOffset only stores it, so the rows change at the
     * next setItems or setImageItems; onMeasure reads it directly.
     */
    private int offset = 1;
    private int selectedIndex;
    private List<String> items = new ArrayList<>();
    /**
     * Non-null only in image mode; createRow and select use it to choose image rows and the image
     * listener.
     */
    private List<Integer> imageItems;
    private OnWheelViewListener onWheelViewListener;
    private OnImageWheelViewListener onImageWheelViewListener;

    private final Runnable settleTask = new Runnable() {
        // Scroll position seen at the previous poll; -1 means no settle is in progress, so the
        // first poll always waits once more.
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Still moving since the last poll, so check again in 50 ms; the snap waits until a
            // fling has come to rest.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // scrollY counts from the top of the first blank row, so dividing by the row height
            // gives the item in the middle. Example with itemHeight 80 and y 190: 190 / 80 =
            // 2.375, rounded to 2, so the wheel scrolls to 160 and item 2 is selected.
            int index = Math.round(y / (float) itemHeight);
            smoothScrollTo(0, index * itemHeight);
            select(index);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Example: at density 2.75, 40 dp gives 110 px; the cast truncates any fraction.
        itemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> items) {
        // Copied, so later changes to the caller's list do not alter the wheel.
        this.items = new ArrayList<>(items);
        this.imageItems = null;
        rebuild();
    }

    public void setImageItems(List<Integer> imageItems) {
        this.imageItems = new ArrayList<>(imageItems);
        // Empty strings keep items the same length as imageItems, so indexing, clamping and
        // getItems behave the same in both modes.
        this.items = new ArrayList<>();
        for (int i = 0; i < imageItems.size(); i++) {
            items.add("");
        }
        rebuild();
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Scrolls to the item at position without telling the listener.
     */
    public void setSeletion(final int position) {
        // Set directly rather than through select, so no listener is called; the rows are
        // recoloured at once.
        selectedIndex = position;
        refreshRows();
        // Posted so the scroll runs after any pending layout of newly built rows; scrolling to
        // position * itemHeight puts item position in the middle row.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public void setOnImageWheelViewListener(OnImageWheelViewListener listener) {
        this.onImageWheelViewListener = listener;
    }

    private void rebuild() {
        // Padding rows use index -1, which createRow turns into empty text rows in both modes.
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(-1));
        }
        for (int i = 0; i < items.size(); i++) {
            container.addView(createRow(i));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(-1));
        }
        // Exactly 2 * offset + 1 rows are visible, for example 3 with the default offset of 1.
        setMinimumHeight(itemHeight * (offset * 2 + 1));
        // Keeps the old selection if it is still in range, otherwise takes the last item; with no
        // items it becomes 0.
        selectedIndex = Math.min(selectedIndex, Math.max(items.size() - 1, 0));
        refreshRows();
    }

    private android.view.View createRow(int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        // Image rows are used only for real items; padding rows stay TextViews even in image mode.
        if (imageItems != null && index >= 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(imageItems.get(index));
            image.setLayoutParams(params);
            return image;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        text.setText(index >= 0 ? items.get(index) : "");
        text.setLayoutParams(params);
        return text;
    }

    private void refreshRows() {
        for (int i = 0; i < container.getChildCount(); i++) {
            android.view.View row = container.getChildAt(i);
            // Child i shows item i - offset, so with offset 1, child 0 is padding and child 1 is
            // item 0.
            boolean selected = i - offset == selectedIndex;
            if (row instanceof TextView) {
                ((TextView) row).setTextColor(selected ? Color.BLACK : Color.LTGRAY);
            } else {
                // Non-text rows, the images, are dimmed instead of recoloured.
                row.setAlpha(selected ? 1f : 0.4f);
            }
        }
    }

    private void select(int index) {
        // Clamps into the list, so a snap past either end selects the first or last item.
        index = Math.max(0, Math.min(index, items.size() - 1));
        selectedIndex = index;
        refreshRows();
        // Only one listener is called, chosen by mode; a text listener gets nothing while image
        // items are set.
        if (imageItems != null) {
            if (onImageWheelViewListener != null) {
                onImageWheelViewListener.onImageSelected(index, imageItems.get(index));
            }
        } else if (onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed to the visible rows whatever the parent offers; the width follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Drops any pending settle, so each new release restarts polling with a fresh 50 ms
            // wait.
            removeCallbacks(settleTask);
            postDelayed(settleTask, 50);
        }
        // The event still goes to ScrollView, which does the dragging and flinging.
        return super.onTouchEvent(ev);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public interface OnImageWheelViewListener {
        void onImageSelected(int selectedIndex, Integer item);
    }
}

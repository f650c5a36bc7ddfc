/*
 * Abstract base for a wrapping row of item views bound from a list of items of type T. Subclasses
 * supply view creation, layout params and binding. The base keeps a pool of views whose positions
 * match items, and setLabels, addItem and removeItemAt rebuild every child. Each child is tagged
 * with its index, so one shared listener can report the clicked position.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.pelnotor.kanyu.widget.AutoNextLineLinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLabelView<T> extends AutoNextLineLinearLayout {

    /**
     * views is a reusable pool that grows in fillViews and putItem and shrinks only in
     * removeItemAt, so it may hold more views than there are items.
     */
    protected List<View> views = new ArrayList<>();
    protected List<T> items = new ArrayList<>();
    protected boolean itemClickable = true;
    private OnItemClickListener itemClickListener;
    /**
     * Tops up the pool so that every item has a view and reuses the views already there; for
     * example, 2 views and 5 items create 3 more.
     */
    private void fillViews() {
        if (items.size() > 0) {
            if (views.size() < items.size()) {
                int missingCount = items.size() - views.size();
                for (int i = 0; i < missingCount; i++) {
                    views.add(createItemView());
                }
            }
        }
    }

    /**
     * Detaches every child, then re-adds one pooled view per item in order, rebinding it and
     * resetting its index tag, enabled state and click listener. Surplus pooled views stay
     * detached.
     */
    private void rebuildViews() {
        removeAllViews();
        fillViews();
        for (int i = 0; i < items.size(); i++) {
            if (i < views.size()) {
                View view = views.get(i);
                bindItemView(view, items.get(i));
                addView(view, i, createItemLayoutParams());
                view.setTag(i);
                view.setEnabled(itemClickable);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, (int) v.getTag());
                        }
                    }
                });
            }
        }
    }

    protected abstract View createItemView();

    protected abstract LinearLayout.LayoutParams createItemLayoutParams();

    protected abstract void bindItemView(View view, T item);


    public void addItem(T item) {
        if (items == null) items = new ArrayList<>();
        items.add(item);
        rebuildViews();
    }

    /**
     * Empties the item list without touching the child views, so the shown labels stay until a
     * rebuild. Because setLabels keeps the caller's list, this also empties that list.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    public void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            if (i < views.size()) {
                bindItemView(views.get(i), items.get(i));
            }
        }
    }

    /**
     * Adds or updates one item without a full rebuild. A new item (indexOf by equals gives -1) is
     * appended with a fresh view. For a known item the pool is grown up to its index. The view is
     * added only when the layout has no child at that index yet; for example, with 3 children a
     * new item gets index 3 and 3 >= 3, so it is appended.
     */
    public void putItem(T item) {
        int index = items.indexOf(item);
        if (index == -1) {
            index = items.size();
            items.add(item);
            views.add(createItemView());
        } else {
            while (views.size() <= index) {
                views.add(createItemView());
            }
        }

        if (index < views.size() && index < items.size()) {
            View view = views.get(index);
            bindItemView(view, items.get(index));
            if (index >= getChildCount()) {
                addView(view, index, createItemLayoutParams());
            }
            view.setTag(index);
            view.setEnabled(itemClickable);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    public void refreshItemAt(int index) {
        if (index >= 0 && index < views.size() && index < items.size()) {
            bindItemView(views.get(index), items.get(index));
        }
    }

    /**
     * Removes only from the view pool and the layout, then rebuilds so that tags match positions
     * again. items is left unchanged: the caller removes the item from the list it gave setLabels.
     */
    public void removeItemAt(int index) {
        if (index >= 0 && index < views.size()) {
            removeView(views.remove(index));
            rebuildViews();
        }
    }

    protected void onLabelsChanged() {
        if (items != null) {
        }
    }

    protected void setItemClickable(boolean clickable) {
        itemClickable = clickable;
    }

    /**
     * The given list is stored as is, so later changes the caller makes to it show up on
     * refreshItems or on the next rebuild.
     */
    public void setLabels(List<T> labels) {
        this.items = labels;
        onLabelsChanged();
        rebuildViews();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaseLabelView(Context context) {
        this(context, null);
    }
}

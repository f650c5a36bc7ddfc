/*
 * Abstract base for a vertical LinearLayout that shows one view per item of type T, with
 * subclasses creating, laying out and binding the views. A reusable pool of views stays aligned by
 * position with items. setLabels and addItem rebuild every child, while putItem, refreshItemAt and
 * removeItemAt act on single positions. Each child carries its index as a tag so one listener can
 * report the clicked position.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVerticalLabelView<T> extends LinearLayout {

    protected List<View> views = new ArrayList<>();
    protected List<T> items = new ArrayList<>();
    protected boolean itemClickable = true;
    private OnItemClickListener itemClickListener;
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
     * Clears all children and tops up the pool. Then, for each item, it binds the view, adds it at
     * the item's index and resets its tag, enabled state and listener. The views.size() guard
     * skips any item that has no pooled view.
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
     * Clears only the item list; the children remain until the next rebuild. Because setLabels
     * keeps the caller's list, that list is emptied too.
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
     * Appends a new item or rebinds an existing one found by equals. For example, with items [a,
     * b] and 2 children, putItem(c) gives index 2 and a new view, which is added because 2 >=
     * getChildCount(). putItem(a) rebinds index 0 without re-adding it, because 0 < 2.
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

    /**
     * An index out of range in either list is ignored, so a stale position does nothing.
     */
    public void refreshItemAt(int index) {
        if (index >= 0 && index < views.size() && index < items.size()) {
            bindItemView(views.get(index), items.get(index));
        }
    }

    /**
     * Removes only the pooled view and its child. items and the tags of later children are left as
     * they were.
     */
    public void removeItemAt(int index) {
        if (index >= 0 && index < views.size()) {
            removeView(views.remove(index));
        }
    }

    protected void onLabelsChanged() {
        if (items != null) {
        }
    }

    protected void setItemClickable(boolean clickable) {
        itemClickable = clickable;
    }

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

    public BaseVerticalLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaseVerticalLabelView(Context context) {
        this(context, null);
    }
}

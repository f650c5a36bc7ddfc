/*
 * Abstract base for one horizontal LinearLayout of item views bound from a list of T, with create,
 * layout and bind hooks for subclasses and clicks reported through index tags. setLabels and
 * addItem rebuild every child. putItem, refreshItemAt and removeItemAt change single views in
 * place and leave the other children's tags as they are.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLabelView2<T> extends LinearLayout {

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
     * views.get(i) needs no range check here because fillViews has just made the pool at least as
     * long as items.
     */
    private void rebuildViews() {
        removeAllViews();
        fillViews();
        for (int i = 0; i < items.size(); i++) {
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

    protected abstract View createItemView();

    protected abstract LinearLayout.LayoutParams createItemLayoutParams();

    protected abstract void bindItemView(View view, T item);


    public void addItem(T item) {
        if (items == null) items = new ArrayList<>();
        items.add(item);
        rebuildViews();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Rebinds each item to the pooled view at the same position. This relies on the pool holding
     * at least as many views as there are items, as it does after a rebuild.
     */
    public void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            bindItemView(views.get(i), items.get(i));
        }
    }

    /**
     * Finds the item's position by equals, rebinds the pooled view there and re-inserts it at that
     * index with fresh params, tag and listener. The item must already be in items. Each call also
     * appends one new view to the pool.
     */
    public void putItem(T item) {
        int index = items.indexOf(item);
        views.add(createItemView());
        View view = views.get(index);
        bindItemView(view, items.get(index));
        // addView throws if the child already has a parent, so the view is removed from this
        // layout first.
        if (view.getParent() == this) removeView(view);
        addView(view, index, createItemLayoutParams());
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

    public void refreshItemAt(int index) {
        if (views.size() > index) {
            bindItemView(views.get(index), items.get(index));
        }
    }

    /**
     * Drops the pooled view and its child but leaves items unchanged, so later children keep their
     * old index tags.
     */
    public void removeItemAt(int index) {
        if (views.size() > index) {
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

    /**
     * Stores the caller's list itself, so clearItems also empties that list.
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

    public BaseLabelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaseLabelView2(Context context) {
        this(context, null);
    }
}

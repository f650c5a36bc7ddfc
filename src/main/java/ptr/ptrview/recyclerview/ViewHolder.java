/*
 * Holds one item view with helpers that look up child views by id, cache them in a sparse array,
 * and set text, images, visibility and click listeners. Each setter returns this so calls can be
 * chained. Setters that take an id skip the change when no view matches it.
 */
package ptr.ptrview.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

  /**
   * Maps view id to child view; filled by getViewById and by cacheChildViews.
   */
  private SparseArrayCompat<View> views;
  private Context context;
  private View itemView;

  public ViewHolder(Context context, View itemView) {
    super(itemView);
    this.context = context;
    this.itemView = itemView;
    views = new SparseArrayCompat<>();
  }

  public static ViewHolder create(Context context, View view) {
    return new ViewHolder(context, view);
  }

  public static ViewHolder createFromLayout(Context context, ViewGroup parent, int layoutId) {
    // parent supplies the layout_ attributes on the item's root; the view is not attached to it.
    View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    return new ViewHolder(context, itemView);
  }

  /**
   * Walks the tree depth first and caches every descendant that has an id; a ViewGroup root itself
   * is not cached, only its children.
   */
  private void cacheChildViews(View rootView) {
    if (rootView instanceof ViewGroup) {
      int n = ((ViewGroup) rootView).getChildCount();

      for (int i = 0; i < n; i++) {
        View child = ((ViewGroup) rootView).getChildAt(i);

        // 缓存需要的child view
        if (child.getId() != View.NO_ID) {
          views.put(child.getId(), child);
        }

        if (child instanceof ViewGroup) {
          cacheChildViews(child);
        }
      }
    } else {
      // 缓存需要的child view
      if (rootView.getId() != View.NO_ID) {
        views.put(rootView.getId(), rootView);
      }
    }
  }


  public Context getContext() {
    return context;
  }

  public View getView() {
    return itemView;
  }

  public <T extends View> T getViewById(int viewId) {
    // A found view is stored by id, so later calls skip findViewById; a miss is stored as null, so
    // the next call searches again. The cast is unchecked: asking for a TextView with an
    // ImageView's id throws ClassCastException at the caller's assignment.
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public ViewHolder setImageResource(int viewId, int resId) {
    ImageView view = this.getViewById(viewId);
    if (view != null) {
      view.setImageResource(resId);
    }
    return this;
  }

  public ViewHolder setItemClickListener(View.OnClickListener clickListener) {
    // Replaces any click listener already on the item view, including the one CommonAdapter sets
    // when it creates the holder.
    itemView.setOnClickListener(clickListener);
    return this;
  }

  public ViewHolder setItemLongClickListener(View.OnLongClickListener longClickListener) {
    itemView.setOnLongClickListener(longClickListener);
    return this;
  }


  public ViewHolder setText(int viewId, String text) {
    TextView view = this.getViewById(viewId);
    if (view != null) {
      view.setText(text);
    }
    return this;
  }

  public ViewHolder setChildClickListener(int viewId, View.OnClickListener clickListener) {
    View view = this.getViewById(viewId);
    if (view != null) {
      view.setOnClickListener(clickListener);
    }
    return this;
  }

  public ViewHolder setVisible(int viewId, boolean isVisible) {
    View view = this.getViewById(viewId);
    if (view != null) {
      // false maps to GONE, so the view also gives up its layout space.
      view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    return this;
  }
}

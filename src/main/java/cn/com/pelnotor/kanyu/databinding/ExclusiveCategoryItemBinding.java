/*
 * Binds exclusive_category_item, a LinearLayout root with a title TextView and a plain View child.
 * container is not looked up by id: bind reuses the root for it, so the container field and
 * getRoot() return the same LinearLayout. inflate feeds the inflated root to bind, which throws
 * naming the first child id it cannot find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ExclusiveCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget under exclusive_category_view is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View categoryView;

  private ExclusiveCategoryItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TextView title, @NonNull View categoryView) {
    this.root = root;
    this.container = container;
    this.title = title;
    this.categoryView = categoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExclusiveCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exclusive_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children exist; title is then searched before
    // categoryView.
    missingId: {
      id = R.id.exclusive_category_title;
      TextView title = rootView.findViewById(R.id.exclusive_category_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.exclusive_category_view;
      View categoryView = rootView.findViewById(R.id.exclusive_category_view);
      if (categoryView == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as root and once as container.
      return new ExclusiveCategoryItemBinding((LinearLayout) rootView, container, title,
          categoryView);
    }
    // Names the missing child by its package:id/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

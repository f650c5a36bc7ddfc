/*
 * Wraps the theme_category_item layout, exposing its title text and a category view alongside the
 * root. The inflate overloads create the views and call bind, which resolves the children by ID
 * and throws if one is absent.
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

public final class ThemeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View categoryView;

  private ThemeCategoryItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView title, @NonNull View categoryView) {
    this.root = root;
    this.layout = layout;
    this.title = title;
    this.categoryView = categoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThemeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.theme_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked. layout and root therefore end up as the same
      // object.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.theme_category_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This lookup runs only after the title was found. A missing theme_category_view leaves id
      // set to its value for the error below.
      id = R.id.theme_category_view;
      View categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      return new ThemeCategoryItemBinding((LinearLayout) rootView, layout, title, categoryView);
    }
    // The message carries the resolved resource name. For example, a missing title reports the
    // theme_category_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

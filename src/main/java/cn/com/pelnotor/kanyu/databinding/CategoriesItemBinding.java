/*
 * Wraps the categories_item layout, whose LinearLayout root must contain a NestGridView with id
 * categories_item_gv. The inflate overloads inflate the layout and pass the root to bind, which
 * finds that grid or throws an exception naming its id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public final class CategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestGridView categoriesGridView;

  private CategoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull NestGridView categoriesGridView) {
    this.rootView = rootView;
    this.categoriesGridView = categoriesGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categories_item, parent, false);
    // Adding the view here rather than through the inflater means a null parent combined with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so after a break id is always R.id.categories_item_gv and the
    // exception names that id.
    missingId: {
      id = R.id.categories_item_gv;
      NestGridView categoriesGridView = (NestGridView) rootView.findViewById(id);
      if (categoriesGridView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new CategoriesItemBinding((LinearLayout) rootView, categoriesGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

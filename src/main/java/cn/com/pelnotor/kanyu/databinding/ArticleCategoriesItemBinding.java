/*
 * Gives typed access to the article_categories_item layout, whose LinearLayout root wraps a single
 * NestGridView. Inflate builds the tree, and bind finds the grid view by id and wraps both in an
 * immutable holder returned to the caller.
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

public final class ArticleCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final NestGridView gridView;

  private ArticleCategoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull NestGridView gridView) {
    this.rootLayout = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootLayout;
  }

  @NonNull
  public static ArticleCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCategoriesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_categories_item_gv;
      NestGridView gridView = (NestGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // Both the grid view and the root must exist and match their types before an instance is
      // created, so there is no partly bound result.
      return new ArticleCategoriesItemBinding((LinearLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

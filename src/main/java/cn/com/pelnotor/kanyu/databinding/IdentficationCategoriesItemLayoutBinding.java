/*
 * Binds the identfication_categories_item_layout layout to two typed fields, an image view and a
 * text view under a LinearLayout root. Both inflate methods end in bind. bind throws a
 * NullPointerException naming the first id it cannot find rather than returning a partly filled
 * binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class IdentficationCategoriesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoriesItemIv;

  @NonNull
  public final TextView categoriesItemTv;

  private IdentficationCategoriesItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoriesItemIv, @NonNull TextView categoriesItemTv) {
    this.rootView = rootView;
    this.categoriesItemIv = categoriesItemIv;
    this.categoriesItemTv = categoriesItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentficationCategoriesItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; it is the same as passing a null parent
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentficationCategoriesItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.identfication_categories_item_layout, parent, false);
    // Because the view is inflated detached and only added here, bind runs on the same root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentficationCategoriesItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // The image is looked up before the text view, so if both are missing the message names
      // categories_item_iv.
      id = R.id.categories_item_iv;
      ImageView categoriesItemIv = rootView.findViewById(id);
      if (categoriesItemIv == null) {
        break missingId;
      }

      id = R.id.categories_item_tv;
      TextView categoriesItemTv = rootView.findViewById(id);
      if (categoriesItemTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what makes the @NonNull fields
      // hold.
      return new IdentficationCategoriesItemLayoutBinding((LinearLayout) rootView,
          categoriesItemIv, categoriesItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

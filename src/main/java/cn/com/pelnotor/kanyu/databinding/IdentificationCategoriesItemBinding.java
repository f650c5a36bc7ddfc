/*
 * Wraps the identification_categories_item layout, whose only bound child is a NestGridView under
 * a LinearLayout root. inflate builds the layout without attaching it, optionally adds it to the
 * parent, and then calls bind. bind either returns the binding or throws naming the missing id.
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

public final class IdentificationCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child exposed by this binding; it is found under the id categories_item_gv.
   */
  @NonNull
  public final NestGridView categoriesItemGv;

  private IdentificationCategoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull NestGridView categoriesItemGv) {
    this.rootView = rootView;
    this.categoriesItemGv = categoriesItemGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only matters for layout params and, when attachToParent is true,
    // as the target of addView.
    View root = inflater.inflate(R.layout.identification_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationCategoriesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.categories_item_gv;
      NestGridView categoriesItemGv = rootView.findViewById(id);
      if (categoriesItemGv == null) {
        break missingId;
      }

      return new IdentificationCategoriesItemBinding((LinearLayout) rootView, categoriesItemGv);
    }
    // With a single lookup, the only id that can appear in this message is categories_item_gv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_scenic_search_result row, whose root is a LinearLayout. It exposes an icon, a
 * text view and a LinearLayout found by the id scenic_search_item_root. inflate inflates the row
 * and calls bind, which either returns an instance holding all three or throws a
 * NullPointerException naming the missing id.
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

public final class ItemScenicSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scenicSearchItemIcon;

  /**
   * Kept apart from rootView; findViewById also matches the view it is called on, so this is
   * rootView itself when the root carries this id, and a descendant otherwise.
   */
  @NonNull
  public final LinearLayout scenicSearchItemRoot;

  @NonNull
  public final TextView scenicSearchItemText;

  private ItemScenicSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scenicSearchItemIcon, @NonNull LinearLayout scenicSearchItemRoot,
      @NonNull TextView scenicSearchItemText) {
    this.rootView = rootView;
    this.scenicSearchItemIcon = scenicSearchItemIcon;
    this.scenicSearchItemRoot = scenicSearchItemRoot;
    this.scenicSearchItemText = scenicSearchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row, not the parent, is returned and can be cast to
    // LinearLayout in bind.
    View root = inflater.inflate(R.layout.item_scenic_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenicSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run icon, root, text; the first null breaks out with id still naming that view.
      id = R.id.scenic_search_item_icon;
      ImageView scenicSearchItemIcon = rootView.findViewById(id);
      if (scenicSearchItemIcon == null) {
        break missingId;
      }

      id = R.id.scenic_search_item_root;
      LinearLayout scenicSearchItemRoot = rootView.findViewById(id);
      if (scenicSearchItemRoot == null) {
        break missingId;
      }

      id = R.id.scenic_search_item_text;
      TextView scenicSearchItemText = rootView.findViewById(id);
      if (scenicSearchItemText == null) {
        break missingId;
      }

      return new ItemScenicSearchResultBinding((LinearLayout) rootView, scenicSearchItemIcon,
          scenicSearchItemRoot, scenicSearchItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for instance ending in
    // id/scenic_search_item_text when only the text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

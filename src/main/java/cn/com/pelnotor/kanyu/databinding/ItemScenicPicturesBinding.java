/*
 * Binds the item_scenic_pictures row, a RelativeLayout, to five view references: four found by id
 * beneath it, plus the root itself exposed as root. inflate builds the row and defers to bind.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemScenicPicturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout root;

  /**
   * The parameter order puts root before image, unlike the field order, so the positional
   * arguments in bind must keep root fifth.
   */
  private ItemScenicPicturesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favoriteIcon, @NonNull RelativeLayout favoriteLayout,
      @NonNull TextView favoriteText, @NonNull RelativeLayout root, @NonNull ImageView image) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.image = image;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenicPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenicPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scenic_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenicPicturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.favorite_icon;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = rootView.findViewById(id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      // The cast runs before the imageView lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when imageView is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      // The field image is bound to the id imageView; the names differ, so a rename on either side
      // must keep this lookup in step.
      id = R.id.imageView;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemScenicPicturesBinding((RelativeLayout) rootView, favoriteIcon, favoriteLayout,
          favoriteText, root, image);
    }
    // Reached only via break; getResourceName expands the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_nearby_scenic_image layout, a RelativeLayout holding an image and a date label.
 * inflate creates the view tree and passes its root to bind, which looks up the date and then the
 * image by id. It builds the holder when both are found and otherwise throws a
 * NullPointerException naming the first one missing.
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

/**
 * 附近景区 --- 图片
 */
public final class ItemNearbyScenicImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  private ItemNearbyScenicImageBinding(@NonNull RelativeLayout root, @NonNull TextView date,
      @NonNull ImageView image) {
    this.root = root;
    this.date = date;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNearbyScenicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyScenicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards if requested, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nearby_scenic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyScenicImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from either lookup skips the constructor and goes to the error path with id naming
    // the missing view.
    missingId: {
      id = R.id.nearby_scenic_image_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.nearby_scenic_image_imageView;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new ItemNearbyScenicImageBinding((RelativeLayout) rootView, date, image);
    }
    // Only a break reaches here; if the image view were absent, the message would name
    // nearby_scenic_image_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

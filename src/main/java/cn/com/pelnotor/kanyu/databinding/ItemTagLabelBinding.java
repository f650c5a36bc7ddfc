/*
 * Holds the icon and name views of the item_tag_label layout under a LinearLayout root. The
 * inflate overloads build the layout without attaching it, add it to the parent by hand when
 * asked, and pass the root to bind. bind finds both children by id and throws if either is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemTagLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tagLabelImage;

  @NonNull
  public final TextView tagLabelName;

  private ItemTagLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tagLabelImage, @NonNull TextView tagLabelName) {
    this.rootView = rootView;
    this.tagLabelImage = tagLabelImage;
    this.tagLabelName = tagLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagLabelBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still set to that lookup. For example, a missing tag_label_name leaves id equal to
    // R.id.tag_label_name.
    missingId: {
      id = R.id.tag_label_image;
      AppCompatImageView tagLabelImage = rootView.findViewById(id);
      if (tagLabelImage == null) {
        break missingId;
      }

      id = R.id.tag_label_name;
      TextView tagLabelName = rootView.findViewById(id);
      if (tagLabelName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException even
      // though both children were found.
      return new ItemTagLabelBinding((LinearLayout) rootView, tagLabelImage, tagLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

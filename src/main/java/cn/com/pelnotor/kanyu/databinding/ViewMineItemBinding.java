/*
 * Binds the view_mine_item layout: a RelativeLayout root holding the cd_information view, an
 * image, a text and a line view. inflate creates the view, and bind finds the four children by ID
 * and wraps them with the root. If one cannot be found, bind throws a NullPointerException naming
 * the first missing ID.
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
 * A view binding for the {@code R.layout.view_mine_item} layout file.
 */
public final class ViewMineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed only as View, so any view class carrying cd_information satisfies bind; callers needing
   * a specific type must cast it.
   */
  @NonNull
  public final View informationCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final View lineView;

  private ViewMineItemBinding(@NonNull RelativeLayout root, @NonNull View informationCard,
      @NonNull ImageView image, @NonNull TextView text, @NonNull View lineView) {
    this.root = root;
    this.informationCard = informationCard;
    this.image = image;
    this.text = text;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.view_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the exception below, with id holding the ID that failed; lookups
    // run cd_information, iv_image, tv_text, view_line.
    missingId: {
      id = R.id.cd_information;
      View informationCard = rootView.findViewById(id);
      if (informationCard == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root is not type-checked before this cast, so a root that is not a RelativeLayout
      // passes every lookup and then fails here with ClassCastException.
      return new ViewMineItemBinding((RelativeLayout) rootView, informationCard, image, text,
          lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

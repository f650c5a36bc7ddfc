/*
 * Wraps the item_chapters_layout view tree: a LinearLayout root with a RoundRectImageView and a
 * TextView found by id. inflate creates the tree and hands it to bind, and bind can also wrap one
 * built elsewhere. bind checks the image first and then the name, and throws on the first view
 * that is missing.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemChaptersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView image;

  @NonNull
  public final TextView name;

  private ItemChaptersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChaptersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChaptersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root is always this layout's own view. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chapters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChaptersLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name a missing one.
    int id;
    // If chapters_iv is absent, the lookup stops before chapters_name is tried, and the error
    // names R.id.chapters_iv.
    missingId: {
      id = R.id.chapters_iv;
      RoundRectImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.chapters_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemChaptersLayoutBinding((LinearLayout) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

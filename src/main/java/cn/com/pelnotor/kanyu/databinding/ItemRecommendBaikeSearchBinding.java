/*
 * Binds a search suggestion row whose RelativeLayout root holds two text views and a
 * CircleImageView. The inflate overloads build R.layout.item_recommend_baike_search and pass it to
 * bind. bind resolves the three ids in order and throws on the first one missing, otherwise
 * wrapping the views in a new instance.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemRecommendBaikeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView genera;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Not a separate child: bind fills it with the root itself, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemRecommendBaikeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView genera, @NonNull TextView name, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.genera = genera;
    this.name = name;
    this.avatar = avatar;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBaikeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBaikeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the row root rather than the parent, which
    // inflate would return if it attached.
    View root = inflater.inflate(R.layout.item_recommend_baike_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBaikeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.baike_search_genera;
      TextView genera = rootView.findViewById(id);
      if (genera == null) {
        break missingId;
      }

      id = R.id.baike_search_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.civ_baike_search;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Needs no lookup or null check. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as container.
      return new ItemRecommendBaikeSearchBinding((RelativeLayout) rootView, genera, name, avatar,
          container);
    }
    // Reached only when one of the three lookups returned null; id holds the resource id of that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

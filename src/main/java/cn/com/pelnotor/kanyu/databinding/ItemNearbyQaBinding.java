/*
 * Binds the item_nearby_qa layout, a RelativeLayout item for a question entry with avatar, title,
 * label, location, date, counts, username and an included image group. inflate builds the views
 * and passes the root to bind. bind looks up the nine children by id in order and wraps the
 * included group with its own binding class. It returns a holder only if every lookup finds a
 * view; otherwise it throws a NullPointerException naming the first missing id.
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
 * 附近问答
 */
public final class ItemNearbyQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView date;

  /**
   * A nested binding rather than a plain view, so callers reach the included layout's children
   * through imageGroup.
   */
  @NonNull
  public final LayoutScrollImageGroupBinding imageGroup;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView viewCount;

  private ItemNearbyQaBinding(@NonNull RelativeLayout root, @NonNull ImageView avatar,
      @NonNull TextView commentCount, @NonNull TextView date,
      @NonNull LayoutScrollImageGroupBinding imageGroup, @NonNull TextView label,
      @NonNull TextView location, @NonNull TextView title, @NonNull TextView username,
      @NonNull TextView viewCount) {
    this.root = root;
    this.avatar = avatar;
    this.commentCount = commentCount;
    this.date = date;
    this.imageGroup = imageGroup;
    this.label = label;
    this.location = location;
    this.title = title;
    this.username = username;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNearbyQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching so bind receives the layout root; addView then needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_nearby_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyQaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // searched for, and the constructor call is skipped.
    missingId: {
      id = R.id.nearby_qa_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nearby_qa_commentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.nearby_qa_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.nearby_qa_image_group;
      // The include is located as a plain View so that its own binding class can bind it.
      View imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so the included group is bound before
      // label, location, title, username and viewCount are checked.
      LayoutScrollImageGroupBinding binding_imageGroup = LayoutScrollImageGroupBinding.bind(imageGroup);

      id = R.id.nearby_qa_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nearby_qa_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nearby_qa_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.nearby_qa_username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.nearby_qa_viewCount;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding any other root type throws
      // ClassCastException.
      return new ItemNearbyQaBinding((RelativeLayout) rootView, avatar, commentCount, date,
          binding_imageGroup, label, location, title, username, viewCount);
    }
    // The numeric id is turned into its resource name so the message identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

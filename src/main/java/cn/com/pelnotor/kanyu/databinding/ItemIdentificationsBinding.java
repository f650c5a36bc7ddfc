/*
 * Binds the item_identifications layout, holding two text views and an IdentificationUserView
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up
 * identification_name_tv, identification_users and identification_votes_tv in that order, and it
 * either builds the holder or throws naming the first one missing. Every field of a constructed
 * instance is therefore non-null.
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
import cn.com.pelnotor.kanyu.widget.IdentificationUserView;

public final class ItemIdentificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final IdentificationUserView users;

  @NonNull
  public final TextView votesText;

  /**
   * Private, so callers get instances only through inflate or bind, after all three lookups have
   * succeeded.
   */
  private ItemIdentificationsBinding(@NonNull RelativeLayout root, @NonNull TextView nameText,
      @NonNull IdentificationUserView users, @NonNull TextView votesText) {
    this.root = root;
    this.nameText = nameText;
    this.users = users;
    this.votesText = votesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdentificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attachment happens below, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_identifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentificationsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    missingId: {
      // Lookups are ordered. If both identification_users and identification_votes_tv are missing,
      // the message names identification_users.
      id = R.id.identification_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.identification_users;
      // If a view of another type carries this ID, the generic findViewById assignment throws
      // ClassCastException instead of reaching the null check.
      IdentificationUserView users = rootView.findViewById(id);
      if (users == null) {
        break missingId;
      }

      id = R.id.identification_votes_tv;
      TextView votesText = rootView.findViewById(id);
      if (votesText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemIdentificationsBinding((RelativeLayout) rootView, nameText, users, votesText);
    }
    // id still holds the failed lookup's ID, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

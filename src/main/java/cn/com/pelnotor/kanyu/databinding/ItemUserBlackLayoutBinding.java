/*
 * Binds item_user_black_layout: a LinearLayout root holding an avatar image, a delete button, an
 * inner item layout and a name text, each looked up by id. inflate builds the tree and defers to
 * bind. bind returns a binding only if all four views exist; otherwise it throws, naming the first
 * missing id. Field names differ from ids: avatar is user_item_avatar, deleteButton is
 * user_item_delete, itemLayout is user_item_layout and userName is user_item_name.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemUserBlackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView avatar;

  @NonNull
  public final AppCompatImageView deleteButton;

  /**
   * A LinearLayout found inside the root by id, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView userName;

  private ItemUserBlackLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundRectImageView avatar,
      @NonNull AppCompatImageView deleteButton, @NonNull LinearLayout itemLayout,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.deleteButton = deleteButton;
    this.itemLayout = itemLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBlackLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception after a break names exactly the view
    // not found.
    int id;
    missingId: {
      id = R.id.user_item_avatar;
      RoundRectImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.user_item_delete;
      AppCompatImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.user_item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.user_item_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemUserBlackLayoutBinding((LinearLayout) rootView, avatar, deleteButton,
          itemLayout, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

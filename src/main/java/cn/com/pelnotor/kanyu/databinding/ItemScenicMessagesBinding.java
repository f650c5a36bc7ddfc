/*
 * Gives typed access to the four required child views of the item_scenic_messages row, whose root
 * is a RelativeLayout. Both inflate overloads end in bind. bind looks each child up by id in a
 * fixed order and either builds the object from the results or throws a NullPointerException
 * naming the first id it could not find. The instance only holds these references and does no work
 * of its own.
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

public final class ItemScenicMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView itemScenicMessagesAvatar;

  @NonNull
  public final TextView itemScenicMessagesContent;

  @NonNull
  public final TextView itemScenicMessagesTime;

  @NonNull
  public final TextView itemScenicMessagesUsername;

  private ItemScenicMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView itemScenicMessagesAvatar,
      @NonNull TextView itemScenicMessagesContent, @NonNull TextView itemScenicMessagesTime,
      @NonNull TextView itemScenicMessagesUsername) {
    this.rootView = rootView;
    this.itemScenicMessagesAvatar = itemScenicMessagesAvatar;
    this.itemScenicMessagesContent = itemScenicMessagesContent;
    this.itemScenicMessagesTime = itemScenicMessagesTime;
    this.itemScenicMessagesUsername = itemScenicMessagesUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenicMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenicMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new row, which bind casts to
    // RelativeLayout; a given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_scenic_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenicMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that a break leaves id pointing at the
      // absent view; avatar is checked first, then content, time and username.
      id = R.id.item_scenic_messages_avatar;
      CircleImageView itemScenicMessagesAvatar = rootView.findViewById(id);
      if (itemScenicMessagesAvatar == null) {
        break missingId;
      }

      id = R.id.item_scenic_messages_content;
      TextView itemScenicMessagesContent = rootView.findViewById(id);
      if (itemScenicMessagesContent == null) {
        break missingId;
      }

      id = R.id.item_scenic_messages_time;
      TextView itemScenicMessagesTime = rootView.findViewById(id);
      if (itemScenicMessagesTime == null) {
        break missingId;
      }

      id = R.id.item_scenic_messages_username;
      TextView itemScenicMessagesUsername = rootView.findViewById(id);
      if (itemScenicMessagesUsername == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, and only after all
      // four lookups have succeeded.
      return new ItemScenicMessagesBinding((RelativeLayout) rootView, itemScenicMessagesAvatar,
          itemScenicMessagesContent, itemScenicMessagesTime, itemScenicMessagesUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

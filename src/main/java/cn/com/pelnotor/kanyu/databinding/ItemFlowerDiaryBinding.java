/*
 * Provides view binding for the item_flower_diary layout: a LinearLayout root and four child views
 * found by id. inflate always inflates without attaching, then adds the root to parent when asked,
 * and passes it to bind. bind looks each id up in order. The first missing id leaves the labeled
 * block, and its resource name goes into a NullPointerException, so a returned binding has all
 * four views non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import emoji.widget.EmojiTextView;

public final class ItemFlowerDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final EmojiTextView userNameText;

  @NonNull
  public final PhotosWidget photosWidget;

  private ItemFlowerDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull EmojiTextView contentText,
      @NonNull EmojiTextView userNameText, @NonNull PhotosWidget photosWidget) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.userNameText = userNameText;
    this.photosWidget = photosWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts. parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_flower_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerDiaryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so the code after the block reports the view that was
    // missing.
    missingId: {
      id = R.id.civ_diary_avatar;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.etv_diary_content;
      EmojiTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.etv_diary_user_name;
      EmojiTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.pw_diary;
      PhotosWidget photosWidget = rootView.findViewById(id);
      if (photosWidget == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemFlowerDiaryBinding((LinearLayout) rootView, avatarImage, contentText,
          userNameText, photosWidget);
    }
    // Example: if pw_diary is absent, the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

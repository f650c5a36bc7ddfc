/*
 * Gives callers typed access to the LinearLayout root of item_edit_user and its avatar, level
 * text, medal icon and name views. The inflate overloads build the tree and hand it to bind. bind
 * looks the four ids up in order and throws a NullPointerException naming the first absent one, so
 * every field of a returned instance is set.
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
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

public final class ItemEditUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final AppCompatImageView medalIcon;

  @NonNull
  public final EmojiTextView nameText;

  private ItemEditUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView levelText, @NonNull AppCompatImageView medalIcon,
      @NonNull EmojiTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.levelText = levelText;
    this.medalIcon = medalIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added with addView only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.user_avatar;
      // findViewById is generic, so the assignment casts to the declared type. A user_avatar view
      // of another class throws ClassCastException here instead of reaching the null check.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.user_medal;
      AppCompatImageView medalIcon = rootView.findViewById(id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      // The same implicit cast applies: user_name must be an EmojiTextView, not a plain TextView.
      EmojiTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // bind must receive a LinearLayout root for this cast to pass.
      return new ItemEditUserBinding((LinearLayout) rootView, avatar, levelText, medalIcon,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

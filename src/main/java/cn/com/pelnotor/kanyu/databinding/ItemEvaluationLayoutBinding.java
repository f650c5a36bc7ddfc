/*
 * Gives callers typed access to the LinearLayout root of item_evaluation_layout and eight views
 * inside it: avatar, content, two level views, time, user level, medal and user name. The inflate
 * overloads build the tree and pass it to bind. bind resolves the eight ids in a fixed order
 * inside a labeled block; the first missing one ends the block and is reported by name in a
 * NullPointerException, so a returned instance has every field non-null.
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

public final class ItemEvaluationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final EmojiTextView contentText;

  /**
   * Looked up by evaluation_level_iv; userMedalIcon below is a separate AppCompatImageView found
   * by evaluation_user_medal.
   */
  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView timeText;

  /**
   * Distinct from levelText: this one is found by evaluation_user_level, that one by
   * evaluation_level_tv.
   */
  @NonNull
  public final TextView userLevelText;

  @NonNull
  public final AppCompatImageView userMedalIcon;

  @NonNull
  public final EmojiTextView userNameText;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemEvaluationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull EmojiTextView contentText,
      @NonNull AppCompatImageView levelIcon, @NonNull TextView levelText,
      @NonNull TextView timeText, @NonNull TextView userLevelText,
      @NonNull AppCompatImageView userMedalIcon, @NonNull EmojiTextView userNameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentText = contentText;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.timeText = timeText;
    this.userLevelText = userLevelText;
    this.userMedalIcon = userMedalIcon;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; attachToParent true then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_evaluation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if evaluation_avatar and evaluation_time are both
      // absent, the message names evaluation_avatar.
      id = R.id.evaluation_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.evaluation_content;
      // The assignment casts the generic result, so evaluation_content must be an EmojiTextView or
      // a subclass; a plain TextView throws ClassCastException.
      EmojiTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.evaluation_level_iv;
      AppCompatImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.evaluation_level_tv;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.evaluation_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.evaluation_user_level;
      TextView userLevelText = rootView.findViewById(id);
      if (userLevelText == null) {
        break missingId;
      }

      id = R.id.evaluation_user_medal;
      AppCompatImageView userMedalIcon = rootView.findViewById(id);
      if (userMedalIcon == null) {
        break missingId;
      }

      id = R.id.evaluation_user_name;
      EmojiTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout.
      return new ItemEvaluationLayoutBinding((LinearLayout) rootView, avatar, contentText,
          levelIcon, levelText, timeText, userLevelText, userMedalIcon, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_leaderboard_layout3 layout, rooted at a LinearLayout, to seven typed child
 * fields: avatar, level, medal, name, number and ranking views plus a nested user info
 * LinearLayout. inflate never lets the inflater attach; it adds the root to the parent itself when
 * asked and then hands the root to bind. bind resolves each id in a fixed order and fails on the
 * first one that is absent.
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

public final class ItemLeaderboardLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RoundRectImageView avatarImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final AppCompatImageView medalImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final LinearLayout userInfoLayout;

  private ItemLeaderboardLayout3Binding(@NonNull LinearLayout rootLayout,
      @NonNull RoundRectImageView avatarImage, @NonNull TextView levelText,
      @NonNull AppCompatImageView medalImage, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull TextView rankingText,
      @NonNull LinearLayout userInfoLayout) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.levelText = levelText;
    this.medalImage = medalImage;
    this.nameText = nameText;
    this.numberText = numberText;
    this.rankingText = rankingText;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLeaderboardLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The addView below does the adding and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLayout3Binding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set.
    int id;
    missingId: {
      id = R.id.item_leaderboard_avatar;
      RoundRectImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_level;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_medal;
      AppCompatImageView medalImage = rootView.findViewById(id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_ranking;
      TextView rankingText = rootView.findViewById(id);
      if (rankingText == null) {
        break missingId;
      }

      // Unlike containerLayout in the layout2 binding, userInfoLayout is a separate descendant
      // looked up by id, so it is a different LinearLayout from getRoot().
      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with a ClassCastException.
      return new ItemLeaderboardLayout3Binding((LinearLayout) rootView, avatarImage, levelText,
          medalImage, nameText, numberText, rankingText, userInfoLayout);
    }
    // Reports the id saved at the failed lookup. With avatar, level and medal found but name
    // missing, the message carries the resource name of item_leaderboard_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

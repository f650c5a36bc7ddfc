/*
 * Binds the item_leaderboard_layout layout, rooted at a LinearLayout, to nine typed child fields:
 * avatar, level, medal, name, number, primacy rights, ranking, total number and a nested user info
 * layout. The two inflate overloads share one path that inflates, optionally attaches, and calls
 * bind. bind checks every id in the order declared and builds the binding only when all nine views
 * exist, so a caller never receives a binding with a null field.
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

public final class ItemLeaderboardLayoutBinding implements ViewBinding {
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
  public final TextView primacyRightsText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final TextView totalNumberText;

  @NonNull
  public final LinearLayout userInfoLayout;

  private ItemLeaderboardLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull RoundRectImageView avatarImage, @NonNull TextView levelText,
      @NonNull AppCompatImageView medalImage, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull TextView primacyRightsText,
      @NonNull TextView rankingText, @NonNull TextView totalNumberText,
      @NonNull LinearLayout userInfoLayout) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.levelText = levelText;
    this.medalImage = medalImage;
    this.nameText = nameText;
    this.numberText = numberText;
    this.primacyRightsText = primacyRightsText;
    this.rankingText = rankingText;
    this.totalNumberText = totalNumberText;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by the explicit addView, so
    // the inflater returns the inflated root rather than the parent, and bind receives that root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_leaderboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLayoutBinding bind(@NonNull View rootView) {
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

      // Lookups run in this fixed order, so if both primacy_rights and total_number are absent the
      // error names primacy_rights, the earlier one.
      id = R.id.item_leaderboard_primacy_rights;
      TextView primacyRightsText = rootView.findViewById(id);
      if (primacyRightsText == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_ranking;
      TextView rankingText = rootView.findViewById(id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_total_number;
      TextView totalNumberText = rootView.findViewById(id);
      if (totalNumberText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass. userInfoLayout is a distinct
      // descendant, not the root itself.
      return new ItemLeaderboardLayoutBinding((LinearLayout) rootView, avatarImage, levelText,
          medalImage, nameText, numberText, primacyRightsText, rankingText, totalNumberText,
          userInfoLayout);
    }
    // Turns the id from the failed step into its resource name for the message. The exception is a
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

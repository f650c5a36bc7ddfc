/*
 * Binds the views of the item_leaderboard_layout2 layout, whose root is a RelativeLayout, to typed
 * fields. Both inflate overloads end in bind, which looks up each child by id and builds the
 * binding only when all five children are present. Otherwise bind throws, naming the first missing
 * id, so a caller never gets a binding with a null field.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemLeaderboardLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RoundRectImageView avatarImage;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameLtText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView rankingText;

  private ItemLeaderboardLayout2Binding(@NonNull RelativeLayout rootLayout,
      @NonNull RoundRectImageView avatarImage, @NonNull RelativeLayout containerLayout,
      @NonNull TextView nameText, @NonNull TextView nameLtText, @NonNull TextView numberText,
      @NonNull TextView rankingText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.nameLtText = nameLtText;
    this.numberText = numberText;
    this.rankingText = rankingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLeaderboardLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while the addView
    // below does the attaching; this keeps the returned view the inflated root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_leaderboard_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLayout2Binding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set.
    int id;
    missingId: {
      id = R.id.item_leaderboard_avatar;
      RoundRectImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // containerLayout is the root view itself, not a separate child, so it and getRoot() return
      // the same object. The cast fails with a ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.item_leaderboard_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_namelt;
      TextView nameLtText = rootView.findViewById(id);
      if (nameLtText == null) {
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

      return new ItemLeaderboardLayout2Binding((RelativeLayout) rootView, avatarImage,
          containerLayout, nameText, nameLtText, numberText, rankingText);
    }
    // The id left from the lookup order (avatar, name, namelt, number, ranking) becomes a resource
    // name. For example, if avatar and name exist but namelt is missing, the message names
    // item_leaderboard_namelt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

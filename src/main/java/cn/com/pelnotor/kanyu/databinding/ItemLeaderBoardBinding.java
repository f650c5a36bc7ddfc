/*
 * Binds the item_leader_board layout and exposes eleven child views as final public fields under a
 * LinearLayout root: an avatar image, a medal image and nine text views. inflate builds the view
 * tree and hands it to bind. bind resolves each child by ID in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that carries that ID's resource name. Because
 * the constructor is private and reached only after all eleven lookups succeed, every field of an
 * instance is non-null. The root must be a LinearLayout or the final cast fails.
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

public final class ItemLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as CircleImageView, so the view under leader_board_avatar must be that class or one of
   * its subclasses.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView correct;

  @NonNull
  public final TextView correctText;

  @NonNull
  public final TextView level;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under leader_board_medal must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView primacy;

  @NonNull
  public final TextView primacyText;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalText;

  /**
   * Parameter order matches bind's lookup order, and bind passes the root first, followed by the
   * eleven children.
   */
  private ItemLeaderBoardBinding(@NonNull LinearLayout root, @NonNull CircleImageView avatar,
      @NonNull TextView correct, @NonNull TextView correctText, @NonNull TextView level,
      @NonNull AppCompatImageView medal, @NonNull TextView name, @NonNull TextView num,
      @NonNull TextView primacy, @NonNull TextView primacyText, @NonNull TextView total,
      @NonNull TextView totalText) {
    this.root = root;
    this.avatar = avatar;
    this.correct = correct;
    this.correctText = correctText;
    this.level = level;
    this.medal = medal;
    this.name = name;
    this.num = num;
    this.primacy = primacy;
    this.primacyText = primacyText;
    this.total = total;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself. The addView below runs only
    // when attachToParent is true, and with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderBoardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, if
      // leader_board_level and leader_board_total are both missing, the avatar, correct and
      // correct_text checks pass first, and the exception names only leader_board_level.
      id = R.id.leader_board_avatar;
      // The generic findViewById assigns straight to the field type, so a differently typed view
      // under an ID throws ClassCastException rather than reaching the null check.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.leader_board_correct;
      TextView correct = rootView.findViewById(id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.leader_board_correct_text;
      TextView correctText = rootView.findViewById(id);
      if (correctText == null) {
        break missingId;
      }

      id = R.id.leader_board_level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.leader_board_medal;
      AppCompatImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.leader_board_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.leader_board_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.leader_board_primacy;
      TextView primacy = rootView.findViewById(id);
      if (primacy == null) {
        break missingId;
      }

      id = R.id.leader_board_primacy_text;
      TextView primacyText = rootView.findViewById(id);
      if (primacyText == null) {
        break missingId;
      }

      id = R.id.leader_board_total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.leader_board_total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ItemLeaderBoardBinding((LinearLayout) rootView, avatar, correct, correctText,
          level, medal, name, num, primacy, primacyText, total, totalText);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into package:type/entry
    // text. That call throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

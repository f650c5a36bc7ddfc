/*
 * Holds the seven child views of the item_thumbs_list row under a RelativeLayout root. These are a
 * round avatar, a divider view, a name container, name and signature text, and two
 * rounded-background labels. Inflation builds the layout detached and attaches it by hand when
 * asked. bind then looks up each child by id in a fixed order and returns the holder only when
 * every one is found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.RoundRectBgTextView;

public final class ItemThumbsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as a plain View, so a view of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final RoundRectBgTextView honorText;

  @NonNull
  public final RoundRectBgTextView typeText;

  private ItemThumbsListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View line,
      @NonNull LinearLayout nameContainer, @NonNull TextView nameText,
      @NonNull TextView signatureText, @NonNull RoundRectBgTextView honorText,
      @NonNull RoundRectBgTextView typeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.line = line;
    this.nameContainer = nameContainer;
    this.nameText = nameText;
    this.signatureText = signatureText;
    this.honorText = honorText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflater returns this row's root. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thumbs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both the line and the honor
    // label are missing, only the line is reported.
    missingId: {
      id = R.id.thumbs_avatarImageView;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.thumbs_list_line;
      // findViewById searches the whole subtree of rootView, rootView included, so nested children
      // such as nameText are found without going through nameContainer.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.thumbs_nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.thumbs_nameTextView;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.thumbs_signatureTextView;
      TextView signatureText = rootView.findViewById(id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.thumbs_userHonorTextView;
      RoundRectBgTextView honorText = rootView.findViewById(id);
      if (honorText == null) {
        break missingId;
      }

      id = R.id.thumbs_userTypeTextView;
      RoundRectBgTextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all seven lookups succeed, so a wrong root type
      // shows up as a ClassCastException rather than the missing-view message.
      return new ItemThumbsListBinding((RelativeLayout) rootView, avatar, line, nameContainer,
          nameText, signatureText, honorText, typeText);
    }
    // getResourceName gives the full package:type/entry name of the lookup that failed, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

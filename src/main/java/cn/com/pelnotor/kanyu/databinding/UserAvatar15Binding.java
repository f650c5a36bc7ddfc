/*
 * Binds user_avatar15, a FrameLayout holding one CircleImageView. inflate builds the views and
 * calls bind. bind finds the avatar by ID and throws naming the ID when it is missing. Unlike the
 * bindings with a LinearLayout root, getRoot here returns a FrameLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class UserAvatar15Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircleImageView avatar;

  private UserAvatar15Binding(@NonNull FrameLayout root, @NonNull CircleImageView avatar) {
    this.root = root;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserAvatar15Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatar15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_avatar15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatar15Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // civ_15dp is the single required ID, so any failure in this block reports it.
      id = R.id.civ_15dp;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a LinearLayout or other root throws
      // ClassCastException.
      return new UserAvatar15Binding((FrameLayout) rootView, avatar);
    }
    // The int ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_userlist layout, a LinearLayout holding an avatar image, a detail container
 * and two text views, to final fields so that later code reads views without searching for them
 * again. Instances come only from inflate or bind. Inflate builds the tree and hands it to bind,
 * which requires every child to be present.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

public final class AdapterUserlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final TextView signatureText;

  private AdapterUserlistBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull LinearLayout detailLayout,
      @NonNull EmojiTextView nameText, @NonNull TextView signatureText) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.signatureText = signatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_userlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserlistBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so when a lookup fails and the block is left, the
    // exception names exactly that view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first absent view. If both the avatar and
      // the name are missing, only iv_user_avatar is reported.
      id = R.id.iv_user_avatar;
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_user_detail;
      LinearLayout detailLayout = (LinearLayout) rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      EmojiTextView nameText = (EmojiTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_user_signature;
      TextView signatureText = (TextView) rootView.findViewById(id);
      if (signatureText == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type surfaces
      // as ClassCastException only when every child exists.
      return new AdapterUserlistBinding((LinearLayout) rootView, avatarImage, detailLayout,
          nameText, signatureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

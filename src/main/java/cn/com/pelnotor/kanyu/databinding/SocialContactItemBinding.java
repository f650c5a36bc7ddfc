/*
 * Binds the social_contact_item layout: a LinearLayout root with a name, content text, a
 * RoundRectImageView avatar, and an attention area made of a layout, an image and a text. inflate
 * creates the tree and calls bind. bind finds the six children by id in order and returns the
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class SocialContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.attention_status_ly. attentionStatusImage and attentionText are looked up from
   * rootView, not from inside this layout.
   */
  @NonNull
  public final LinearLayout attentionStatusLayout;

  @NonNull
  public final ImageView attentionStatusImage;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView contentText;

  /**
   * Bound from R.id.social_contact_image; the view there must be a RoundRectImageView or a
   * subclass of it.
   */
  @NonNull
  public final RoundRectImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private SocialContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attentionStatusLayout, @NonNull ImageView attentionStatusImage,
      @NonNull TextView attentionText, @NonNull TextView contentText,
      @NonNull RoundRectImageView avatarImage, @NonNull TextView nameText) {
    this.root = rootView;
    this.attentionStatusLayout = attentionStatusLayout;
    this.attentionStatusImage = attentionStatusImage;
    this.attentionText = attentionText;
    this.contentText = contentText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SocialContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params; false keeps the returned view the
    // layout root.
    View root = inflater.inflate(R.layout.social_contact_item, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialContactItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first, so a missing attention_status_ly is reported even when later ids are also
      // absent.
      id = R.id.attention_status_ly;
      LinearLayout attentionStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (attentionStatusLayout == null) {
        break missingId;
      }

      id = R.id.social_contact_attention_status;
      ImageView attentionStatusImage = (ImageView) rootView.findViewById(id);
      if (attentionStatusImage == null) {
        break missingId;
      }

      id = R.id.social_contact_attention_text;
      TextView attentionText = (TextView) rootView.findViewById(id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.social_contact_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.social_contact_image;
      // A plain ImageView under this id fails this cast with ClassCastException instead of
      // reaching the null check.
      RoundRectImageView avatarImage = (RoundRectImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.social_contact_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching the type getRoot returns.
      return new SocialContactItemBinding((LinearLayout) rootView, attentionStatusLayout,
          attentionStatusImage, attentionText, contentText, avatarImage, nameText);
    }
    // For example, if only social_contact_name is absent, the five earlier lookups pass, id ends
    // as R.id.social_contact_name, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

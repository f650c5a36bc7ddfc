/*
 * Gives callers typed access to the RelativeLayout root of item_discern_info and fourteen views
 * inside it: ten text views, a nested RelativeLayout, two LinearLayouts and an image. Both inflate
 * overloads build the tree and pass it to bind. bind resolves each id in a fixed sequence inside a
 * labeled block; the first null lookup breaks out with its id still in the local variable, and
 * that id becomes the exception message. An instance therefore exists only when all fourteen views
 * were found, and none of its fields is null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemDiscernInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final TextView confidentText;

  @NonNull
  public final TextView homogeneousText;

  /**
   * A RelativeLayout found inside the root, held apart from rootView though it shares its type.
   */
  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final TextView latinNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView shortDescriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout homogeneousLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView poisonText;

  @NonNull
  public final TextView protectLevelText;

  /**
   * Private; bind is the only caller and passes the views in the same order it looks them up.
   */
  private ItemDiscernInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView aliasText,
      @NonNull TextView confidentText, @NonNull TextView homogeneousText,
      @NonNull RelativeLayout infoContainer, @NonNull TextView latinNameText,
      @NonNull TextView nameText, @NonNull TextView okText, @NonNull TextView shortDescriptionText,
      @NonNull ImageView imageView, @NonNull LinearLayout homogeneousLayout,
      @NonNull LinearLayout nameLayout, @NonNull TextView pinyinText, @NonNull TextView poisonText,
      @NonNull TextView protectLevelText) {
    this.rootView = rootView;
    this.aliasText = aliasText;
    this.confidentText = confidentText;
    this.homogeneousText = homogeneousText;
    this.infoContainer = infoContainer;
    this.latinNameText = latinNameText;
    this.nameText = nameText;
    this.okText = okText;
    this.shortDescriptionText = shortDescriptionText;
    this.imageView = imageView;
    this.homogeneousLayout = homogeneousLayout;
    this.nameLayout = nameLayout;
    this.pinyinText = pinyinText;
    this.poisonText = poisonText;
    this.protectLevelText = protectLevelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscernInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscernInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_discern_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscernInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so at any break it holds the id that
      // failed. With dri_aliasText present and dri_confidentText absent, the message names
      // dri_confidentText.
      id = R.id.dri_aliasText;
      TextView aliasText = rootView.findViewById(id);
      if (aliasText == null) {
        break missingId;
      }

      id = R.id.dri_confidentText;
      TextView confidentText = rootView.findViewById(id);
      if (confidentText == null) {
        break missingId;
      }

      // The lookup uses the id as it is spelled in the layout, dri_homegeneousText, while the
      // field is homogeneousText; a search for one spelling won't find the other.
      id = R.id.dri_homegeneousText;
      TextView homogeneousText = rootView.findViewById(id);
      if (homogeneousText == null) {
        break missingId;
      }

      id = R.id.dri_infoContainer;
      RelativeLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.dri_latin_name;
      TextView latinNameText = rootView.findViewById(id);
      if (latinNameText == null) {
        break missingId;
      }

      id = R.id.dri_nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dri_okText;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.dri_short_des;
      TextView shortDescriptionText = rootView.findViewById(id);
      if (shortDescriptionText == null) {
        break missingId;
      }

      // idi_imageView is also the image id in the ItemDiscernInfo3 and ItemDiscernInfo4 bindings.
      // Lookups are scoped to rootView, so each layout's copy is found separately.
      id = R.id.idi_imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_homegeneous;
      LinearLayout homogeneousLayout = rootView.findViewById(id);
      if (homogeneousLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView pinyinText = rootView.findViewById(id);
      if (pinyinText == null) {
        break missingId;
      }

      id = R.id.tv_poison;
      TextView poisonText = rootView.findViewById(id);
      if (poisonText == null) {
        break missingId;
      }

      id = R.id.tv_protect_level;
      TextView protectLevelText = rootView.findViewById(id);
      if (protectLevelText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException after every
      // lookup has already passed.
      return new ItemDiscernInfoBinding((RelativeLayout) rootView, aliasText, confidentText,
          homogeneousText, infoContainer, latinNameText, nameText, okText, shortDescriptionText,
          imageView, homogeneousLayout, nameLayout, pinyinText, poisonText, protectLevelText);
    }
    // Throwing instead of returning a partial binding means callers never need null checks on the
    // fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

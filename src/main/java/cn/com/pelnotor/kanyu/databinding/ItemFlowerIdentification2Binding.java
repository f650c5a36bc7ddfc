/*
 * Provides view binding for the item_flower_identification_2 layout. It exposes the
 * ConstraintLayout root and nine public view fields; one of them, contentLayout, is the root
 * itself. inflate always inflates without attaching, adds the root to parent when requested, and
 * calls bind. bind looks up eight ids in a fixed order and stops at the first one missing. That
 * id's resource name is thrown in a NullPointerException, so a returned binding has every field
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemFlowerIdentification2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkTouchTextView agreeUserText;

  @NonNull
  public final TextView aliasText;

  /**
   * Refers to the same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundRectImageView identificationImage;

  @NonNull
  public final TextView identificationNameText;

  @NonNull
  public final TextView identificationVotesText;

  @NonNull
  public final ImageView adoptedIcon;

  @NonNull
  public final LinearLayout identificationLayout;

  /**
   * A LinearLayout with id ll_root inside the layout, separate from the ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemFlowerIdentification2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinkTouchTextView agreeUserText, @NonNull TextView aliasText,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundRectImageView identificationImage,
      @NonNull TextView identificationNameText, @NonNull TextView identificationVotesText,
      @NonNull ImageView adoptedIcon, @NonNull LinearLayout identificationLayout,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.agreeUserText = agreeUserText;
    this.aliasText = aliasText;
    this.contentLayout = contentLayout;
    this.identificationImage = identificationImage;
    this.identificationNameText = identificationNameText;
    this.identificationVotesText = identificationVotesText;
    this.adoptedIcon = adoptedIcon;
    this.identificationLayout = identificationLayout;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerIdentification2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerIdentification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind to cast; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flower_identification_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerIdentification2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports the view that is missing.
    missingId: {
      id = R.id.agree_user;
      LinkTouchTextView agreeUserText = rootView.findViewById(id);
      if (agreeUserText == null) {
        break missingId;
      }

      id = R.id.alias;
      TextView aliasText = rootView.findViewById(id);
      if (aliasText == null) {
        break missingId;
      }

      // No lookup happens here, so this step never breaks out and id still holds alias; the cast
      // needs the root to be a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.identification_image;
      RoundRectImageView identificationImage = rootView.findViewById(id);
      if (identificationImage == null) {
        break missingId;
      }

      id = R.id.identification_name_tv;
      TextView identificationNameText = rootView.findViewById(id);
      if (identificationNameText == null) {
        break missingId;
      }

      id = R.id.identification_votes_tv;
      TextView identificationVotesText = rootView.findViewById(id);
      if (identificationVotesText == null) {
        break missingId;
      }

      id = R.id.iv_identification_adopted;
      ImageView adoptedIcon = rootView.findViewById(id);
      if (adoptedIcon == null) {
        break missingId;
      }

      id = R.id.ll_identification;
      LinearLayout identificationLayout = rootView.findViewById(id);
      if (identificationLayout == null) {
        break missingId;
      }

      // Checked last; if only ll_root is missing, the exception names ll_root.
      id = R.id.ll_root;
      LinearLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same object.
      return new ItemFlowerIdentification2Binding((ConstraintLayout) rootView, agreeUserText,
          aliasText, contentLayout, identificationImage, identificationNameText,
          identificationVotesText, adoptedIcon, identificationLayout, rootContainer);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

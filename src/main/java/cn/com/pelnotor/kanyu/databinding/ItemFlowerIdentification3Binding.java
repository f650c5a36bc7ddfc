/*
 * Gives typed, non-null access to the views of the item_flower_identification_3 layout, whose root
 * is a LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks
 * each required child up by id in a fixed order, and the first one not found stops the search and
 * throws a NullPointerException naming that resource. A binding object therefore exists only when
 * every view was found, and its public fields are set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemFlowerIdentification3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkTouchTextView agreeUser;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView identificationComparison;

  @NonNull
  public final RoundRectImageView identificationImage;

  @NonNull
  public final TextView identificationNameTv;

  @NonNull
  public final TextView identificationVotesTv;

  @NonNull
  public final ImageView ivIdentificationAdopted;

  @NonNull
  public final LinearLayout llIdentification;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView namelt;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; container and
   * rootView arrive as the same LinearLayout.
   */
  private ItemFlowerIdentification3Binding(@NonNull LinearLayout rootView,
      @NonNull LinkTouchTextView agreeUser, @NonNull LinearLayout container,
      @NonNull AppCompatImageView identificationComparison,
      @NonNull RoundRectImageView identificationImage, @NonNull TextView identificationNameTv,
      @NonNull TextView identificationVotesTv, @NonNull ImageView ivIdentificationAdopted,
      @NonNull LinearLayout llIdentification, @NonNull LinearLayout llRoot,
      @NonNull TextView namelt) {
    this.rootView = rootView;
    this.agreeUser = agreeUser;
    this.container = container;
    this.identificationComparison = identificationComparison;
    this.identificationImage = identificationImage;
    this.identificationNameTv = identificationNameTv;
    this.identificationVotesTv = identificationVotesTv;
    this.ivIdentificationAdopted = ivIdentificationAdopted;
    this.llIdentification = llIdentification;
    this.llRoot = llRoot;
    this.namelt = namelt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerIdentification3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerIdentification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view
    // itself; in that case parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_flower_identification_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerIdentification3Binding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below, with id still holding the id that was
    // not found; if several views are missing, only the first one checked, starting from
    // agree_user, is reported.
    missingId: {
      id = R.id.agree_user;
      LinkTouchTextView agreeUser = (LinkTouchTextView) rootView.findViewById(id);
      if (agreeUser == null) {
        break missingId;
      }

      // The root view itself serves as container, so it needs no lookup or null check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.identification_comparison;
      AppCompatImageView identificationComparison = (AppCompatImageView) rootView.findViewById(id);
      if (identificationComparison == null) {
        break missingId;
      }

      id = R.id.identification_image;
      RoundRectImageView identificationImage = (RoundRectImageView) rootView.findViewById(id);
      if (identificationImage == null) {
        break missingId;
      }

      id = R.id.identification_name_tv;
      TextView identificationNameTv = (TextView) rootView.findViewById(id);
      if (identificationNameTv == null) {
        break missingId;
      }

      id = R.id.identification_votes_tv;
      TextView identificationVotesTv = (TextView) rootView.findViewById(id);
      if (identificationVotesTv == null) {
        break missingId;
      }

      id = R.id.iv_identification_adopted;
      ImageView ivIdentificationAdopted = (ImageView) rootView.findViewById(id);
      if (ivIdentificationAdopted == null) {
        break missingId;
      }

      id = R.id.ll_identification;
      LinearLayout llIdentification = (LinearLayout) rootView.findViewById(id);
      if (llIdentification == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.namelt;
      TextView namelt = (TextView) rootView.findViewById(id);
      if (namelt == null) {
        break missingId;
      }

      // The casts here and in each lookup assume the layout's view types; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemFlowerIdentification3Binding((LinearLayout) rootView, agreeUser, container,
          identificationComparison, identificationImage, identificationNameTv,
          identificationVotesTv, ivIdentificationAdopted, llIdentification, llRoot, namelt);
    }
    // Turns the numeric id into its full resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

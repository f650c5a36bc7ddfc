/*
 * Ties the views of the activity_menu_content_layout resource to typed, final fields, so callers
 * reach each menu row, icon and label without doing their own lookups. A caller either inflates
 * the layout through one of the two inflate methods or passes an already inflated root to bind.
 * Both routes end in bind, which looks up every required id under the root and hands the views to
 * the private constructor only when all of them are found. The first missing id stops the lookups
 * and raises a NullPointerException that names that id, so a half-filled binding never exists.
 * After construction the object holds only references and does no further work.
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
import cn.com.pelnotor.kanyu.widget.SquareWImageView;

/**
 * Holds one reference per required view plus the root. Every field is final and set once in the
 * constructor, so a binding stays tied to the view tree it was built from and has to be rebuilt
 * through bind if that tree is replaced.
 */
public final class ActivityMenuContentLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuPhotoFlowerIv;

  @NonNull
  public final LinearLayout menuPhotoFlowerLl;

  @NonNull
  public final TextView menuPhotoFlowerTv;

  @NonNull
  public final ImageView menuPhotoOrgsIv;

  @NonNull
  public final LinearLayout menuPhotoOrgsLl;

  @NonNull
  public final TextView menuPhotoOrgsTv;

  @NonNull
  public final LinearLayout menuPublishBaike;

  @NonNull
  public final LinearLayout menuPublishClassification;

  @NonNull
  public final ImageView menuPublishClassificationImage;

  @NonNull
  public final TextView menuPublishClassificationTitle;

  @NonNull
  public final LinearLayout menuPublishContributions;

  @NonNull
  public final ImageView menuPublishContributionsImage;

  @NonNull
  public final TextView menuPublishContributionsTitle;

  /**
   * Declared with the SquareWImageView type rather than ImageView, so bind casts the found view to
   * that class and fails if the layout puts a plain ImageView under menu_publish_flower_iv.
   */
  @NonNull
  public final SquareWImageView menuPublishFlowerIv;

  @NonNull
  public final LinearLayout menuPublishFlowerLl;

  @NonNull
  public final TextView menuPublishFlowerTv;

  @NonNull
  public final LinearLayout menuPublishModificationBaike;

  @NonNull
  public final ImageView menuPublishModificationBaikeImage;

  @NonNull
  public final TextView menuPublishModificationBaikeTitle;

  @NonNull
  public final LinearLayout menuPublishProduct;

  @NonNull
  public final ImageView menuSubmitQuestionIv;

  @NonNull
  public final LinearLayout menuSubmitQuestionLl;

  @NonNull
  public final TextView menuSubmitQuestionTv;

  @NonNull
  public final TextView publishBaikeBottomTitle;

  @NonNull
  public final ImageView publishBaikeTopImage;

  @NonNull
  public final TextView publishProductBottomTitle;

  @NonNull
  public final ImageView publishProductTopImage;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null. The parameters are positional, so their order here must match the argument order in
   * bind's return statement.
   */
  private ActivityMenuContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuPhotoFlowerIv, @NonNull LinearLayout menuPhotoFlowerLl,
      @NonNull TextView menuPhotoFlowerTv, @NonNull ImageView menuPhotoOrgsIv,
      @NonNull LinearLayout menuPhotoOrgsLl, @NonNull TextView menuPhotoOrgsTv,
      @NonNull LinearLayout menuPublishBaike, @NonNull LinearLayout menuPublishClassification,
      @NonNull ImageView menuPublishClassificationImage,
      @NonNull TextView menuPublishClassificationTitle,
      @NonNull LinearLayout menuPublishContributions,
      @NonNull ImageView menuPublishContributionsImage,
      @NonNull TextView menuPublishContributionsTitle,
      @NonNull SquareWImageView menuPublishFlowerIv, @NonNull LinearLayout menuPublishFlowerLl,
      @NonNull TextView menuPublishFlowerTv, @NonNull LinearLayout menuPublishModificationBaike,
      @NonNull ImageView menuPublishModificationBaikeImage,
      @NonNull TextView menuPublishModificationBaikeTitle,
      @NonNull LinearLayout menuPublishProduct, @NonNull ImageView menuSubmitQuestionIv,
      @NonNull LinearLayout menuSubmitQuestionLl, @NonNull TextView menuSubmitQuestionTv,
      @NonNull TextView publishBaikeBottomTitle, @NonNull ImageView publishBaikeTopImage,
      @NonNull TextView publishProductBottomTitle, @NonNull ImageView publishProductTopImage) {
    this.rootView = rootView;
    this.menuPhotoFlowerIv = menuPhotoFlowerIv;
    this.menuPhotoFlowerLl = menuPhotoFlowerLl;
    this.menuPhotoFlowerTv = menuPhotoFlowerTv;
    this.menuPhotoOrgsIv = menuPhotoOrgsIv;
    this.menuPhotoOrgsLl = menuPhotoOrgsLl;
    this.menuPhotoOrgsTv = menuPhotoOrgsTv;
    this.menuPublishBaike = menuPublishBaike;
    this.menuPublishClassification = menuPublishClassification;
    this.menuPublishClassificationImage = menuPublishClassificationImage;
    this.menuPublishClassificationTitle = menuPublishClassificationTitle;
    this.menuPublishContributions = menuPublishContributions;
    this.menuPublishContributionsImage = menuPublishContributionsImage;
    this.menuPublishContributionsTitle = menuPublishContributionsTitle;
    this.menuPublishFlowerIv = menuPublishFlowerIv;
    this.menuPublishFlowerLl = menuPublishFlowerLl;
    this.menuPublishFlowerTv = menuPublishFlowerTv;
    this.menuPublishModificationBaike = menuPublishModificationBaike;
    this.menuPublishModificationBaikeImage = menuPublishModificationBaikeImage;
    this.menuPublishModificationBaikeTitle = menuPublishModificationBaikeTitle;
    this.menuPublishProduct = menuPublishProduct;
    this.menuSubmitQuestionIv = menuSubmitQuestionIv;
    this.menuSubmitQuestionLl = menuSubmitQuestionLl;
    this.menuSubmitQuestionTv = menuSubmitQuestionTv;
    this.publishBaikeBottomTitle = publishBaikeBottomTitle;
    this.publishBaikeTopImage = publishBaikeTopImage;
    this.publishProductBottomTitle = publishProductBottomTitle;
    this.publishProductTopImage = publishProductTopImage;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; a caller sets it as the content view or
   * adds it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller has to place it.
   */
  @NonNull
  public static ActivityMenuContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to the inflater with attachToRoot false, which lets the
   * parent supply layout params for the root while the adding is left to this method. parent must
   * be non-null whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityMenuContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_content_layout, parent, false);
    // Adding the view here, after inflation, instead of letting the inflater attach it keeps the
    // inflater's return value equal to the layout root itself, which bind needs; with attachToRoot
    // true the inflater would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id with findViewById, which searches rootView and its descendants and
   * returns the first match. If an id appears twice in the tree, whichever copy comes first is
   * bound.
   */
  @NonNull
  public static ActivityMenuContentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below. For example, if the first three views are found but
    // menu_photo_orgs_iv is absent, id equals R.id.menu_photo_orgs_iv when the break runs, and the
    // message ends with that entry name.
    missingId: {
      id = R.id.menu_photo_flower_iv;
      // Each cast runs before the null check, so a view of the wrong type under an id throws
      // ClassCastException instead of producing the missing-view message.
      ImageView menuPhotoFlowerIv = (ImageView) rootView.findViewById(id);
      if (menuPhotoFlowerIv == null) {
        break missingId;
      }

      id = R.id.menu_photo_flower_ll;
      LinearLayout menuPhotoFlowerLl = (LinearLayout) rootView.findViewById(id);
      if (menuPhotoFlowerLl == null) {
        break missingId;
      }

      id = R.id.menu_photo_flower_tv;
      TextView menuPhotoFlowerTv = (TextView) rootView.findViewById(id);
      if (menuPhotoFlowerTv == null) {
        break missingId;
      }

      id = R.id.menu_photo_orgs_iv;
      ImageView menuPhotoOrgsIv = (ImageView) rootView.findViewById(id);
      if (menuPhotoOrgsIv == null) {
        break missingId;
      }

      id = R.id.menu_photo_orgs_ll;
      LinearLayout menuPhotoOrgsLl = (LinearLayout) rootView.findViewById(id);
      if (menuPhotoOrgsLl == null) {
        break missingId;
      }

      id = R.id.menu_photo_orgs_tv;
      TextView menuPhotoOrgsTv = (TextView) rootView.findViewById(id);
      if (menuPhotoOrgsTv == null) {
        break missingId;
      }

      id = R.id.menu_publish_baike;
      LinearLayout menuPublishBaike = (LinearLayout) rootView.findViewById(id);
      if (menuPublishBaike == null) {
        break missingId;
      }

      id = R.id.menu_publish_classification;
      LinearLayout menuPublishClassification = (LinearLayout) rootView.findViewById(id);
      if (menuPublishClassification == null) {
        break missingId;
      }

      id = R.id.menu_publish_classification_image;
      ImageView menuPublishClassificationImage = (ImageView) rootView.findViewById(id);
      if (menuPublishClassificationImage == null) {
        break missingId;
      }

      id = R.id.menu_publish_classification_title;
      TextView menuPublishClassificationTitle = (TextView) rootView.findViewById(id);
      if (menuPublishClassificationTitle == null) {
        break missingId;
      }

      id = R.id.menu_publish_contributions;
      LinearLayout menuPublishContributions = (LinearLayout) rootView.findViewById(id);
      if (menuPublishContributions == null) {
        break missingId;
      }

      id = R.id.menu_publish_contributions_image;
      ImageView menuPublishContributionsImage = (ImageView) rootView.findViewById(id);
      if (menuPublishContributionsImage == null) {
        break missingId;
      }

      id = R.id.menu_publish_contributions_title;
      TextView menuPublishContributionsTitle = (TextView) rootView.findViewById(id);
      if (menuPublishContributionsTitle == null) {
        break missingId;
      }

      id = R.id.menu_publish_flower_iv;
      SquareWImageView menuPublishFlowerIv = (SquareWImageView) rootView.findViewById(id);
      if (menuPublishFlowerIv == null) {
        break missingId;
      }

      id = R.id.menu_publish_flower_ll;
      LinearLayout menuPublishFlowerLl = (LinearLayout) rootView.findViewById(id);
      if (menuPublishFlowerLl == null) {
        break missingId;
      }

      id = R.id.menu_publish_flower_tv;
      TextView menuPublishFlowerTv = (TextView) rootView.findViewById(id);
      if (menuPublishFlowerTv == null) {
        break missingId;
      }

      id = R.id.menu_publish_modification_baike;
      LinearLayout menuPublishModificationBaike = (LinearLayout) rootView.findViewById(id);
      if (menuPublishModificationBaike == null) {
        break missingId;
      }

      id = R.id.menu_publish_modification_baike_image;
      ImageView menuPublishModificationBaikeImage = (ImageView) rootView.findViewById(id);
      if (menuPublishModificationBaikeImage == null) {
        break missingId;
      }

      id = R.id.menu_publish_modification_baike_title;
      TextView menuPublishModificationBaikeTitle = (TextView) rootView.findViewById(id);
      if (menuPublishModificationBaikeTitle == null) {
        break missingId;
      }

      id = R.id.menu_publish_product;
      LinearLayout menuPublishProduct = (LinearLayout) rootView.findViewById(id);
      if (menuPublishProduct == null) {
        break missingId;
      }

      id = R.id.menu_submit_question_iv;
      ImageView menuSubmitQuestionIv = (ImageView) rootView.findViewById(id);
      if (menuSubmitQuestionIv == null) {
        break missingId;
      }

      id = R.id.menu_submit_question_ll;
      LinearLayout menuSubmitQuestionLl = (LinearLayout) rootView.findViewById(id);
      if (menuSubmitQuestionLl == null) {
        break missingId;
      }

      id = R.id.menu_submit_question_tv;
      TextView menuSubmitQuestionTv = (TextView) rootView.findViewById(id);
      if (menuSubmitQuestionTv == null) {
        break missingId;
      }

      id = R.id.publish_baike_bottom_title;
      TextView publishBaikeBottomTitle = (TextView) rootView.findViewById(id);
      if (publishBaikeBottomTitle == null) {
        break missingId;
      }

      id = R.id.publish_baike_top_image;
      ImageView publishBaikeTopImage = (ImageView) rootView.findViewById(id);
      if (publishBaikeTopImage == null) {
        break missingId;
      }

      id = R.id.publish_product_bottom_title;
      TextView publishProductBottomTitle = (TextView) rootView.findViewById(id);
      if (publishProductBottomTitle == null) {
        break missingId;
      }

      id = R.id.publish_product_top_image;
      ImageView publishProductTopImage = (ImageView) rootView.findViewById(id);
      if (publishProductTopImage == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast of rootView assumes that the layout
      // root is a LinearLayout.
      return new ActivityMenuContentLayoutBinding((LinearLayout) rootView, menuPhotoFlowerIv,
          menuPhotoFlowerLl, menuPhotoFlowerTv, menuPhotoOrgsIv, menuPhotoOrgsLl, menuPhotoOrgsTv,
          menuPublishBaike, menuPublishClassification, menuPublishClassificationImage,
          menuPublishClassificationTitle, menuPublishContributions, menuPublishContributionsImage,
          menuPublishContributionsTitle, menuPublishFlowerIv, menuPublishFlowerLl,
          menuPublishFlowerTv, menuPublishModificationBaike, menuPublishModificationBaikeImage,
          menuPublishModificationBaikeTitle, menuPublishProduct, menuSubmitQuestionIv,
          menuSubmitQuestionLl, menuSubmitQuestionTv, publishBaikeBottomTitle, publishBaikeTopImage,
          publishProductBottomTitle, publishProductTopImage);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message carries a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view; a caller that wants to recover must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_menu_content_with_baike2 layout to typed fields. It requires the
 * same eighteen ids, in the same order and with the same types, as the not_baike2 binding above,
 * and differs only in which layout inflate loads. Callers get a binding through inflate, which
 * inflates the layout and then calls bind, or by calling bind on a root they already have. bind
 * fails fast with NullPointerException on the first absent id, and builds the binding only after
 * every id has been found.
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

/**
 * Immutable once built. Instances can only be made by bind, because the constructor is private.
 */
public final class ActivityMenuContentWithBaike2Binding implements ViewBinding {
  /**
   * The root bind searched, held as a LinearLayout. It is not re-checked after construction, so
   * views later removed from it stay referenced by the fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is guaranteed non-null at construction, because bind throws instead of
   * passing a null here.
   */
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

  /**
   * Held as LinearLayout. bind's cast throws ClassCastException if the layout puts a different
   * widget class under menu_publish_baike.
   */
  @NonNull
  public final LinearLayout menuPublishBaike;

  @NonNull
  public final ImageView menuPublishFlowerIv;

  @NonNull
  public final LinearLayout menuPublishFlowerLl;

  @NonNull
  public final TextView menuPublishFlowerTv;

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
   * Copies the already-checked views into final fields and does no validation of its own.
   */
  private ActivityMenuContentWithBaike2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuPhotoFlowerIv, @NonNull LinearLayout menuPhotoFlowerLl,
      @NonNull TextView menuPhotoFlowerTv, @NonNull ImageView menuPhotoOrgsIv,
      @NonNull LinearLayout menuPhotoOrgsLl, @NonNull TextView menuPhotoOrgsTv,
      @NonNull LinearLayout menuPublishBaike, @NonNull ImageView menuPublishFlowerIv,
      @NonNull LinearLayout menuPublishFlowerLl, @NonNull TextView menuPublishFlowerTv,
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
    this.menuPublishFlowerIv = menuPublishFlowerIv;
    this.menuPublishFlowerLl = menuPublishFlowerLl;
    this.menuPublishFlowerTv = menuPublishFlowerTv;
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
   * Returns the same LinearLayout instance on every call. It is the view that was inflated or
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuContentWithBaike2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment. The root
    // keeps no parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuContentWithBaike2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. With true and
    // a parent, it would return parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_menu_content_with_baike2, parent, false);
    // Attachment is done manually, after inflation, so the binding's root stays the inflated view.
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after attachment, so on a missing id the view may already sit in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup below sets id first, then finds and casts the view. The first null ends the
   * labeled block early.
   */
  @NonNull
  public static ActivityMenuContentWithBaike2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still readable at the throw
    // after the block.
    int id;
    // The return inside this block is the only way out of bind without an exception. Every other
    // path falls through to the throw.
    missingId: {
      id = R.id.menu_photo_flower_iv;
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

      // Lookups go in field order, so a missing menu_publish_baike is reported even if later ids
      // such as menu_publish_flower_iv are also absent.
      id = R.id.menu_publish_baike;
      LinearLayout menuPublishBaike = (LinearLayout) rootView.findViewById(id);
      if (menuPublishBaike == null) {
        break missingId;
      }

      id = R.id.menu_publish_flower_iv;
      ImageView menuPublishFlowerIv = (ImageView) rootView.findViewById(id);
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

      // All eighteen views are non-null at this point. The root cast to LinearLayout is the last
      // check that can fail.
      return new ActivityMenuContentWithBaike2Binding((LinearLayout) rootView, menuPhotoFlowerIv,
          menuPhotoFlowerLl, menuPhotoFlowerTv, menuPhotoOrgsIv, menuPhotoOrgsLl, menuPhotoOrgsTv,
          menuPublishBaike, menuPublishFlowerIv, menuPublishFlowerLl, menuPublishFlowerTv,
          menuPublishProduct, menuSubmitQuestionIv, menuSubmitQuestionLl, menuSubmitQuestionTv,
          publishBaikeBottomTitle, publishBaikeTopImage, publishProductBottomTitle,
          publishProductTopImage);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    // Resources.NotFoundException is thrown instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name, so the failure names exactly
    // which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the 15 required views of the activity_menu_content_no_baike resource to final fields,
 * using the same inflate-then-bind flow. Both inflate overloads end in bind, which checks each id
 * in turn and builds the instance only when all of them are present. This layout carries the
 * menu_publish_video row, with its publish_vid_top_image and publish_baike_vido_title views,
 * alongside the menu_publish_baike row. It also types menu_publish_flower_iv as a plain ImageView.
 * A missing id aborts binding with a NullPointerException that names the id.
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
 * Instances are fixed holders: each field is final and points into the single view tree that was
 * passed to bind.
 */
public final class ActivityMenuContentNoBaikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuPhotoFlowerIv;

  @NonNull
  public final LinearLayout menuPhotoFlowerLl;

  @NonNull
  public final TextView menuPhotoFlowerTv;

  @NonNull
  public final LinearLayout menuPublishBaike;

  /**
   * Typed as ImageView, so this binding accepts any ImageView subclass under
   * menu_publish_flower_iv, unlike a field declared with a narrower type.
   */
  @NonNull
  public final ImageView menuPublishFlowerIv;

  @NonNull
  public final LinearLayout menuPublishFlowerLl;

  @NonNull
  public final TextView menuPublishFlowerTv;

  @NonNull
  public final LinearLayout menuPublishVideo;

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
  public final TextView publishBaikeVidoTitle;

  @NonNull
  public final ImageView publishVidTopImage;

  /**
   * Only bind calls this, after confirming that every argument is non-null. Arguments are matched
   * by position, so reordering the parameters needs the same change in bind's return.
   */
  private ActivityMenuContentNoBaikeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuPhotoFlowerIv, @NonNull LinearLayout menuPhotoFlowerLl,
      @NonNull TextView menuPhotoFlowerTv, @NonNull LinearLayout menuPublishBaike,
      @NonNull ImageView menuPublishFlowerIv, @NonNull LinearLayout menuPublishFlowerLl,
      @NonNull TextView menuPublishFlowerTv, @NonNull LinearLayout menuPublishVideo,
      @NonNull ImageView menuSubmitQuestionIv, @NonNull LinearLayout menuSubmitQuestionLl,
      @NonNull TextView menuSubmitQuestionTv, @NonNull TextView publishBaikeBottomTitle,
      @NonNull ImageView publishBaikeTopImage, @NonNull TextView publishBaikeVidoTitle,
      @NonNull ImageView publishVidTopImage) {
    this.rootView = rootView;
    this.menuPhotoFlowerIv = menuPhotoFlowerIv;
    this.menuPhotoFlowerLl = menuPhotoFlowerLl;
    this.menuPhotoFlowerTv = menuPhotoFlowerTv;
    this.menuPublishBaike = menuPublishBaike;
    this.menuPublishFlowerIv = menuPublishFlowerIv;
    this.menuPublishFlowerLl = menuPublishFlowerLl;
    this.menuPublishFlowerTv = menuPublishFlowerTv;
    this.menuPublishVideo = menuPublishVideo;
    this.menuSubmitQuestionIv = menuSubmitQuestionIv;
    this.menuSubmitQuestionLl = menuSubmitQuestionLl;
    this.menuSubmitQuestionTv = menuSubmitQuestionTv;
    this.publishBaikeBottomTitle = publishBaikeBottomTitle;
    this.publishBaikeTopImage = publishBaikeTopImage;
    this.publishBaikeVidoTitle = publishBaikeVidoTitle;
    this.publishVidTopImage = publishVidTopImage;
  }

  /**
   * Gives back the LinearLayout that bind received, for use as the content view or as a child of a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without layout params derived from a parent.
   */
  @NonNull
  public static ActivityMenuContentNoBaikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets it provide layout params. addView is called only
   * when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static ActivityMenuContentNoBaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_content_no_baike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuContentNoBaikeBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the failure path can report which view was absent.
    int id;
    // A null lookup breaks out of this block to the throw. For instance, if menu_publish_video is
    // missing after the first seven views are found, id is R.id.menu_publish_video at the break.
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

      id = R.id.menu_publish_video;
      LinearLayout menuPublishVideo = (LinearLayout) rootView.findViewById(id);
      if (menuPublishVideo == null) {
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

      id = R.id.publish_baike_vido_title;
      TextView publishBaikeVidoTitle = (TextView) rootView.findViewById(id);
      if (publishBaikeVidoTitle == null) {
        break missingId;
      }

      id = R.id.publish_vid_top_image;
      ImageView publishVidTopImage = (ImageView) rootView.findViewById(id);
      if (publishVidTopImage == null) {
        break missingId;
      }

      // Runs only after all 15 lookups returned views; rootView must itself be a LinearLayout for
      // the cast to succeed.
      return new ActivityMenuContentNoBaikeBinding((LinearLayout) rootView, menuPhotoFlowerIv,
          menuPhotoFlowerLl, menuPhotoFlowerTv, menuPublishBaike, menuPublishFlowerIv,
          menuPublishFlowerLl, menuPublishFlowerTv, menuPublishVideo, menuSubmitQuestionIv,
          menuSubmitQuestionLl, menuSubmitQuestionTv, publishBaikeBottomTitle, publishBaikeTopImage,
          publishBaikeVidoTitle, publishVidTopImage);
    }
    // Turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

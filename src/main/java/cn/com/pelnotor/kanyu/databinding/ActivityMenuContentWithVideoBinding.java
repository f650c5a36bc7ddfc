/*
 * Exposes the views of the activity_menu_content_with_video layout as final typed fields on a
 * LinearLayout root. Thirteen of its ids match those of the other menu bindings. Its last two
 * lookups use publish_video_bottom_title and publish_video_top_image, so bind rejects any root
 * that lacks them, even if the other thirteen are present. inflate produces the root and calls
 * bind. bind checks ids in declaration order and calls the private constructor only when none is
 * null, otherwise it throws with the first missing id.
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
 * The ViewBinding interface lets shared helpers take the root through getRoot without depending on
 * this class.
 */
public final class ActivityMenuContentWithVideoBinding implements ViewBinding {
  /**
   * Private so the root is only reachable through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are filled only by bind after a non-null lookup, so callers may use them without null
   * checks.
   */
  @NonNull
  public final ImageView menuPhotoFlowerIv;

  @NonNull
  public final LinearLayout menuPhotoFlowerLl;

  @NonNull
  public final TextView menuPhotoFlowerTv;

  @NonNull
  public final LinearLayout menuPublishBaike;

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

  /**
   * These last two fields are where this binding departs from the baike video bindings; their ids
   * are looked up last in bind.
   */
  @NonNull
  public final TextView publishVideoBottomTitle;

  @NonNull
  public final ImageView publishVideoTopImage;

  /**
   * Private constructor: instances come only from bind, so all fifteen views belong to the given
   * root.
   */
  private ActivityMenuContentWithVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuPhotoFlowerIv, @NonNull LinearLayout menuPhotoFlowerLl,
      @NonNull TextView menuPhotoFlowerTv, @NonNull LinearLayout menuPublishBaike,
      @NonNull ImageView menuPublishFlowerIv, @NonNull LinearLayout menuPublishFlowerLl,
      @NonNull TextView menuPublishFlowerTv, @NonNull LinearLayout menuPublishVideo,
      @NonNull ImageView menuSubmitQuestionIv, @NonNull LinearLayout menuSubmitQuestionLl,
      @NonNull TextView menuSubmitQuestionTv, @NonNull TextView publishBaikeBottomTitle,
      @NonNull ImageView publishBaikeTopImage, @NonNull TextView publishVideoBottomTitle,
      @NonNull ImageView publishVideoTopImage) {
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
    this.publishVideoBottomTitle = publishVideoBottomTitle;
    this.publishVideoTopImage = publishVideoTopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; without a container the root's layout parameters are not resolved
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityMenuContentWithVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuContentWithVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent; passing
    // the parent still lets LayoutParams be generated for it.
    View root = inflater.inflate(R.layout.activity_menu_content_with_video, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView, so attaching
    // requires a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view containing the ids can be bound, since findViewById searches the view itself and its
   * descendants.
   */
  @NonNull
  public static ActivityMenuContentWithVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Example: if publish_video_bottom_title is absent, thirteen lookups succeed, id becomes that
    // id, the lookup returns null, and the break leaves it for the error path.
    missingId: {
      id = R.id.menu_photo_flower_iv;
      ImageView menuPhotoFlowerIv = rootView.findViewById(id);
      if (menuPhotoFlowerIv == null) {
        break missingId;
      }

      id = R.id.menu_photo_flower_ll;
      LinearLayout menuPhotoFlowerLl = rootView.findViewById(id);
      if (menuPhotoFlowerLl == null) {
        break missingId;
      }

      id = R.id.menu_photo_flower_tv;
      TextView menuPhotoFlowerTv = rootView.findViewById(id);
      if (menuPhotoFlowerTv == null) {
        break missingId;
      }

      id = R.id.menu_publish_baike;
      LinearLayout menuPublishBaike = rootView.findViewById(id);
      if (menuPublishBaike == null) {
        break missingId;
      }

      id = R.id.menu_publish_flower_iv;
      ImageView menuPublishFlowerIv = rootView.findViewById(id);
      if (menuPublishFlowerIv == null) {
        break missingId;
      }

      id = R.id.menu_publish_flower_ll;
      LinearLayout menuPublishFlowerLl = rootView.findViewById(id);
      if (menuPublishFlowerLl == null) {
        break missingId;
      }

      id = R.id.menu_publish_flower_tv;
      TextView menuPublishFlowerTv = rootView.findViewById(id);
      if (menuPublishFlowerTv == null) {
        break missingId;
      }

      id = R.id.menu_publish_video;
      LinearLayout menuPublishVideo = rootView.findViewById(id);
      if (menuPublishVideo == null) {
        break missingId;
      }

      id = R.id.menu_submit_question_iv;
      ImageView menuSubmitQuestionIv = rootView.findViewById(id);
      if (menuSubmitQuestionIv == null) {
        break missingId;
      }

      id = R.id.menu_submit_question_ll;
      LinearLayout menuSubmitQuestionLl = rootView.findViewById(id);
      if (menuSubmitQuestionLl == null) {
        break missingId;
      }

      id = R.id.menu_submit_question_tv;
      TextView menuSubmitQuestionTv = rootView.findViewById(id);
      if (menuSubmitQuestionTv == null) {
        break missingId;
      }

      id = R.id.publish_baike_bottom_title;
      TextView publishBaikeBottomTitle = rootView.findViewById(id);
      if (publishBaikeBottomTitle == null) {
        break missingId;
      }

      id = R.id.publish_baike_top_image;
      ImageView publishBaikeTopImage = rootView.findViewById(id);
      if (publishBaikeTopImage == null) {
        break missingId;
      }

      id = R.id.publish_video_bottom_title;
      TextView publishVideoBottomTitle = rootView.findViewById(id);
      if (publishVideoBottomTitle == null) {
        break missingId;
      }

      id = R.id.publish_video_top_image;
      ImageView publishVideoTopImage = rootView.findViewById(id);
      if (publishVideoTopImage == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found. The cast throws ClassCastException when
      // the root is not a LinearLayout.
      return new ActivityMenuContentWithVideoBinding((LinearLayout) rootView, menuPhotoFlowerIv,
          menuPhotoFlowerLl, menuPhotoFlowerTv, menuPublishBaike, menuPublishFlowerIv,
          menuPublishFlowerLl, menuPublishFlowerTv, menuPublishVideo, menuSubmitQuestionIv,
          menuSubmitQuestionLl, menuSubmitQuestionTv, publishBaikeBottomTitle, publishBaikeTopImage,
          publishVideoBottomTitle, publishVideoTopImage);
    }
    // getResourceName maps the numeric id to its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, keeping bind and both inflate methods true to
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

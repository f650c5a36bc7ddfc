/*
 * Binds the 12 required views of the activity_menu_content_no_video resource to final fields. Both
 * inflate overloads funnel into bind, which looks up each id in order and constructs the binding
 * only once all of them are found. Unlike the other two layouts bound in this package, it has no
 * menu_publish_baike row, while it still carries menu_publish_video with publish_video_top_image
 * and publish_video_bottom_title. Any missing id ends binding with a NullPointerException naming
 * it, so no partial instance is returned.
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
 * Holds final references into a single view tree; after that tree is replaced, a new call to bind
 * is needed.
 */
public final class ActivityMenuContentNoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuPhotoFlowerIv;

  @NonNull
  public final LinearLayout menuPhotoFlowerLl;

  @NonNull
  public final TextView menuPhotoFlowerTv;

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
  public final TextView publishVideoBottomTitle;

  @NonNull
  public final ImageView publishVideoTopImage;

  /**
   * Reachable only from bind. The positional parameter order must stay in step with the call in
   * bind's return.
   */
  private ActivityMenuContentNoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuPhotoFlowerIv, @NonNull LinearLayout menuPhotoFlowerLl,
      @NonNull TextView menuPhotoFlowerTv, @NonNull ImageView menuPublishFlowerIv,
      @NonNull LinearLayout menuPublishFlowerLl, @NonNull TextView menuPublishFlowerTv,
      @NonNull LinearLayout menuPublishVideo, @NonNull ImageView menuSubmitQuestionIv,
      @NonNull LinearLayout menuSubmitQuestionLl, @NonNull TextView menuSubmitQuestionTv,
      @NonNull TextView publishVideoBottomTitle, @NonNull ImageView publishVideoTopImage) {
    this.rootView = rootView;
    this.menuPhotoFlowerIv = menuPhotoFlowerIv;
    this.menuPhotoFlowerLl = menuPhotoFlowerLl;
    this.menuPhotoFlowerTv = menuPhotoFlowerTv;
    this.menuPublishFlowerIv = menuPublishFlowerIv;
    this.menuPublishFlowerLl = menuPublishFlowerLl;
    this.menuPublishFlowerTv = menuPublishFlowerTv;
    this.menuPublishVideo = menuPublishVideo;
    this.menuSubmitQuestionIv = menuSubmitQuestionIv;
    this.menuSubmitQuestionLl = menuSubmitQuestionLl;
    this.menuSubmitQuestionTv = menuSubmitQuestionTv;
    this.publishVideoBottomTitle = publishVideoBottomTitle;
    this.publishVideoTopImage = publishVideoTopImage;
  }

  /**
   * Returns the LinearLayout root that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ActivityMenuContentNoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if present, only supplies layout params to the inflater. Views are added to it only
   * when attachToParent is true, which makes a non-null parent a requirement in that case.
   */
  @NonNull
  public static ActivityMenuContentNoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_content_no_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuContentNoVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each null from findViewById breaks here to the throw with id still set. For example, a
    // layout lacking publish_video_top_image passes the first eleven checks, fails on the twelfth
    // and reports that name.
    missingId: {
      id = R.id.menu_photo_flower_iv;
      // The cast runs before the null check, so a view of the wrong type under this id fails with
      // ClassCastException rather than with the missing-view message.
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

      id = R.id.publish_video_bottom_title;
      TextView publishVideoBottomTitle = (TextView) rootView.findViewById(id);
      if (publishVideoBottomTitle == null) {
        break missingId;
      }

      id = R.id.publish_video_top_image;
      ImageView publishVideoTopImage = (ImageView) rootView.findViewById(id);
      if (publishVideoTopImage == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeeded; the root cast requires a LinearLayout at the
      // top of the layout.
      return new ActivityMenuContentNoVideoBinding((LinearLayout) rootView, menuPhotoFlowerIv,
          menuPhotoFlowerLl, menuPhotoFlowerTv, menuPublishFlowerIv, menuPublishFlowerLl,
          menuPublishFlowerTv, menuPublishVideo, menuSubmitQuestionIv, menuSubmitQuestionLl,
          menuSubmitQuestionTv, publishVideoBottomTitle, publishVideoTopImage);
    }
    // Resolves the integer id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

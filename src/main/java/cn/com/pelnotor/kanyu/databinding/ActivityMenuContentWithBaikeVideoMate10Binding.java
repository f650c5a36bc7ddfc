/*
 * Binds the activity_menu_content_with_baike_video_mate10 layout to final typed fields. It looks
 * up the same fifteen ids, with the same field names and view types, as
 * ActivityMenuContentWithBaikeVideoBinding; only the inflated layout resource differs. inflate
 * creates the root and hands it to bind. bind resolves each id under that root and calls the
 * private constructor once all are found. A missing id ends in an exception, never a binding with
 * null fields.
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
 * As a ViewBinding, getRoot is the way callers reach the top-level view, for example to pass it to
 * setContentView.
 */
public final class ActivityMenuContentWithBaikeVideoMate10Binding implements ViewBinding {
  /**
   * The private root pairs with getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned only from a successful lookup in bind, so none of them is null
   * on a constructed instance.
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

  @NonNull
  public final TextView publishBaikeVidoTitle;

  @NonNull
  public final ImageView publishVidTopImage;

  /**
   * Only bind calls this constructor, which guarantees that all sixteen references come from one
   * view tree.
   */
  private ActivityMenuContentWithBaikeVideoMate10Binding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root's layout attributes then have no container to resolve
   * against until it is attached.
   */
  @NonNull
  public static ActivityMenuContentWithBaikeVideoMate10Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuContentWithBaikeVideoMate10Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attachToRoot is false, so inflate
    // returns the layout root itself and not the parent, and bind below needs that root.
    View root = inflater.inflate(R.layout.activity_menu_content_with_baike_video_mate10, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent set throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view containing the required ids, since findViewById checks the view and all its
   * descendants.
   */
  @NonNull
  public static ActivityMenuContentWithBaikeVideoMate10Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Example: if only publish_vid_top_image is missing, the first fourteen lookups pass, id ends
    // on publish_vid_top_image, and the break sends that value to the error path.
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

      id = R.id.publish_baike_vido_title;
      TextView publishBaikeVidoTitle = rootView.findViewById(id);
      if (publishBaikeVidoTitle == null) {
        break missingId;
      }

      id = R.id.publish_vid_top_image;
      ImageView publishVidTopImage = rootView.findViewById(id);
      if (publishVidTopImage == null) {
        break missingId;
      }

      // Runs only when every lookup found a view. Casting the root to LinearLayout throws
      // ClassCastException if the bound root is a different container.
      return new ActivityMenuContentWithBaikeVideoMate10Binding((LinearLayout) rootView,
          menuPhotoFlowerIv, menuPhotoFlowerLl, menuPhotoFlowerTv, menuPublishBaike,
          menuPublishFlowerIv, menuPublishFlowerLl, menuPublishFlowerTv, menuPublishVideo,
          menuSubmitQuestionIv, menuSubmitQuestionLl, menuSubmitQuestionTv, publishBaikeBottomTitle,
          publishBaikeTopImage, publishBaikeVidoTitle, publishVidTopImage);
    }
    // getResourceName converts the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's @NonNull contract for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

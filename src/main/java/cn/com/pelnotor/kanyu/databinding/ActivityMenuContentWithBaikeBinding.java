/*
 * Binds the fifteen views of the activity_menu_content_with_baike layout to typed fields. Callers
 * go through inflate, which inflates the layout and then calls bind, or call bind on a root they
 * already hold. bind looks up each id in field order and casts it, and it throws
 * NullPointerException naming the first id not found. The private constructor only ever receives
 * views bind has already found.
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
 * Final and built only through bind. Every field is final and set once in the constructor.
 */
public final class ActivityMenuContentWithBaikeBinding implements ViewBinding {
  /**
   * The searched root, returned by getRoot. bind casts it to LinearLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any constructed binding, because bind throws before construction when a lookup
   * returns null.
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

  /**
   * Looked up under menu_publish_video and cast to LinearLayout. Another widget class under that
   * id makes bind throw ClassCastException.
   */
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
   * Field and id names keep their spelling, publishBaikeVidoTitle and publish_baike_vido_title, so
   * code that uses the field must match it exactly.
   */
  @NonNull
  public final TextView publishBaikeVidoTitle;

  @NonNull
  public final ImageView publishVidTopImage;

  /**
   * Assigns fifteen child views plus the root. It performs no checks, so it relies on bind for
   * non-null arguments.
   */
  private ActivityMenuContentWithBaikeBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityMenuContentWithBaikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuContentWithBaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so root is the layout's own root and bind searches the
    // right view. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_menu_content_with_baike, parent, false);
    // Manual attachment keeps root pointing at the inflated view. A true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that contains these fifteen ids. Lookups stop at the first one missing, and
   * the root must be a LinearLayout.
   */
  @NonNull
  public static ActivityMenuContentWithBaikeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the labeled block can report the one that
    // failed.
    int id;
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

      // Example: if menu_publish_video is absent, the seven lookups before it succeed, id equals
      // menu_publish_video, and the exception names that id rather than a later one.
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

      // Only reached when all fifteen lookups succeed. The root cast to LinearLayout here is the
      // final point that can throw.
      return new ActivityMenuContentWithBaikeBinding((LinearLayout) rootView, menuPhotoFlowerIv,
          menuPhotoFlowerLl, menuPhotoFlowerTv, menuPublishBaike, menuPublishFlowerIv,
          menuPublishFlowerLl, menuPublishFlowerTv, menuPublishVideo, menuSubmitQuestionIv,
          menuSubmitQuestionLl, menuSubmitQuestionTv, publishBaikeBottomTitle, publishBaikeTopImage,
          publishBaikeVidoTitle, publishVidTopImage);
    }
    // getResourceName maps the int id to its package:type/entry string. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

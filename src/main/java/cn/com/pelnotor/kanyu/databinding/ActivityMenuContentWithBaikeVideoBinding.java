/*
 * Gives typed access to the views of the activity_menu_content_with_baike_video layout, so callers
 * don't repeat view lookups. Callers either inflate the layout through inflate, which hands the
 * new root to bind, or pass an already inflated root to bind directly. bind resolves fifteen child
 * ids under a LinearLayout root and only then calls the private constructor. Every field is final
 * and set once, so a binding stays tied to the tree it was built from. A failed lookup throws an
 * exception naming the missing id, so no partly filled binding is ever returned.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout was bound.
 */
public final class ActivityMenuContentWithBaikeVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields follow the order in which bind looks up their ids; each is non-null because
   * bind refuses to construct the binding when any lookup returns null.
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
   * Private, so bind is the only way to get an instance, and every argument has been found under
   * the same root.
   */
  private ActivityMenuContentWithBaikeVideoBinding(@NonNull LinearLayout rootView,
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
   * With no parent, the inflater has no container to build LayoutParams from, so the root
   * element's layout attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityMenuContentWithBaikeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuContentWithBaikeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent is passed only so
    // matching LayoutParams can be built. Attaching is done separately below, so root is the
    // inflated layout itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_menu_content_with_baike_video, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // that attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, because findViewById searches the
   * given view and its descendants.
   */
  @NonNull
  public static ActivityMenuContentWithBaikeVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Example: if menu_photo_flower_ll is absent, the first lookup succeeds, id is reassigned to
    // menu_photo_flower_ll, that lookup returns null, and the break leaves that id for the message
    // below.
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

      // Reached only after all fifteen lookups succeed. The cast assumes a LinearLayout root; a
      // root of another class that still holds every id throws ClassCastException here.
      return new ActivityMenuContentWithBaikeVideoBinding((LinearLayout) rootView, menuPhotoFlowerIv,
          menuPhotoFlowerLl, menuPhotoFlowerTv, menuPublishBaike, menuPublishFlowerIv,
          menuPublishFlowerLl, menuPublishFlowerTv, menuPublishVideo, menuSubmitQuestionIv,
          menuSubmitQuestionLl, menuSubmitQuestionTv, publishBaikeBottomTitle, publishBaikeTopImage,
          publishBaikeVidoTitle, publishVidTopImage);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

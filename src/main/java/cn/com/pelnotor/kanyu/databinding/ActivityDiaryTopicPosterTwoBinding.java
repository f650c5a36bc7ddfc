/*
 * Binds the second topic-poster layout, a RelativeLayout root with a title bar, a publish image, a
 * FrameLayout container, a topic image and a plain View. The title bar holds two back images, two
 * share images, a title text and its LinearLayout. bind looks up all ten ids in a fixed order and
 * stops at the first absent one, throwing with that id's name. Only when every lookup succeeds
 * does it build the object, so all ten fields and the root are final and non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityDiaryTopicPosterTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backImageTwo;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView shareImageTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView fabPublishTopicTwo;

  @NonNull
  public final FrameLayout flTopicContainerTwo;

  @NonNull
  public final ImageView ivTopicTwo;

  /**
   * Typed as plain View, so any widget with id top_diay_view satisfies the lookup without a cast
   * failing.
   */
  @NonNull
  public final View topDiaryView;

  private ActivityDiaryTopicPosterTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView backImageTwo,
      @NonNull ImageView shareImage, @NonNull ImageView shareImageTwo, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull ImageView fabPublishTopicTwo,
      @NonNull FrameLayout flTopicContainerTwo, @NonNull ImageView ivTopicTwo,
      @NonNull View topDiaryView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.backImageTwo = backImageTwo;
    this.shareImage = shareImage;
    this.shareImageTwo = shareImageTwo;
    this.title = title;
    this.titleLayout = titleLayout;
    this.fabPublishTopicTwo = fabPublishTopicTwo;
    this.flTopicContainerTwo = flTopicContainerTwo;
    this.ivTopicTwo = ivTopicTwo;
    this.topDiaryView = topDiaryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryTopicPosterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryTopicPosterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diary_topic_poster_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryTopicPosterTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, whichever break fires, it names the view just
    // searched for. Each of the ten lookups walks the root's subtree separately.
    missingId: {
      id = R.id.activity_diary_topic_poster_two_back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.activity_diary_topic_poster_two_back_image_two;
      ImageView backImageTwo = rootView.findViewById(id);
      if (backImageTwo == null) {
        break missingId;
      }

      id = R.id.activity_diary_topic_poster_two_share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.activity_diary_topic_poster_two_share_image_two;
      ImageView shareImageTwo = rootView.findViewById(id);
      if (shareImageTwo == null) {
        break missingId;
      }

      id = R.id.activity_diary_topic_poster_two_title;
      // title must resolve to a TextView or a subclass; a mismatched widget type throws
      // ClassCastException at this assignment rather than the missing-view error.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.activity_diary_topic_poster_two_title_ly;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.fab_publish_topic_two;
      ImageView fabPublishTopicTwo = rootView.findViewById(id);
      if (fabPublishTopicTwo == null) {
        break missingId;
      }

      id = R.id.fl_topic_container_two;
      FrameLayout flTopicContainerTwo = rootView.findViewById(id);
      if (flTopicContainerTwo == null) {
        break missingId;
      }

      id = R.id.iv_topic_two;
      ImageView ivTopicTwo = rootView.findViewById(id);
      if (ivTopicTwo == null) {
        break missingId;
      }

      id = R.id.top_diay_view;
      View topDiaryView = rootView.findViewById(id);
      if (topDiaryView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments share a
      // type, such as backImage and backImageTwo, so swapping them would compile but bind the
      // wrong views.
      return new ActivityDiaryTopicPosterTwoBinding((RelativeLayout) rootView, backImage,
          backImageTwo, shareImage, shareImageTwo, title, titleLayout, fabPublishTopicTwo,
          flTopicContainerTwo, ivTopicTwo, topDiaryView);
    }
    // Example: if the first six views exist but fab_publish_topic_two does not, id holds
    // R.id.fab_publish_topic_two. The last three ids are never searched, and the exception text
    // ends with that id's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the topic-poster layout, a RelativeLayout root with a text input, two ImageViews and a
 * FrameLayout container. bind looks up et_fake, fab_publish_topic, fl_topic_container and iv_topic
 * in that order. It builds the object only when all four are found; the first absent one stops the
 * search and is named in a NullPointerException.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityDiaryTopicPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFake;

  @NonNull
  public final ImageView fabPublishTopic;

  @NonNull
  public final FrameLayout flTopicContainer;

  @NonNull
  public final ImageView ivTopic;

  private ActivityDiaryTopicPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etFake, @NonNull ImageView fabPublishTopic,
      @NonNull FrameLayout flTopicContainer, @NonNull ImageView ivTopic) {
    this.rootView = rootView;
    this.etFake = etFake;
    this.fabPublishTopic = fabPublishTopic;
    this.flTopicContainer = flTopicContainer;
    this.ivTopic = ivTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryTopicPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryTopicPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps layout params from parent and
    // lets bind see the inflated root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diary_topic_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryTopicPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_fake;
      EditText etFake = rootView.findViewById(id);
      if (etFake == null) {
        break missingId;
      }

      id = R.id.fab_publish_topic;
      // Declared as ImageView, so the view with id fab_publish_topic must be an ImageView or a
      // subclass, otherwise this assignment throws ClassCastException.
      ImageView fabPublishTopic = rootView.findViewById(id);
      if (fabPublishTopic == null) {
        break missingId;
      }

      id = R.id.fl_topic_container;
      FrameLayout flTopicContainer = rootView.findViewById(id);
      if (flTopicContainer == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      // The fields are final and set once here, so the binding never searches the hierarchy again
      // after construction.
      return new ActivityDiaryTopicPosterBinding((RelativeLayout) rootView, etFake, fabPublishTopic,
          flTopicContainer, ivTopic);
    }
    // Example: with et_fake and fab_publish_topic present but fl_topic_container absent, the third
    // break leaves id at R.id.fl_topic_container, and iv_topic is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

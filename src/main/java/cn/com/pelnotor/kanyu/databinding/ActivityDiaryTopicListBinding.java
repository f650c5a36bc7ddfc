/*
 * Binds the topic-list layout, a RelativeLayout root with an EditText and a FrameLayout container.
 * The two inflate overloads end in bind, which looks up et_fake and then fl_topic_container. It
 * builds the object only when both exist, so every instance holds non-null views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityDiaryTopicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFake;

  @NonNull
  public final FrameLayout flTopicContainer;

  private ActivityDiaryTopicListBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFake,
      @NonNull FrameLayout flTopicContainer) {
    this.rootView = rootView;
    this.etFake = etFake;
    this.flTopicContainer = flTopicContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryTopicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first absent view; id keeps that view's id for the
    // error text after the block.
    missingId: {
      id = R.id.et_fake;
      // findViewById searches the root and all its descendants, so each id may sit at any depth in
      // the inflated tree.
      EditText etFake = rootView.findViewById(id);
      if (etFake == null) {
        break missingId;
      }

      id = R.id.fl_topic_container;
      FrameLayout flTopicContainer = rootView.findViewById(id);
      if (flTopicContainer == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; any other root type throws ClassCastException.
      return new ActivityDiaryTopicListBinding((RelativeLayout) rootView, etFake, flTopicContainer);
    }
    // Example: with et_fake present and fl_topic_container absent, id is R.id.fl_topic_container
    // and the thrown message ends with its package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

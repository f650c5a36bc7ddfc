/*
 * Binds the fragment_diary_topic layout: inflate builds the tree and hands its root to bind, which
 * finds the one required HFRecyclerView, rv_topic, and returns it with the root FrameLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import ptr.ptrview.HFRecyclerView;

public final class FragmentDiaryTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HFRecyclerView rvTopic;

  private FragmentDiaryTopicBinding(@NonNull FrameLayout rootView,
      @NonNull HFRecyclerView rvTopic) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diary_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_topic;
      HFRecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      // Reached only when rv_topic was found; the cast requires a FrameLayout root.
      return new FragmentDiaryTopicBinding((FrameLayout) rootView, rvTopic);
    }
    // The message names rv_topic, the only id this bind can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the activity_video_select layout: a LinearLayout root with a LoadStateView and a
 * RecyclerView that must both be present. inflate creates the tree and passes its root to bind,
 * which finds the two views in order. bind returns a binding only when both exist; otherwise it
 * throws a NullPointerException naming the first ID that failed.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.LoadStateView;

public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadStateView loadtateviewVideo;

  @NonNull
  public final RecyclerView videoRecycle;

  private ActivityVideoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LoadStateView loadtateviewVideo, @NonNull RecyclerView videoRecycle) {
    this.rootView = rootView;
    this.loadtateviewVideo = loadtateviewVideo;
    this.videoRecycle = videoRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, which is the
    // view bind must inspect.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names loadtateview_video and
      // video_recycle is never looked up.
      id = R.id.loadtateview_video;
      LoadStateView loadtateviewVideo = rootView.findViewById(id);
      if (loadtateviewVideo == null) {
        break missingId;
      }

      id = R.id.video_recycle;
      RecyclerView videoRecycle = rootView.findViewById(id);
      if (videoRecycle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root throws ClassCastException here after
      // both lookups succeed.
      return new ActivityVideoSelectBinding((LinearLayout) rootView, loadtateviewVideo,
          videoRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

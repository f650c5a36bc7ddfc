/*
 * Holds five required views of the activity_video_edit layout under a RelativeLayout root: a
 * VideoView, a RecyclerView, an ImageView and two containers. bind finds each one by ID and only
 * then builds the binding, so a returned instance has every field set. A missing ID stops binding
 * with a NullPointerException that names it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView positionIcon;

  /**
   * Found under the ID id_rv_id; several field names differ from their layout IDs, so search the
   * layout by the IDs used in bind, not by these names.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView positionIcon,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout seekBarLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.positionIcon = positionIcon;
    this.recyclerView = recyclerView;
    this.seekBarLayout = seekBarLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root for bind; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow the ID names rather than the field order, so if both id_rv_id and
      // uVideoView are absent the error names id_rv_id, the first one tried.
      id = R.id.id_rv_id;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout seekBarLayout = rootView.findViewById(id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = rootView.findViewById(id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.uVideoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order above; the root must be a
      // RelativeLayout for the cast to succeed.
      return new ActivityVideoEditBinding((RelativeLayout) rootView, bottomLayout, positionIcon,
          recyclerView, seekBarLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

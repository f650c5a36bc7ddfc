/*
 * Holds the views of the activity_video_play layout, whose root is a FrameLayout. The container
 * field is that root itself, not a child, so it needs no lookup. The other five views are found by
 * ID in bind. A binding is returned only when all five exist; otherwise a NullPointerException
 * names the first missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StateNPSImageView titleDetailMenu;

  @NonNull
  public final StateNPSImageView titleLeftIv;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView vvv;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull StateNPSImageView titleDetailMenu, @NonNull StateNPSImageView titleLeftIv,
      @NonNull LinearLayout titleBarContainer, @NonNull RecyclerView videoRecyclerView,
      @NonNull TextView vvv) {
    this.rootView = rootView;
    this.container = container;
    this.titleDetailMenu = titleDetailMenu;
    this.titleLeftIv = titleLeftIv;
    this.titleBarContainer = titleBarContainer;
    this.videoRecyclerView = videoRecyclerView;
    this.vvv = vvv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root that bind expects, with
    // layout params taken from the parent when one is given.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // before any missing ID is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title_bar_container;
      LinearLayout titleBarContainer = rootView.findViewById(id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.title_detailMenu;
      // Both title icons are assigned as StateNPSImageView, so the views under these IDs must be
      // of that type or a subclass.
      StateNPSImageView titleDetailMenu = rootView.findViewById(id);
      if (titleDetailMenu == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      StateNPSImageView titleLeftIv = rootView.findViewById(id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.vvv;
      TextView vvv = rootView.findViewById(id);
      if (vvv == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object for both the root and the container
      // field.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, container, titleDetailMenu,
          titleLeftIv, titleBarContainer, videoRecyclerView, vvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

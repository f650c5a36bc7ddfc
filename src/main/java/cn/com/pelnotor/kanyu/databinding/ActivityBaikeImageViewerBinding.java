/*
 * Gives typed access to the child views of the activity_baike_image_viewer layout. Both inflate
 * overloads load the layout and then call bind. bind looks up each required child by id and throws
 * on the first one that is absent, naming that id's resource name. When every view is found, bind
 * builds one immutable binding that holds the views plus a nested LayoutTitleBinding for the title
 * bar.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

/**
 * <p>Describes the XML layout {@code activity_baike_image_viewer.xml}</p>
 * @see ActivityBaikeImageViewerBinding#inflate(android.view.LayoutInflater) inflate
 * @see ActivityBaikeImageViewerBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) inflate
 * @see ActivityBaikeImageViewerBinding#bind(View) bind */
public final class ActivityBaikeImageViewerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  /** {@code #baike_image_iv} */
  @NonNull
  public final AppCompatImageView baikeImage;

  @NonNull
  public final TextView address;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * Not a view but a nested binding, built by LayoutTitleBinding.bind from the view with id
   * rl_pan_top, so that view's own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ActivityBaikeImageViewerBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView baikeImage, @NonNull TextView address,
      @NonNull CircleImageView avatar, @NonNull FrameLayout container, @NonNull TextView time,
      @NonNull TextView username, @NonNull LinearLayout bottomPanel,
      @NonNull LayoutTitleBinding titleBar) {
    this.root = root;
    this.baikeImage = baikeImage;
    this.address = address;
    this.avatar = avatar;
    this.container = container;
    this.time = time;
    this.username = username;
    this.bottomPanel = bottomPanel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBaikeImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; parent is passed only for layout params. With
    // attachToParent true, addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baike_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaikeImageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found. For example, if the first two views exist but baike_image_viewer_avatar does not, the
    // block breaks there and the message names that id.
    missingId: {
      id = R.id.baike_image_iv;
      AppCompatImageView baikeImage = rootView.findViewById(id);
      if (baikeImage == null) {
        break missingId;
      }

      id = R.id.baike_image_viewer_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.baike_image_viewer_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.baike_image_viewer_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.baike_image_viewer_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.baike_image_viewer_username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.ll_pan_bottom;
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.rl_pan_top;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      return new ActivityBaikeImageViewerBinding((RelativeLayout) rootView, baikeImage, address,
          avatar, container, time, username, bottomPanel, binding_titleBar);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_ali_vc_media_player layout: a RelativeLayout root holding a back image, a
 * progress bar and a VideoView. Either inflate overload leads to bind, which looks the three
 * children up in a fixed order. It constructs the binding only when all three are present, so the
 * public fields are never null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityAliVcMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aliBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  private ActivityAliVcMediaPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aliBack, @NonNull ProgressBar progressBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.aliBack = aliBack;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliVcMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliVcMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ali_vc_media_player, parent, false);
    // parent must be non-null here. It was passed to inflate only for layout params, so attaching
    // happens in this separate step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliVcMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run back image, progress bar, then video view, and id always holds the one being
    // searched. On a break the message names the first absent view, for example progressBar if
    // both it and videoView are missing.
    missingId: {
      id = R.id.ali_back;
      ImageView aliBack = (ImageView) rootView.findViewById(id);
      if (aliBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityAliVcMediaPlayerBinding((RelativeLayout) rootView, aliBack, progressBar,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

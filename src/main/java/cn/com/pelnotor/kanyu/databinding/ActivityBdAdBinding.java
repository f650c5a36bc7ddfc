/*
 * Gives typed access to the views of the activity_bd_ad layout. inflate loads the layout and calls
 * bind. bind uses the root itself as the container field, then looks up five children in a fixed
 * order. It throws a NullPointerException naming the first missing id, or returns one immutable
 * binding when all are present.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.ADNameView;

/**
 * <p>Describes the XML layout {@code activity_bd_ad.xml}</p>
 * @see ActivityBdAdBinding#inflate(android.view.LayoutInflater) inflate
 * @see ActivityBdAdBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) inflate
 * @see ActivityBdAdBinding#bind(View) bind */
public final class ActivityBdAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView sourceMark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Found by id rl_ad, separately from the root container.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ADNameView name;

  @NonNull
  public final TextView time;

  private ActivityBdAdBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull TextView sourceMark, @NonNull ImageView image, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout adContainer, @NonNull ADNameView name, @NonNull TextView time) {
    this.root = root;
    this.container = container;
    this.sourceMark = sourceMark;
    this.image = image;
    this.bottomBar = bottomBar;
    this.adContainer = adContainer;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBdAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBdAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bd_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBdAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast needs no null check, so it has no break. A root that is not a RelativeLayout
      // throws ClassCastException here, before any id is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ad_source_mark;
      TextView sourceMark = rootView.findViewById(id);
      if (sourceMark == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The result is typed as ADNameView, so a view of another class at tv_name throws
      // ClassCastException here rather than breaking.
      id = R.id.tv_name;
      ADNameView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ActivityBdAdBinding((RelativeLayout) rootView, container, sourceMark, image,
          bottomBar, adContainer, name, time);
    }
    // Reached only after a break; the failed id is resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

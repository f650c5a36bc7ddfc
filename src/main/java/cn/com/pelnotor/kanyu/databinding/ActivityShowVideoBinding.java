/*
 * Holds the inflated activity_show_video tree together with typed references to four of its child
 * views, so callers need no further lookups. Both inflate overloads build the tree from the layout
 * resource and then hand it to bind. Callers with a tree inflated elsewhere can call bind
 * directly. bind either finds every view or throws, so a returned instance never has a null field.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.pelnotor.kanyu.R;

public final class ActivityShowVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 photoPager;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private ActivityShowVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TextView titleText,
      @NonNull ViewPager2 photoPager, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.photoPager = photoPager;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container layout params and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater uses parent only to build layout params; attaching is done
    // by hand below. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backButton = (AppCompatImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.photo_view_pager;
      ViewPager2 photoPager = (ViewPager2) rootView.findViewById(id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityShowVideoBinding((RelativeLayout) rootView, backButton, titleText,
          photoPager, titleLayout);
    }
    // This is reached only after a break. At that point id holds the first lookup that failed, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the identify screen's layout to five typed views: a back image, a TitleSlidLineView, two
 * text views and a view pager. inflate creates the view tree and delegates to bind. bind looks up
 * each view by id in a fixed order and builds the instance only when every lookup succeeds, so the
 * public fields are never null on a returned object. The first missing id ends binding with a
 * NullPointerException carrying its resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.TitleSlidLineView;

public final class ActivityMyIdentifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView backImageView;

  /**
   * The layout must declare TitleSlidLineView or a subclass under title_slid_view, otherwise the
   * generic findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleSlidLineView titleSlidLineView;

  @NonNull
  public final TextView identifyTextView;

  @NonNull
  public final TextView publishTextView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyIdentifyBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView backImageView, @NonNull TitleSlidLineView titleSlidLineView,
      @NonNull TextView identifyTextView, @NonNull TextView publishTextView,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.backImageView = backImageView;
    this.titleSlidLineView = titleSlidLineView;
    this.identifyTextView = identifyTextView;
    this.publishTextView = publishTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params taken from a parent; placing it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_identify, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIdentifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order back, title, identify, publish, pager, and a break at any step
    // leaves id on that view's resource.
    missingId: {
      id = R.id.iv_back;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.title_slid_view;
      TitleSlidLineView titleSlidLineView = rootView.findViewById(id);
      if (titleSlidLineView == null) {
        break missingId;
      }

      id = R.id.tv_mine_identify;
      TextView identifyTextView = rootView.findViewById(id);
      if (identifyTextView == null) {
        break missingId;
      }

      id = R.id.tv_mine_publish;
      TextView publishTextView = rootView.findViewById(id);
      if (publishTextView == null) {
        break missingId;
      }

      id = R.id.vp_mine_identify;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityMyIdentifyBinding((LinearLayout) rootView, backImageView,
          titleSlidLineView, identifyTextView, publishTextView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

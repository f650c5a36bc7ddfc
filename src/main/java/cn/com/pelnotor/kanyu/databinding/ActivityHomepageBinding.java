/*
 * Gives typed, non-null references to the views of the activity_homepage layout, whose root is a
 * FrameLayout. inflate inflates the layout, may add it to a parent and passes the root to bind;
 * bind can also be called on a view that is already inflated. bind looks up every required id in a
 * fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. All fields are final and set once.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RefreshRotateImageView;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableLayout;

import com.google.android.material.tabs.TabLayout;

import common.ui.widget.LoadStateView;

/**
 * No field here aliases the root: every field except rootView comes from an id lookup under the
 * root.
 */
public final class ActivityHomepageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout, and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBlack;

  @NonNull
  public final ImageView backWhite;

  @NonNull
  public final ImageView homepageAvatar;

  @NonNull
  public final ImageView homepageBgimage;

  @NonNull
  public final TextView homepageCorrectCount;

  @NonNull
  public final LinearLayout homepageCorrectCountLayout;

  @NonNull
  public final TextView homepageCorrectCountText;

  @NonNull
  public final RelativeLayout homepageDetailLayout;

  @NonNull
  public final TextView homepageEdit;

  @NonNull
  public final TextView homepageEditWhite;

  @NonNull
  public final LoadStateView homepageLoadstateView;

  @NonNull
  public final TextView homepageName;

  @NonNull
  public final ScrollableLayout homepageScrollableLayout;

  @NonNull
  public final TextView homepageSignature;

  @NonNull
  public final TabLayout homepageTabLayout;

  @NonNull
  public final RelativeLayout homepageToolbar;

  @NonNull
  public final RelativeLayout homepageToolbarWhite;

  @NonNull
  public final TextView homepageTotalCount;

  @NonNull
  public final LinearLayout homepageTotalCountLayout;

  @NonNull
  public final TextView homepageTotalCountText;

  @NonNull
  public final ViewPager homepageViewpager;

  @NonNull
  public final RefreshRotateImageView refreshView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after checking every view, so no field is ever null. Many
   * parameters are TextViews or ImageViews, so they must stay in the order bind passes them, since
   * a swap would still compile.
   */
  private ActivityHomepageBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBlack,
      @NonNull ImageView backWhite, @NonNull ImageView homepageAvatar,
      @NonNull ImageView homepageBgimage, @NonNull TextView homepageCorrectCount,
      @NonNull LinearLayout homepageCorrectCountLayout,
      @NonNull TextView homepageCorrectCountText, @NonNull RelativeLayout homepageDetailLayout,
      @NonNull TextView homepageEdit, @NonNull TextView homepageEditWhite,
      @NonNull LoadStateView homepageLoadstateView, @NonNull TextView homepageName,
      @NonNull ScrollableLayout homepageScrollableLayout, @NonNull TextView homepageSignature,
      @NonNull TabLayout homepageTabLayout, @NonNull RelativeLayout homepageToolbar,
      @NonNull RelativeLayout homepageToolbarWhite, @NonNull TextView homepageTotalCount,
      @NonNull LinearLayout homepageTotalCountLayout,
      @NonNull TextView homepageTotalCountText, @NonNull ViewPager homepageViewpager,
      @NonNull RefreshRotateImageView refreshView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBlack = backBlack;
    this.backWhite = backWhite;
    this.homepageAvatar = homepageAvatar;
    this.homepageBgimage = homepageBgimage;
    this.homepageCorrectCount = homepageCorrectCount;
    this.homepageCorrectCountLayout = homepageCorrectCountLayout;
    this.homepageCorrectCountText = homepageCorrectCountText;
    this.homepageDetailLayout = homepageDetailLayout;
    this.homepageEdit = homepageEdit;
    this.homepageEditWhite = homepageEditWhite;
    this.homepageLoadstateView = homepageLoadstateView;
    this.homepageName = homepageName;
    this.homepageScrollableLayout = homepageScrollableLayout;
    this.homepageSignature = homepageSignature;
    this.homepageTabLayout = homepageTabLayout;
    this.homepageToolbar = homepageToolbar;
    this.homepageToolbarWhite = homepageToolbarWhite;
    this.homepageTotalCount = homepageTotalCount;
    this.homepageTotalCountLayout = homepageTotalCountLayout;
    this.homepageTotalCountText = homepageTotalCountText;
    this.homepageViewpager = homepageViewpager;
    this.refreshView = refreshView;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given: the inflater builds no LayoutParams for the root and nothing is attached.
   */
  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root instead of the parent. The
    // parent, when given, only supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all listed ids in its subtree. A root of another type
   * passes every lookup and then fails with ClassCastException in the final cast.
   */
  @NonNull
  public static ActivityHomepageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Success returns from inside the labelled block; any break skips to the throw after it.
    // Example: with back_black and back_white present but homepage_avatar absent, id is left at
    // R.id.homepage_avatar when the break runs.
    missingId: {
      id = R.id.back_black;
      // findViewById checks the root and its descendants. The result is cast to the local's
      // declared type, so a view of another class with this id throws ClassCastException rather
      // than being treated as missing.
      ImageView backBlack = rootView.findViewById(id);
      if (backBlack == null) {
        break missingId;
      }

      id = R.id.back_white;
      ImageView backWhite = rootView.findViewById(id);
      if (backWhite == null) {
        break missingId;
      }

      id = R.id.homepage_avatar;
      ImageView homepageAvatar = rootView.findViewById(id);
      if (homepageAvatar == null) {
        break missingId;
      }

      id = R.id.homepage_bgimage;
      ImageView homepageBgimage = rootView.findViewById(id);
      if (homepageBgimage == null) {
        break missingId;
      }

      id = R.id.homepage_correct_count;
      TextView homepageCorrectCount = rootView.findViewById(id);
      if (homepageCorrectCount == null) {
        break missingId;
      }

      id = R.id.homepage_correct_count_layout;
      LinearLayout homepageCorrectCountLayout = rootView.findViewById(id);
      if (homepageCorrectCountLayout == null) {
        break missingId;
      }

      id = R.id.homepage_correct_count_text;
      TextView homepageCorrectCountText = rootView.findViewById(id);
      if (homepageCorrectCountText == null) {
        break missingId;
      }

      id = R.id.homepage_detail_layout;
      RelativeLayout homepageDetailLayout = rootView.findViewById(id);
      if (homepageDetailLayout == null) {
        break missingId;
      }

      id = R.id.homepage_edit;
      TextView homepageEdit = rootView.findViewById(id);
      if (homepageEdit == null) {
        break missingId;
      }

      id = R.id.homepage_edit_white;
      TextView homepageEditWhite = rootView.findViewById(id);
      if (homepageEditWhite == null) {
        break missingId;
      }

      // LoadStateView here, and ScrollableLayout and RefreshRotateImageView below, must be
      // declared in the layout with these classes or subclasses for the casts to succeed.
      id = R.id.homepage_loadstateview;
      LoadStateView homepageLoadstateView = rootView.findViewById(id);
      if (homepageLoadstateView == null) {
        break missingId;
      }

      id = R.id.homepage_name;
      TextView homepageName = rootView.findViewById(id);
      if (homepageName == null) {
        break missingId;
      }

      id = R.id.homepage_scrollableLayout;
      ScrollableLayout homepageScrollableLayout = rootView.findViewById(id);
      if (homepageScrollableLayout == null) {
        break missingId;
      }

      id = R.id.homepage_signature;
      TextView homepageSignature = rootView.findViewById(id);
      if (homepageSignature == null) {
        break missingId;
      }

      id = R.id.homepage_tablayout;
      TabLayout homepageTabLayout = rootView.findViewById(id);
      if (homepageTabLayout == null) {
        break missingId;
      }

      id = R.id.homepage_toolbar;
      RelativeLayout homepageToolbar = rootView.findViewById(id);
      if (homepageToolbar == null) {
        break missingId;
      }

      id = R.id.homepage_toolbar_white;
      RelativeLayout homepageToolbarWhite = rootView.findViewById(id);
      if (homepageToolbarWhite == null) {
        break missingId;
      }

      id = R.id.homepage_total_count;
      TextView homepageTotalCount = rootView.findViewById(id);
      if (homepageTotalCount == null) {
        break missingId;
      }

      id = R.id.homepage_total_count_layout;
      LinearLayout homepageTotalCountLayout = rootView.findViewById(id);
      if (homepageTotalCountLayout == null) {
        break missingId;
      }

      id = R.id.homepage_total_count_text;
      TextView homepageTotalCountText = rootView.findViewById(id);
      if (homepageTotalCountText == null) {
        break missingId;
      }

      id = R.id.homepage_viewpager;
      ViewPager homepageViewpager = rootView.findViewById(id);
      if (homepageViewpager == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshRotateImageView refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the root cast is the last check before
      // construction.
      return new ActivityHomepageBinding((FrameLayout) rootView, backBlack, backWhite,
          homepageAvatar, homepageBgimage, homepageCorrectCount, homepageCorrectCountLayout,
          homepageCorrectCountText, homepageDetailLayout, homepageEdit, homepageEditWhite,
          homepageLoadstateView, homepageName, homepageScrollableLayout, homepageSignature,
          homepageTabLayout, homepageToolbar, homepageToolbarWhite, homepageTotalCount,
          homepageTotalCountLayout, homepageTotalCountText, homepageViewpager, refreshView, tvTitle);
    }
    // id is the first id whose lookup came back null; getResourceName turns it into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // One call reports only one missing view, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

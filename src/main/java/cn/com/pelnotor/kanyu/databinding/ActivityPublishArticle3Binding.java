/*
 * Wraps one inflated layout tree in typed references to its child views. Callers either inflate
 * through one of the two inflate overloads, which both end in bind, or hand an existing tree
 * straight to bind. bind looks up nineteen IDs in a fixed order and casts the root to
 * LinearLayout, then passes every result to the private constructor. The instance is immutable
 * afterwards, and getRoot returns the same object that rootContainer holds. If any lookup fails,
 * no instance is built and bind throws, naming the first ID it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

/**
 * The constructor is private and is only called from bind after every lookup has returned
 * non-null, so each public field is set once and is never null.
 */
public final class ActivityPublishArticle3Binding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as rootContainer, because bind fills both from the
   * root view passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AREditText arEditText;

  @NonNull
  public final ARE_ToolbarDefault areToolbar;

  @NonNull
  public final TextView contentPre;

  @NonNull
  public final ScrollView contentScrollview;

  @NonNull
  public final ImageView icSpinnerArrow;

  @NonNull
  public final LinearLayout icSpinnerLayout;

  @NonNull
  public final TextView icSpinnerTv;

  @NonNull
  public final LinearLayout inputContainerLl;

  @NonNull
  public final ImageView ivShareLocation;

  /**
   * Not found by ID: bind casts the root itself into this field, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final NestGridView publishImagesGv;

  @NonNull
  public final LinearLayout publishLocationLl;

  @NonNull
  public final TextView publishVideoCount;

  @NonNull
  public final PasteFormatEditText publishVideoTitle;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final TextView teamTitle;

  @NonNull
  public final TextView teamTv;

  @NonNull
  public final TextView thumbnailCountTv;

  @NonNull
  public final TextView titlePreTv;

  @NonNull
  public final TextView tvShareLocation;

  /**
   * Only stores references and performs no checks of its own; arguments are positional, so a view
   * added to bind must be inserted at the matching place in both the call and this parameter list.
   */
  private ActivityPublishArticle3Binding(@NonNull LinearLayout rootView, @NonNull AREditText arEditText,
      @NonNull ARE_ToolbarDefault areToolbar, @NonNull TextView contentPre,
      @NonNull ScrollView contentScrollview, @NonNull ImageView icSpinnerArrow,
      @NonNull LinearLayout icSpinnerLayout, @NonNull TextView icSpinnerTv,
      @NonNull LinearLayout inputContainerLl, @NonNull ImageView ivShareLocation,
      @NonNull LinearLayout rootContainer, @NonNull NestGridView publishImagesGv,
      @NonNull LinearLayout publishLocationLl, @NonNull TextView publishVideoCount,
      @NonNull PasteFormatEditText publishVideoTitle, @NonNull LinearLayout teamLayout,
      @NonNull TextView teamTitle, @NonNull TextView teamTv, @NonNull TextView thumbnailCountTv,
      @NonNull TextView titlePreTv, @NonNull TextView tvShareLocation) {
    this.rootView = rootView;
    this.arEditText = arEditText;
    this.areToolbar = areToolbar;
    this.contentPre = contentPre;
    this.contentScrollview = contentScrollview;
    this.icSpinnerArrow = icSpinnerArrow;
    this.icSpinnerLayout = icSpinnerLayout;
    this.icSpinnerTv = icSpinnerTv;
    this.inputContainerLl = inputContainerLl;
    this.ivShareLocation = ivShareLocation;
    this.rootContainer = rootContainer;
    this.publishImagesGv = publishImagesGv;
    this.publishLocationLl = publishLocationLl;
    this.publishVideoCount = publishVideoCount;
    this.publishVideoTitle = publishVideoTitle;
    this.teamLayout = teamLayout;
    this.teamTitle = teamTitle;
    this.teamTv = teamTv;
    this.thumbnailCountTv = thumbnailCountTv;
    this.titlePreTv = titlePreTv;
    this.tvShareLocation = tvShareLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishArticle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishArticle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view by itself; a
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_publish_article_3, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly; the view
    // is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, not only one made by inflate; the root must be a LinearLayout and contain
   * all nineteen IDs below.
   */
  @NonNull
  public static ActivityPublishArticle3Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing ID; e.g. if
    // content_scrollview is absent, three lookups have passed and id equals
    // R.id.content_scrollview at the throw.
    missingId: {
      id = R.id.arEditText;
      // findViewById searches this view and its descendants; a view found under the ID but of
      // another class fails with a ClassCastException here instead of the missing-view message.
      AREditText arEditText = rootView.findViewById(id);
      if (arEditText == null) {
        break missingId;
      }

      id = R.id.areToolbar;
      ARE_ToolbarDefault areToolbar = rootView.findViewById(id);
      if (areToolbar == null) {
        break missingId;
      }

      id = R.id.content_pre;
      TextView contentPre = rootView.findViewById(id);
      if (contentPre == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScrollview = rootView.findViewById(id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.ic_spinner_arrow;
      ImageView icSpinnerArrow = rootView.findViewById(id);
      if (icSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.ic_spinner_layout;
      LinearLayout icSpinnerLayout = rootView.findViewById(id);
      if (icSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.ic_spinner_tv;
      TextView icSpinnerTv = rootView.findViewById(id);
      if (icSpinnerTv == null) {
        break missingId;
      }

      id = R.id.input_container_ll;
      LinearLayout inputContainerLl = rootView.findViewById(id);
      if (inputContainerLl == null) {
        break missingId;
      }

      id = R.id.iv_share_location;
      ImageView ivShareLocation = rootView.findViewById(id);
      if (ivShareLocation == null) {
        break missingId;
      }

      // The cast runs only after the nine lookups above succeed, so a root of another type
      // surfaces as ClassCastException only when those IDs exist.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.publish_images_gv;
      NestGridView publishImagesGv = rootView.findViewById(id);
      if (publishImagesGv == null) {
        break missingId;
      }

      id = R.id.publish_location_ll;
      LinearLayout publishLocationLl = rootView.findViewById(id);
      if (publishLocationLl == null) {
        break missingId;
      }

      id = R.id.publish_video_count;
      TextView publishVideoCount = rootView.findViewById(id);
      if (publishVideoCount == null) {
        break missingId;
      }

      id = R.id.publish_video_title;
      PasteFormatEditText publishVideoTitle = rootView.findViewById(id);
      if (publishVideoTitle == null) {
        break missingId;
      }

      id = R.id.team_layout;
      LinearLayout teamLayout = rootView.findViewById(id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.team_title;
      TextView teamTitle = rootView.findViewById(id);
      if (teamTitle == null) {
        break missingId;
      }

      id = R.id.team_tv;
      TextView teamTv = rootView.findViewById(id);
      if (teamTv == null) {
        break missingId;
      }

      id = R.id.thumbnail_count_tv;
      TextView thumbnailCountTv = rootView.findViewById(id);
      if (thumbnailCountTv == null) {
        break missingId;
      }

      id = R.id.title_pre_tv;
      TextView titlePreTv = rootView.findViewById(id);
      if (titlePreTv == null) {
        break missingId;
      }

      id = R.id.tv_share_location;
      TextView tvShareLocation = rootView.findViewById(id);
      if (tvShareLocation == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityPublishArticle3Binding((LinearLayout) rootView, arEditText, areToolbar,
          contentPre, contentScrollview, icSpinnerArrow, icSpinnerLayout, icSpinnerTv,
          inputContainerLl, ivShareLocation, rootContainer, publishImagesGv, publishLocationLl,
          publishVideoCount, publishVideoTitle, teamLayout, teamTitle, teamTv, thumbnailCountTv,
          titlePreTv, tvShareLocation);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at a
    // specific layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a layout missing a required ID fails here and not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

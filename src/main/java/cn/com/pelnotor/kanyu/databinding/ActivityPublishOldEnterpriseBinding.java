/*
 * Exposes the views of activity_publish_old_enterprise as typed final fields, including an
 * AREditText and an ARE_ToolbarDefault from the com.chinalwb.are library. bind looks up sixteen
 * children by ID in the order of the fields and reuses the LinearLayout root itself as llContent.
 * It builds the object only when every lookup succeeds; otherwise it throws with the resource name
 * of the first missing ID. Both inflate overloads end in bind, so every path applies the same
 * checks.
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
 * None of the view fields is null after construction, and none can be reassigned.
 */
public final class ActivityPublishOldEnterpriseBinding implements ViewBinding {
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
   * bind takes this from the root without a lookup, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestGridView publishImagesGv;

  @NonNull
  public final LinearLayout publishLocationLl;

  @NonNull
  public final TextView publishVideoCount;

  @NonNull
  public final PasteFormatEditText publishVideoTitle;

  @NonNull
  public final TextView thumbnailCountTv;

  @NonNull
  public final TextView titlePreTv;

  @NonNull
  public final TextView tvShareLocation;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order in bind must match
   * this list, because many parameters share the TextView, ImageView and LinearLayout types.
   */
  private ActivityPublishOldEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull AREditText arEditText, @NonNull ARE_ToolbarDefault areToolbar,
      @NonNull TextView contentPre, @NonNull ScrollView contentScrollview,
      @NonNull ImageView icSpinnerArrow, @NonNull LinearLayout icSpinnerLayout,
      @NonNull TextView icSpinnerTv, @NonNull LinearLayout inputContainerLl,
      @NonNull ImageView ivShareLocation, @NonNull LinearLayout llContent,
      @NonNull NestGridView publishImagesGv, @NonNull LinearLayout publishLocationLl,
      @NonNull TextView publishVideoCount, @NonNull PasteFormatEditText publishVideoTitle,
      @NonNull TextView thumbnailCountTv, @NonNull TextView titlePreTv,
      @NonNull TextView tvShareLocation) {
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
    this.llContent = llContent;
    this.publishImagesGv = publishImagesGv;
    this.publishLocationLl = publishLocationLl;
    this.publishVideoCount = publishVideoCount;
    this.publishVideoTitle = publishVideoTitle;
    this.thumbnailCountTv = thumbnailCountTv;
    this.titlePreTv = titlePreTv;
    this.tvShareLocation = tvShareLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityPublishOldEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root itself afterwards when asked. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPublishOldEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_old_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, since lookups cover only that view and its
   * descendants, and the root is cast.
   */
  @NonNull
  public static ActivityPublishOldEnterpriseBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the ID just tried, which skips the return.
    missingId: {
      // These two IDs use camelCase names, so a missing editor is reported with a name ending in
      // id/arEditText.
      id = R.id.arEditText;
      // findViewById is generic, so a view under this ID that is not an AREditText fails on
      // assignment with ClassCastException.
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

      // The root is reused here without touching id. The cast happens before the later lookups, so
      // a root of another type fails at this point with ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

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

      // Reaching this line means all sixteen lookups returned views.
      return new ActivityPublishOldEnterpriseBinding((LinearLayout) rootView, arEditText, areToolbar,
          contentPre, contentScrollview, icSpinnerArrow, icSpinnerLayout, icSpinnerTv,
          inputContainerLl, ivShareLocation, llContent, publishImagesGv, publishLocationLl,
          publishVideoCount, publishVideoTitle, thumbnailCountTv, titlePreTv, tvShareLocation);
    }
    // This is reached only through a break. The package:type/entry name from getResourceName
    // identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

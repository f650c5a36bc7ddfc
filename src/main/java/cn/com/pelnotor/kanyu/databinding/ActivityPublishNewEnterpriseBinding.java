/*
 * Gives typed field access to the views of the activity_publish_new_enterprise layout. Inflation
 * hands the root to bind, which searches for eighteen child views by ID in a fixed order. If one
 * is absent, bind stops with a NullPointerException naming it; otherwise it passes them with the
 * root to the private constructor. The root is stored twice, as rootView for getRoot and as
 * llContent, because bind takes llContent from the root itself rather than through a lookup.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Every view field is final and non-null once built. Fields of the same type, such as the three
 * NestGridViews and the many TextViews, are told apart only by their position in the constructor
 * call.
 */
public final class ActivityPublishNewEnterpriseBinding implements ViewBinding {
  /**
   * This is the same object as llContent. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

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
   * bind assigns the cast root here without a lookup, so this field and rootView refer to one
   * view, and a change through either affects both.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText publishEnterpriseDetail;

  @NonNull
  public final NestGridView publishEnterpriseLargeImage;

  @NonNull
  public final TextView publishEnterpriseLargeImageTitle;

  @NonNull
  public final PasteFormatEditText publishEnterpriseName;

  @NonNull
  public final NestGridView publishEnterpriseSmallImage;

  @NonNull
  public final TextView publishEnterpriseSmallImageTitle;

  @NonNull
  public final NestGridView publishImagesGv;

  @NonNull
  public final LinearLayout publishLocationLl;

  @NonNull
  public final TextView thumbnailCountTv;

  @NonNull
  public final TextView titlePreTv;

  @NonNull
  public final TextView tvShareLocation;

  /**
   * Private, so every instance comes from bind with all arguments already checked against null.
   * The argument order in bind must match this list exactly, or same-typed views end up in the
   * wrong fields.
   */
  private ActivityPublishNewEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ScrollView contentScrollview,
      @NonNull ImageView icSpinnerArrow, @NonNull LinearLayout icSpinnerLayout,
      @NonNull TextView icSpinnerTv, @NonNull LinearLayout inputContainerLl,
      @NonNull ImageView ivShareLocation, @NonNull LinearLayout llContent,
      @NonNull EditText publishEnterpriseDetail,
      @NonNull NestGridView publishEnterpriseLargeImage,
      @NonNull TextView publishEnterpriseLargeImageTitle,
      @NonNull PasteFormatEditText publishEnterpriseName,
      @NonNull NestGridView publishEnterpriseSmallImage,
      @NonNull TextView publishEnterpriseSmallImageTitle,
      @NonNull NestGridView publishImagesGv, @NonNull LinearLayout publishLocationLl,
      @NonNull TextView thumbnailCountTv, @NonNull TextView titlePreTv,
      @NonNull TextView tvShareLocation) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentScrollview = contentScrollview;
    this.icSpinnerArrow = icSpinnerArrow;
    this.icSpinnerLayout = icSpinnerLayout;
    this.icSpinnerTv = icSpinnerTv;
    this.inputContainerLl = inputContainerLl;
    this.ivShareLocation = ivShareLocation;
    this.llContent = llContent;
    this.publishEnterpriseDetail = publishEnterpriseDetail;
    this.publishEnterpriseLargeImage = publishEnterpriseLargeImage;
    this.publishEnterpriseLargeImageTitle = publishEnterpriseLargeImageTitle;
    this.publishEnterpriseName = publishEnterpriseName;
    this.publishEnterpriseSmallImage = publishEnterpriseSmallImage;
    this.publishEnterpriseSmallImageTitle = publishEnterpriseSmallImageTitle;
    this.publishImagesGv = publishImagesGv;
    this.publishLocationLl = publishLocationLl;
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
  public static ActivityPublishNewEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root itself when attachToParent is
   * true. parent must be non-null in that case, because addView is called on it.
   */
  @NonNull
  public static ActivityPublishNewEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_new_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, since the lookups search only that view and
   * its descendants, and the root is cast to LinearLayout.
   */
  @NonNull
  public static ActivityPublishNewEnterpriseBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id holding the ID just tried, so the throw below names
    // that view.
    missingId: {
      // The lookup order decides which view is reported when several are missing. For example,
      // losing both btn_submit and tv_share_location reports btn_submit.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      // There is no lookup and no change to id here; the root itself becomes llContent. The cast
      // runs before the remaining lookups, so a non-LinearLayout root throws ClassCastException
      // here even if later views are missing. A view missing earlier is still reported with the
      // usual message.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.publish_enterprise_detail;
      EditText publishEnterpriseDetail = rootView.findViewById(id);
      if (publishEnterpriseDetail == null) {
        break missingId;
      }

      id = R.id.publish_enterprise_large_image;
      NestGridView publishEnterpriseLargeImage = rootView.findViewById(id);
      if (publishEnterpriseLargeImage == null) {
        break missingId;
      }

      id = R.id.publish_enterprise_large_image_title;
      TextView publishEnterpriseLargeImageTitle = rootView.findViewById(id);
      if (publishEnterpriseLargeImageTitle == null) {
        break missingId;
      }

      id = R.id.publish_enterprise_name;
      // The type is checked on assignment, so a view under this ID that is not a
      // PasteFormatEditText throws ClassCastException instead of the missing-view message.
      PasteFormatEditText publishEnterpriseName = rootView.findViewById(id);
      if (publishEnterpriseName == null) {
        break missingId;
      }

      id = R.id.publish_enterprise_small_image;
      NestGridView publishEnterpriseSmallImage = rootView.findViewById(id);
      if (publishEnterpriseSmallImage == null) {
        break missingId;
      }

      id = R.id.publish_enterprise_small_image_title;
      TextView publishEnterpriseSmallImageTitle = rootView.findViewById(id);
      if (publishEnterpriseSmallImageTitle == null) {
        break missingId;
      }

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

      // The root is cast again here. It is the same object already cast for llContent.
      return new ActivityPublishNewEnterpriseBinding((LinearLayout) rootView, btnSubmit,
          contentScrollview, icSpinnerArrow, icSpinnerLayout, icSpinnerTv, inputContainerLl,
          ivShareLocation, llContent, publishEnterpriseDetail, publishEnterpriseLargeImage,
          publishEnterpriseLargeImageTitle, publishEnterpriseName, publishEnterpriseSmallImage,
          publishEnterpriseSmallImageTitle, publishImagesGv, publishLocationLl, thumbnailCountTv,
          titlePreTv, tvShareLocation);
    }
    // getResourceName turns the ID into its package:type/entry form, so a missing name field
    // reports a name ending in id/publish_enterprise_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw comes before construction, so no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

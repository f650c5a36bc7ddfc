/*
 * Holds typed references to the views of the activity_edit_information layout so callers can reach
 * them without doing their own lookups. A binding is built in one of two ways. inflate builds the
 * view tree and passes its root to bind. Alternatively, bind is called directly on a view the
 * caller already has. bind resolves eleven child views by id and hands them, with the root, to the
 * private constructor. Every field is final, so a binding stays tied to the single view tree it
 * was built from; a fresh inflation needs a fresh binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityEditInformationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts whatever view it receives to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address row has only a layout and a text view, while the categories, privacy and source
   * rows below each also carry an AppCompatImageView.
   */
  @NonNull
  public final LinearLayout publishIdentificationAddressLayout;

  @NonNull
  public final TextView publishIdentificationAddressTv;

  @NonNull
  public final AppCompatImageView publishIdentificationCategoriesIv;

  @NonNull
  public final LinearLayout publishIdentificationCategoriesLayout;

  @NonNull
  public final TextView publishIdentificationCategoriesTv;

  @NonNull
  public final AppCompatImageView publishIdentificationPrivacyIv;

  @NonNull
  public final LinearLayout publishIdentificationPrivacyLayout;

  @NonNull
  public final TextView publishIdentificationPrivacyTv;

  @NonNull
  public final AppCompatImageView publishIdentificationSourceIv;

  @NonNull
  public final LinearLayout publishIdentificationSourceLayout;

  @NonNull
  public final TextView publishIdentificationSourceTv;

  private ActivityEditInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout publishIdentificationAddressLayout,
      @NonNull TextView publishIdentificationAddressTv,
      @NonNull AppCompatImageView publishIdentificationCategoriesIv,
      @NonNull LinearLayout publishIdentificationCategoriesLayout,
      @NonNull TextView publishIdentificationCategoriesTv,
      @NonNull AppCompatImageView publishIdentificationPrivacyIv,
      @NonNull LinearLayout publishIdentificationPrivacyLayout,
      @NonNull TextView publishIdentificationPrivacyTv,
      @NonNull AppCompatImageView publishIdentificationSourceIv,
      @NonNull LinearLayout publishIdentificationSourceLayout,
      @NonNull TextView publishIdentificationSourceTv) {
    this.rootView = rootView;
    this.publishIdentificationAddressLayout = publishIdentificationAddressLayout;
    this.publishIdentificationAddressTv = publishIdentificationAddressTv;
    this.publishIdentificationCategoriesIv = publishIdentificationCategoriesIv;
    this.publishIdentificationCategoriesLayout = publishIdentificationCategoriesLayout;
    this.publishIdentificationCategoriesTv = publishIdentificationCategoriesTv;
    this.publishIdentificationPrivacyIv = publishIdentificationPrivacyIv;
    this.publishIdentificationPrivacyLayout = publishIdentificationPrivacyLayout;
    this.publishIdentificationPrivacyTv = publishIdentificationPrivacyTv;
    this.publishIdentificationSourceIv = publishIdentificationSourceIv;
    this.publishIdentificationSourceLayout = publishIdentificationSourceLayout;
    this.publishIdentificationSourceTv = publishIdentificationSourceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is attached nowhere;
    // the caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true: the parent then only supplies
    // layout params, and attaching by hand keeps root as the inflated layout itself instead of the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_edit_information, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is absent the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // means only when a view was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both
      // publish_identification_address_tv and publish_identification_categories_iv are absent, id
      // still holds R.id.publish_identification_address_tv at the break. The message therefore
      // names the text view, and the later views are never searched.
      id = R.id.publish_identification_address_layout;
      LinearLayout publishIdentificationAddressLayout = rootView.findViewById(id);
      if (publishIdentificationAddressLayout == null) {
        break missingId;
      }

      id = R.id.publish_identification_address_tv;
      TextView publishIdentificationAddressTv = rootView.findViewById(id);
      if (publishIdentificationAddressTv == null) {
        break missingId;
      }

      id = R.id.publish_identification_categories_iv;
      AppCompatImageView publishIdentificationCategoriesIv = rootView.findViewById(id);
      if (publishIdentificationCategoriesIv == null) {
        break missingId;
      }

      id = R.id.publish_identification_categories_layout;
      LinearLayout publishIdentificationCategoriesLayout = rootView.findViewById(id);
      if (publishIdentificationCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.publish_identification_categories_tv;
      TextView publishIdentificationCategoriesTv = rootView.findViewById(id);
      if (publishIdentificationCategoriesTv == null) {
        break missingId;
      }

      id = R.id.publish_identification_privacy_iv;
      AppCompatImageView publishIdentificationPrivacyIv = rootView.findViewById(id);
      if (publishIdentificationPrivacyIv == null) {
        break missingId;
      }

      id = R.id.publish_identification_privacy_layout;
      LinearLayout publishIdentificationPrivacyLayout = rootView.findViewById(id);
      if (publishIdentificationPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.publish_identification_privacy_tv;
      TextView publishIdentificationPrivacyTv = rootView.findViewById(id);
      if (publishIdentificationPrivacyTv == null) {
        break missingId;
      }

      id = R.id.publish_identification_source_iv;
      AppCompatImageView publishIdentificationSourceIv = rootView.findViewById(id);
      if (publishIdentificationSourceIv == null) {
        break missingId;
      }

      id = R.id.publish_identification_source_layout;
      LinearLayout publishIdentificationSourceLayout = rootView.findViewById(id);
      if (publishIdentificationSourceLayout == null) {
        break missingId;
      }

      id = R.id.publish_identification_source_tv;
      TextView publishIdentificationSourceTv = rootView.findViewById(id);
      if (publishIdentificationSourceTv == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root of another type passes them and
      // then fails here with a ClassCastException.
      return new ActivityEditInformationBinding((LinearLayout) rootView,
          publishIdentificationAddressLayout, publishIdentificationAddressTv,
          publishIdentificationCategoriesIv, publishIdentificationCategoriesLayout,
          publishIdentificationCategoriesTv, publishIdentificationPrivacyIv,
          publishIdentificationPrivacyLayout, publishIdentificationPrivacyTv,
          publishIdentificationSourceIv, publishIdentificationSourceLayout,
          publishIdentificationSourceTv);
    }
    // Turns the numeric id into its full resource name, so the message says which id the layout
    // lacks rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

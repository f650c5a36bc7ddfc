/*
 * Holds typed references to the views of fragment_identification_information: a NestedScrollView
 * root and twelve required children. The children are three data-quality AppCompatImageViews, plus
 * a mix of TextView, AppCompatImageView and LinearLayout views for the address, category, quality
 * and species-origin parts. inflate inflates the layout, optionally attaches it, and passes the
 * root to bind. bind resolves the twelve ids one by one and constructs the binding only when all
 * of them are present. Because the constructor is private and bind throws on the first gap, any
 * instance handed out has every field non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentIdentificationInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. It is the same view that was passed to
   * bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three data-quality images have separate fields and separate ids, and bind looks them up in
   * the order 1, 2, 3.
   */
  @NonNull
  public final AppCompatImageView dataQualityImage1;

  @NonNull
  public final AppCompatImageView dataQualityImage2;

  @NonNull
  public final AppCompatImageView dataQualityImage3;

  @NonNull
  public final TextView informationAddress;

  @NonNull
  public final LinearLayout informationAddressLayout;

  @NonNull
  public final TextView informationCategory;

  @NonNull
  public final AppCompatImageView informationCategoryIv;

  @NonNull
  public final LinearLayout informationCategoryLayout;

  @NonNull
  public final LinearLayout informationQualityLayout;

  @NonNull
  public final TextView informationSpeciesOrigin;

  @NonNull
  public final AppCompatImageView informationSpeciesOriginIv;

  @NonNull
  public final LinearLayout informationSpeciesOriginLayout;

  /**
   * Takes the twelve children in the same order that bind looks them up. Every argument is
   * non-null because bind checks each one before calling.
   */
  private FragmentIdentificationInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView dataQualityImage1,
      @NonNull AppCompatImageView dataQualityImage2,
      @NonNull AppCompatImageView dataQualityImage3, @NonNull TextView informationAddress,
      @NonNull LinearLayout informationAddressLayout, @NonNull TextView informationCategory,
      @NonNull AppCompatImageView informationCategoryIv,
      @NonNull LinearLayout informationCategoryLayout,
      @NonNull LinearLayout informationQualityLayout,
      @NonNull TextView informationSpeciesOrigin,
      @NonNull AppCompatImageView informationSpeciesOriginIv,
      @NonNull LinearLayout informationSpeciesOriginLayout) {
    this.rootView = rootView;
    this.dataQualityImage1 = dataQualityImage1;
    this.dataQualityImage2 = dataQualityImage2;
    this.dataQualityImage3 = dataQualityImage3;
    this.informationAddress = informationAddress;
    this.informationAddressLayout = informationAddressLayout;
    this.informationCategory = informationCategory;
    this.informationCategoryIv = informationCategoryIv;
    this.informationCategoryLayout = informationCategoryLayout;
    this.informationQualityLayout = informationQualityLayout;
    this.informationSpeciesOrigin = informationSpeciesOrigin;
    this.informationSpeciesOriginIv = informationSpeciesOriginIv;
    this.informationSpeciesOriginLayout = informationSpeciesOriginLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentificationInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentificationInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params and is told not to attach. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_identification_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentificationInformationBinding bind(@NonNull View rootView) {
    int id;
    // A lookup failure breaks out of this block to the throw below, and the assignment inside each
    // findViewById call keeps id in step with the lookup being checked. For example, if
    // information_category_iv is missing, the first six lookups pass, id equals
    // R.id.information_category_iv, and the message names that resource.
    missingId: {
      AppCompatImageView dataQualityImage1 = rootView.findViewById(id = R.id.data_quality_image1);
      if (dataQualityImage1 == null) {
        break missingId;
      }

      AppCompatImageView dataQualityImage2 = rootView.findViewById(id = R.id.data_quality_image2);
      if (dataQualityImage2 == null) {
        break missingId;
      }

      AppCompatImageView dataQualityImage3 = rootView.findViewById(id = R.id.data_quality_image3);
      if (dataQualityImage3 == null) {
        break missingId;
      }

      TextView informationAddress = rootView.findViewById(id = R.id.information_address);
      if (informationAddress == null) {
        break missingId;
      }

      LinearLayout informationAddressLayout = rootView.findViewById(id = R.id.information_address_layout);
      if (informationAddressLayout == null) {
        break missingId;
      }

      TextView informationCategory = rootView.findViewById(id = R.id.information_category);
      if (informationCategory == null) {
        break missingId;
      }

      AppCompatImageView informationCategoryIv = rootView.findViewById(id = R.id.information_category_iv);
      if (informationCategoryIv == null) {
        break missingId;
      }

      LinearLayout informationCategoryLayout = rootView.findViewById(id = R.id.information_category_layout);
      if (informationCategoryLayout == null) {
        break missingId;
      }

      // information_quality_layout is checked after the category views. When several ids are
      // missing, only the first one in this order is reported.
      LinearLayout informationQualityLayout = rootView.findViewById(id = R.id.information_quality_layout);
      if (informationQualityLayout == null) {
        break missingId;
      }

      TextView informationSpeciesOrigin = rootView.findViewById(id = R.id.information_species_origin);
      if (informationSpeciesOrigin == null) {
        break missingId;
      }

      AppCompatImageView informationSpeciesOriginIv = rootView.findViewById(id = R.id.information_species_origin_iv);
      if (informationSpeciesOriginIv == null) {
        break missingId;
      }

      LinearLayout informationSpeciesOriginLayout = rootView.findViewById(id = R.id.information_species_origin_layout);
      if (informationSpeciesOriginLayout == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all twelve lookups succeed. A root of the
      // wrong type with all children present therefore fails with ClassCastException, not the
      // missing-view message.
      return new FragmentIdentificationInformationBinding((NestedScrollView) rootView,
          dataQualityImage1, dataQualityImage2, dataQualityImage3, informationAddress,
          informationAddressLayout, informationCategory, informationCategoryIv,
          informationCategoryLayout, informationQualityLayout, informationSpeciesOrigin,
          informationSpeciesOriginIv, informationSpeciesOriginLayout);
    }
    // Builds the message from the resource name of the id that failed. A layout without that id
    // therefore surfaces as a NullPointerException at bind time rather than later, when a field is
    // first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

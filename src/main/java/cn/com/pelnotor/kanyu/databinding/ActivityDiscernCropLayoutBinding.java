/*
 * Binds the crop screen layout, a LinearLayout root with a submit button, a CropImageView and a
 * tip text. bind finds btn_submit, crop_image_view and tip_tv in that order. It builds the object
 * only when all three are present, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CropImageView;

public final class ActivityDiscernCropLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView tipText;

  private ActivityDiscernCropLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CropImageView cropImageView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cropImageView = cropImageView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscernCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscernCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discern_crop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscernCropLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_submit is also looked up by the create-bounty binding; this search covers only this
      // root's hierarchy, so only a view inside this inflated layout can match.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      // Assigning to CropImageView requires that class or a subclass at this id; a plain ImageView
      // there throws ClassCastException.
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new ActivityDiscernCropLayoutBinding((LinearLayout) rootView, btnSubmit, cropImageView,
          tipText);
    }
    // Reached only by a break, with id naming the lookup that returned null, for example
    // R.id.tip_tv when the first two views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a picture list item's views: the photo, delete and failure icons, a
 * failure-reason divider and reason text, and the name, shoot address, shoot time and upload time
 * labels. Both inflate overloads end in bind, which requires all nine children by id before
 * building the instance and reports the first missing one by resource name. The LinearLayout root
 * is exposed through getRoot.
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

import cn.com.pelnotor.kanyu.R;

public final class PicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as a plain View because bind looks it up without narrowing it to a widget class.
   */
  @NonNull
  public final View lineFailReason;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvShootAddress;

  @NonNull
  public final TextView tvShootTime;

  @NonNull
  public final TextView tvUploadTime;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private PicItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFail, @NonNull ImageView ivPhoto, @NonNull View lineFailReason,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvShootAddress,
      @NonNull TextView tvShootTime, @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFail = ivFail;
    this.ivPhoto = ivPhoto;
    this.lineFailReason = lineFailReason;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvShootAddress = tvShootAddress;
    this.tvShootTime = tvShootTime;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the LinearLayout root for bind. Attaching is
    // done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order, each setting id first. If only tv_reason is missing, the
    // first five succeed, the block is left with id equal to R.id.tv_reason, and the last three
    // are skipped.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = rootView.findViewById(id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.line_fail_reason;
      View lineFailReason = rootView.findViewById(id);
      if (lineFailReason == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_shoot_address;
      TextView tvShootAddress = rootView.findViewById(id);
      if (tvShootAddress == null) {
        break missingId;
      }

      id = R.id.tv_shoot_time;
      TextView tvShootTime = rootView.findViewById(id);
      if (tvShootTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = rootView.findViewById(id);
      if (tvUploadTime == null) {
        break missingId;
      }

      return new PicItemLayoutBinding((LinearLayout) rootView, ivDelete, ivFail, ivPhoto,
          lineFailReason, tvName, tvReason, tvShootAddress, tvShootTime, tvUploadTime);
    }
    // Resolves the failing id to its package:id/name string so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the promotion layout R.layout.activity_show_promotion under a RelativeLayout root. bind
 * looks up a back image, a download ImageView, a tip image and a title LinearLayout in that order.
 * The lookups stop at the first id not found and report it in a NullPointerException. Otherwise
 * the four views and the root go to the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityShowPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A plain ImageView, unlike ivBack and promotionTip, which are AppCompatImageView; the declared
   * type decides which class the found view is cast to in bind.
   */
  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final AppCompatImageView promotionTip;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivityShowPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView downloadImage,
      @NonNull AppCompatImageView promotionTip, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.downloadImage = downloadImage;
    this.promotionTip = promotionTip;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_show_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPromotionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // iv_back and title_layout are also used by the photo and video binding; findViewById
      // searches only within this rootView, so the lookups do not clash.
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_download_image;
      ImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.show_promotion_tip;
      AppCompatImageView promotionTip = rootView.findViewById(id);
      if (promotionTip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityShowPromotionBinding((RelativeLayout) rootView, ivBack, downloadImage,
          promotionTip, titleLayout);
    }
    // id holds the first id that failed, and getResourceName turns it into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

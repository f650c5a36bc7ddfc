/*
 * Binds the item_ad_one_picture_big layout, exposing a large image, a content LinearLayout and
 * four text views under a LinearLayout root. Both inflate methods create the layout detached,
 * attach it only on request, and delegate to bind. bind resolves six ids and either builds the
 * binding or throws. Field names differ from their ids here, so each field's id is the one
 * assigned just before its lookup in bind.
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

public final class ItemAdOnePictureBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Found under iv_ad_picture_big and typed as AppCompatImageView, so the layout must declare a
   * view of that type or a subclass there.
   */
  @NonNull
  public final AppCompatImageView pictureBig;

  @NonNull
  public final TextView providerText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView viewCountText;

  private ItemAdOnePictureBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull AppCompatImageView pictureBig, @NonNull TextView providerText,
      @NonNull TextView tagText, @NonNull TextView viewCountText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.pictureBig = pictureBig;
    this.providerText = providerText;
    this.tagText = tagText;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdOnePictureBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdOnePictureBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus the separate addView keeps the view passed to bind the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_ad_one_picture_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdOnePictureBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Lookups run in id order, not constructor order. The picture is checked first, so if it and
      // tv_ad_desc are both missing, the message names iv_ad_picture_big.
      id = R.id.iv_ad_picture_big;
      AppCompatImageView pictureBig = rootView.findViewById(id);
      if (pictureBig == null) {
        break missingId;
      }

      // contentLayout is bound from ll_ad_content, a nested LinearLayout separate from the root.
      id = R.id.ll_ad_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_ad_provider;
      TextView providerText = rootView.findViewById(id);
      if (providerText == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_ad_view_count;
      TextView viewCountText = rootView.findViewById(id);
      if (viewCountText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with contentLayout before pictureBig, which is
      // not the order the views were found in.
      return new ItemAdOnePictureBigBinding((LinearLayout) rootView, contentLayout, descriptionText,
          pictureBig, providerText, tagText, viewCountText);
    }
    // getResourceName resolves the id left by the break, and the result is appended to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

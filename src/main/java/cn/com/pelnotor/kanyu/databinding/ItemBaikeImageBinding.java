/*
 * Holds the CardView root and seven child views of item_baike_image for callers to fill. inflate
 * always inflates without attaching, adds the view to parent itself if asked, and then passes the
 * root to bind. bind looks up each view by id in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException with that id's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemBaikeImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView baikeBottomImage;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout itemBaikeImageRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ItemBaikeImageBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView baikeBottomImage, @NonNull CircleImageView civHead,
      @NonNull ImageView imageView, @NonNull LinearLayout itemBaikeImageRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.baikeBottomImage = baikeBottomImage;
    this.civHead = civHead;
    this.imageView = imageView;
    this.itemBaikeImageRoot = itemBaikeImageRoot;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned view is the layout's CardView root, which bind
    // casts.
    View root = inflater.inflate(R.layout.item_baike_image, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeImageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      // Only the first missing view in this order is reported. For example, if both civ_head and
      // tv_time are absent, the message names civ_head.
      id = R.id.baike_bottom_image;
      AppCompatImageView baikeBottomImage = rootView.findViewById(id);
      if (baikeBottomImage == null) {
        break missingId;
      }

      id = R.id.civ_head;
      CircleImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_baike_image_root;
      // This nested LinearLayout is found by id like the others; it is separate from the CardView
      // root.
      LinearLayout itemBaikeImageRoot = rootView.findViewById(id);
      if (itemBaikeImageRoot == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView and throws ClassCastException otherwise.
      return new ItemBaikeImageBinding((CardView) rootView, baikeBottomImage, civHead, imageView,
          itemBaikeImageRoot, tvAddress, tvTime, tvUserName);
    }
    // The resource name of the id that failed becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

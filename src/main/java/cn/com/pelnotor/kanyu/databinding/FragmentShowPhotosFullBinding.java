/*
 * Gives typed access to the fragment_show_photos_full layout, whose FrameLayout root holds a
 * bottom panel of image buttons and text views, an original-image view with a progress text and a
 * photos_fragment container. inflate builds the tree and passes its root to bind. bind resolves
 * fourteen child views by ID in a fixed order and stops at the first absent one, throwing with
 * that view's resource name. One further field, container, is not looked up but set to the root
 * itself, so the binding exposes fifteen public views plus getRoot.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentShowPhotosFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final ImageView buyButton;

  /**
   * This is the same object that getRoot returns. bind takes it from the root by a cast, so no ID
   * is checked for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView downloadImageButton;

  @NonNull
  public final TextView jcText;

  @NonNull
  public final TextView kxText;

  @NonNull
  public final TextView nameRightText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final TextView originalImageProgress;

  @NonNull
  public final FrameLayout photosFragment;

  @NonNull
  public final ImageView pullImageButton;

  @NonNull
  public final RelativeLayout pullImageView;

  @NonNull
  public final TextView tkText;

  private FragmentShowPhotosFullBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout bottomPanel,
      @NonNull ImageView buyButton,
      @NonNull FrameLayout container, @NonNull ImageView downloadImageButton,
      @NonNull TextView jcText, @NonNull TextView kxText, @NonNull TextView nameRightText,
      @NonNull TextView nameText, @NonNull ImageView originalImage,
      @NonNull TextView originalImageProgress, @NonNull FrameLayout photosFragment,
      @NonNull ImageView pullImageButton, @NonNull RelativeLayout pullImageView,
      @NonNull TextView tkText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomPanel = bottomPanel;
    this.buyButton = buyButton;
    this.container = container;
    this.downloadImageButton = downloadImageButton;
    this.jcText = jcText;
    this.kxText = kxText;
    this.nameRightText = nameRightText;
    this.nameText = nameText;
    this.originalImage = originalImage;
    this.originalImageProgress = originalImageProgress;
    this.photosFragment = photosFragment;
    this.pullImageButton = pullImageButton;
    this.pullImageView = pullImageView;
    this.tkText = tkText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPhotosFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPhotosFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root rather than the parent, so bind
    // receives the layout root. Passing true for attachToParent requires a non-null parent, which
    // gets the root through addView.
    View root = inflater.inflate(R.layout.fragment_show_photos_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPhotosFullBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The fourteen lookups share one id variable, and each null result breaks out with id still
    // set. The first absent ID in this order is therefore the one reported. For example, if both
    // show_big_img_bottom_buy and show_original_image are missing, the buy button is checked
    // earlier, so its name appears in the message.
    missingId: {
      id = R.id.original_image_progress;
      TextView originalImageProgress = rootView.findViewById(id);
      if (originalImageProgress == null) {
        break missingId;
      }

      id = R.id.photos_fragment;
      FrameLayout photosFragment = rootView.findViewById(id);
      if (photosFragment == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_bottom_ly;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_buy;
      ImageView buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_download_image;
      ImageView downloadImageButton = rootView.findViewById(id);
      if (downloadImageButton == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_jc;
      TextView jcText = rootView.findViewById(id);
      if (jcText == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_kx;
      TextView kxText = rootView.findViewById(id);
      if (kxText == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_ly;
      RelativeLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_name_right;
      TextView nameRightText = rootView.findViewById(id);
      if (nameRightText == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_pull_image;
      ImageView pullImageButton = rootView.findViewById(id);
      if (pullImageButton == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_pull_image_view;
      RelativeLayout pullImageView = rootView.findViewById(id);
      if (pullImageView == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_tk;
      TextView tkText = rootView.findViewById(id);
      if (tkText == null) {
        break missingId;
      }

      id = R.id.show_original_image;
      ImageView originalImage = rootView.findViewById(id);
      if (originalImage == null) {
        break missingId;
      }

      // container needs no lookup because it is the root view. Both this cast and the one below
      // throw ClassCastException unless the root is a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // Arguments follow the constructor's parameter order, which is alphabetical by field name
      // and unrelated to the lookup order above. Swapping two arguments of the same type, such as
      // two TextViews, would compile but bind the wrong views.
      return new FragmentShowPhotosFullBinding((FrameLayout) rootView, bottomLayout, bottomPanel,
          buyButton, container, downloadImageButton, jcText, kxText, nameRightText, nameText,
          originalImage, originalImageProgress, photosFragment, pullImageButton, pullImageView,
          tkText);
    }
    // Control reaches here only through a break. id is then the ID of the view that was null, and
    // getResourceName renders it as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

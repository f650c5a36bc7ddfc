/*
 * Binds the show_photos_bottom_layout tree: a RelativeLayout root with twelve child views looked
 * up by id, plus container, which is the root itself. inflate creates the tree and hands it to
 * bind. bind checks each id in a fixed order and casts each view to its field's type. On the first
 * missing id it jumps past the constructor and throws a NullPointerException naming that id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ShowPhotosBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root. It is not searched by id, so it can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Bound from R.id.show_big_img_bottom_bottom_ly.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView buyImage;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView jcText;

  @NonNull
  public final TextView kxText;

  @NonNull
  public final TextView nameRightText;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from R.id.original_image_progress as a TextView; originalImage comes from the separate
   * id R.id.show_original_image.
   */
  @NonNull
  public final TextView originalImageProgress;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final ImageView pullImage;

  /**
   * Bound from R.id.show_big_img_bottom_pull_image_view and cast to RelativeLayout, while
   * pullImage uses R.id.show_big_img_bottom_pull_image.
   */
  @NonNull
  public final RelativeLayout pullImageLayout;

  @NonNull
  public final TextView tkText;

  /**
   * Arguments are positional and many share a type: six TextViews and four ImageViews. Swapping
   * two of them in the call in bind still compiles but binds fields to the wrong views.
   */
  private ShowPhotosBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView buyImage, @NonNull ImageView downloadImage, @NonNull TextView jcText,
      @NonNull TextView kxText, @NonNull TextView nameRightText, @NonNull TextView nameText,
      @NonNull TextView originalImageProgress, @NonNull ImageView originalImage,
      @NonNull ImageView pullImage, @NonNull RelativeLayout pullImageLayout,
      @NonNull TextView tkText) {
    this.root = rootView;
    this.container = container;
    this.bottomLayout = bottomLayout;
    this.buyImage = buyImage;
    this.downloadImage = downloadImage;
    this.jcText = jcText;
    this.kxText = kxText;
    this.nameRightText = nameRightText;
    this.nameText = nameText;
    this.originalImageProgress = originalImageProgress;
    this.originalImage = originalImage;
    this.pullImage = pullImage;
    this.pullImageLayout = pullImageLayout;
    this.tkText = tkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowPhotosBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPhotosBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while parent still supplies layout params;
    // attaching by hand follows.
    View root = inflater.inflate(R.layout.show_photos_bottom_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPhotosBottomLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run in this order, so when several ids are absent the message names the
    // earliest. For example, with both show_big_img_bottom_buy and show_big_img_bottom_tk missing,
    // the break happens at buy and id still holds R.id.show_big_img_bottom_buy.
    missingId: {
      id = R.id.original_image_progress;
      TextView originalImageProgress = (TextView) rootView.findViewById(id);
      if (originalImageProgress == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_bottom_ly;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_buy;
      ImageView buyImage = (ImageView) rootView.findViewById(id);
      if (buyImage == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_download_image;
      ImageView downloadImage = (ImageView) rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_jc;
      TextView jcText = (TextView) rootView.findViewById(id);
      if (jcText == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_kx;
      TextView kxText = (TextView) rootView.findViewById(id);
      if (kxText == null) {
        break missingId;
      }

      // The root itself fills container with no id lookup, so this step needs no null check and
      // leaves id unchanged.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.show_big_img_bottom_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_name_right;
      TextView nameRightText = (TextView) rootView.findViewById(id);
      if (nameRightText == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_pull_image;
      ImageView pullImage = (ImageView) rootView.findViewById(id);
      if (pullImage == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_pull_image_view;
      // The view under this id must be a RelativeLayout, or the cast throws ClassCastException
      // before the null check runs.
      RelativeLayout pullImageLayout = (RelativeLayout) rootView.findViewById(id);
      if (pullImageLayout == null) {
        break missingId;
      }

      id = R.id.show_big_img_bottom_tk;
      TextView tkText = (TextView) rootView.findViewById(id);
      if (tkText == null) {
        break missingId;
      }

      id = R.id.show_original_image;
      ImageView originalImage = (ImageView) rootView.findViewById(id);
      if (originalImage == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookup order; for example,
      // nameRightText precedes nameText here.
      return new ShowPhotosBottomLayoutBinding((RelativeLayout) rootView, container, bottomLayout,
          buyImage, downloadImage, jcText, kxText, nameRightText, nameText, originalImageProgress,
          originalImage, pullImage, pullImageLayout, tkText);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

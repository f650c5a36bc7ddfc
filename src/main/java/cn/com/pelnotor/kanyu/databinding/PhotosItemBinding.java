/*
 * Gives typed access to a photo item card's views: the image, a GIF label, a video play icon and a
 * video time label. inflate delegates to bind, which finds all four children by id and throws with
 * the first missing id's name. The CardView root is returned by getRoot.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class PhotosItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView photosItemGif;

  @NonNull
  public final AppCompatImageView photosItemImage;

  @NonNull
  public final AppCompatImageView photosItemVideoPlay;

  @NonNull
  public final TextView photosItemVideoTime;

  /**
   * Reached only through bind, so every argument has already been found non-null in the same view
   * tree.
   */
  private PhotosItemBinding(@NonNull CardView rootView, @NonNull TextView photosItemGif,
      @NonNull AppCompatImageView photosItemImage,
      @NonNull AppCompatImageView photosItemVideoPlay,
      @NonNull TextView photosItemVideoTime) {
    this.rootView = rootView;
    this.photosItemGif = photosItemGif;
    this.photosItemImage = photosItemImage;
    this.photosItemVideoPlay = photosItemVideoPlay;
    this.photosItemVideoTime = photosItemVideoTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the CardView root. It is added to parent
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.photos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If photos_item_image is absent, id
    // stays R.id.photos_item_image, the GIF label has already been found, and the last two lookups
    // never run.
    missingId: {
      id = R.id.photos_item_gif;
      TextView photosItemGif = rootView.findViewById(id);
      if (photosItemGif == null) {
        break missingId;
      }

      id = R.id.photos_item_image;
      AppCompatImageView photosItemImage = rootView.findViewById(id);
      if (photosItemImage == null) {
        break missingId;
      }

      id = R.id.photos_item_video_play;
      AppCompatImageView photosItemVideoPlay = rootView.findViewById(id);
      if (photosItemVideoPlay == null) {
        break missingId;
      }

      id = R.id.photos_item_video_time;
      TextView photosItemVideoTime = rootView.findViewById(id);
      if (photosItemVideoTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a CardView, and
      // this happens only after all lookups succeed.
      return new PhotosItemBinding((CardView) rootView, photosItemGif, photosItemImage,
          photosItemVideoPlay, photosItemVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_hot_article_images_item layout, a LinearLayout root holding one
 * RoundRectImageView, to typed fields. Both inflate methods end in bind, which finds the image by
 * id and throws if it is absent, so an instance always holds two non-null views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemHotArticleImagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RoundRectImageView articleMultiImage;

  /**
   * Called only by bind, after the image lookup has succeeded.
   */
  private ItemHotArticleImagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView articleMultiImage) {
    this.rootLayout = rootView;
    this.articleMultiImage = articleMultiImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHotArticleImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotArticleImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the item gets LayoutParams of the parent's
    // type while the returned view is still the item root that bind needs.
    View root = inflater.inflate(R.layout.item_hot_article_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotArticleImagesItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on a break id always equals R.id.iv_article_multi, and the
    // message names that view.
    missingId: {
      id = R.id.iv_article_multi;
      RoundRectImageView articleMultiImage = rootView.findViewById(id);
      if (articleMultiImage == null) {
        break missingId;
      }

      return new ItemHotArticleImagesItemBinding((LinearLayout) rootView, articleMultiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
